/*
 * Handles the reply to a save-book request for one episode row. Both outcomes first restore the
 * download button and hide the progress indicator. On success the returned SaveBookData is stored
 * through SaveBookDataManager on the IO dispatcher, the result is reported by a toast on the UI
 * thread, and the chapter list is reloaded after a successful store. On failure, code "433" opens
 * the device guide modal and any other code toasts the server message.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManagerListener
import kr.co.dalvatix.webnovel.service.common.SaveBookDataApiCallbackListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class EpisodeSaveBookListener(
    private val holder: EpisodeListItemViewHolder,
    private val viewModel: EpisodeListViewModel,
) : SaveBookDataApiCallbackListener {

    override fun success(data: SaveBookData) {
        holder.btnDownload.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE
        CoroutineScope(Dispatchers.IO).launch {
            val dataManager = SaveBookDataManager.getInstance(holder.context)
            // The !! throws NullPointerException if getInstance returns null.
            dataManager!!.saveBookData(data, object : SaveBookDataManagerListener {
                override fun onSuccess() {
                    (holder.context as Activity).runOnUiThread {
                        BPViewUtil.showCustomToast(
                            holder.context as Activity, "", "다운로드가 완료 되었습니다.", "", 0
                        )
                    }
                    // The chapter list is reloaded only on a successful store; onFailed only shows
                    // a toast.
                    viewModel.getChapterListData(false)
                }

                override fun onFailed() {
                    (holder.context as Activity).runOnUiThread {
                        BPViewUtil.showCustomToast(
                            holder.context as Activity, "", "다운로드에 실패 하였습니다.", "", 0
                        )
                    }
                }
            })
        }
    }

    override fun failed(code: String, msg: String) {
        holder.btnDownload.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE
        if (code == "433") {
            viewModel.showDeviceGuideBottomModal(true)
        } else {
            BPViewUtil.showCustomToast(holder.context as Activity, "", msg, "", 0)
        }
    }
}
