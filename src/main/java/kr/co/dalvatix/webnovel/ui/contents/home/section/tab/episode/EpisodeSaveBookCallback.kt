/*
 * Handles the save-book API result for an episode row. On success it restores the download button,
 * shows a toast, then stores the returned data through SaveBookDataManager on an IO coroutine. A
 * stored file reloads the chapter list; a failed store shows a toast on the UI thread. On API
 * failure, code "433" opens the device guide modal and any other code shows the server message.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManagerListener
import kr.co.dalvatix.webnovel.service.common.SaveBookDataApiCallbackListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class EpisodeSaveBookCallback(
    private val holder: EpisodeListItemViewHolder,
    private val viewModel: EpisodeListViewModel
) :
    SaveBookDataApiCallbackListener {
    override fun success(data: SaveBookData) {
        holder.btnDownload.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE
        BPViewUtil.showCustomToast(
            holder.context as Activity,
            "",
            "다운로드가 완료 되었습니다.",
            "",
            Toast.LENGTH_SHORT
        )

        // A new scope on Dispatchers.IO is created for each call, so the file write runs off the
        // main thread.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // getInstance's result is asserted non-null with !!.
            SaveBookDataManager.getInstance(holder.context)!!.saveBookData(data, object : SaveBookDataManagerListener {
                override fun onSuccess() {
                    // Reloads chapter list data once the file is stored.
                    viewModel.getChapterListData(false)
                }

                // This callback can arrive off the main thread, so the toast is posted through
                // runOnUiThread.
                override fun onFailed() {
                    (holder.context as Activity).runOnUiThread {
                        BPViewUtil.showCustomToast(
                            holder.context as Activity,
                            "",
                            "파일 저장에 실패하였습니다.",
                            "",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            })
        }
    }

    override fun failed(code: String, msg: String) {
        holder.btnDownload.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE
        // Only code "433" routes to the device guide modal; every other code shows msg.
        if (code == "433") {
            viewModel.showDeviceGuideBottomModal(true)
        } else {
            BPViewUtil.showCustomToast(holder.context as Activity, "", msg, "", Toast.LENGTH_SHORT)
        }
    }

}
