/*
 * Runs the owned-chapter save after a download request. run first shows a toast, then calls
 * SaveBookDataManager.saveBookData from the IO dispatcher. A reported success makes the activity's
 * view model fetch the contents home data again. run is a suspend function, so it has to be called
 * from a coroutine.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManagerListener
import kr.co.dalvatix.webnovel.util.BPViewUtil

class OwnChapterSaveCoroutine(
    private val activity: ContentsHomeActivity,
    private val data: SaveBookData
) {
    /**
     * Shows the completion toast before saving starts. The toast does not wait for the save
     * result.
     */
    suspend fun run() {

        // 소장 완료 알림
        BPViewUtil.showCustomToast(activity,
            "",
            activity.getString(R.string.text_own_download_complete),
            "",
            0)

        // saveBookData is called off the main thread, and run resumes on the caller's dispatcher
        // only after that call returns.
        withContext(Dispatchers.IO) {

            // The !! throws if getInstance returns null.
            SaveBookDataManager.getInstance(activity)!!.saveBookData(
                data,
                object : SaveBookDataManagerListener {

                    // Only success triggers the home data refresh. Failures are dropped silently.
                    override fun onSuccess() {

                        // 저장 후 작품 홈 데이터 다시 요청
                        activity.viewModel.getContentsHomeData()
                    }

                    override fun onFailed() = Unit
                })
        }
    }
}
