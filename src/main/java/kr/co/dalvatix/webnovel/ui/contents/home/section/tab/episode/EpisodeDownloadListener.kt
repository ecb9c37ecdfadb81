/*
 * Handles the outcome of downloading one chapter's book data, and either way restores the download
 * button and hides the progress indicator. On success it shows a toast, then saves the data off
 * the main thread through SaveBookDataManager, and EpisodeSaveBookDataListener turns that result
 * into a list refresh. On failure it shows the device guide or an error toast.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.service.common.SaveBookDataApiCallbackListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class EpisodeDownloadListener(
    private val holder: EpisodeListItemViewHolder,
    private val viewModel: EpisodeListViewModel
) : SaveBookDataApiCallbackListener {
    override fun success(data: SaveBookData) {
        holder.btnDownload.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE

        BPViewUtil.showCustomToast(
            holder.context as Activity,
            "",
            "다운로드가 완료 되었습니다.",
            "",
            0
        )

        // Saving runs on Dispatchers.IO. getInstance must not return null here, or the !! throws.
        CoroutineScope(Dispatchers.IO).launch {
            SaveBookDataManager.getInstance(holder.context)!!.saveBookData(
                data,
                EpisodeSaveBookDataListener(viewModel, holder)
            )
        }
    }

    override fun failed(code: String, msg: String) {
        holder.btnDownload.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE

        // Code "433" opens the device-guide modal, and any other code shows the server's message
        // as a toast.
        if (code == "433") {
            viewModel.showDeviceGuideBottomModal(true)
        } else {
            BPViewUtil.showCustomToast(holder.context as Activity, "", msg, "", 0)
        }
    }
}
