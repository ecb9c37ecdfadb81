/*
 * Reloads the chapter list after SaveBookDataManager finishes saving a download, and shows a
 * failure toast first when saving fails.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManagerListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class EpisodeSaveBookDataListener(
    private val viewModel: EpisodeListViewModel,
    private val holder: EpisodeListItemViewHolder
) : SaveBookDataManagerListener {
    override fun onSuccess() {
        viewModel.getChapterListData(false)
    }

    override fun onFailed() {
        (holder.context as Activity).runOnUiThread {
            BPViewUtil.showCustomToast(
                holder.context as Activity,
                "",
                "다운로드에 실패 하였습니다.",
                "",
                0
            )
        }

        viewModel.getChapterListData(false)
    }
}
