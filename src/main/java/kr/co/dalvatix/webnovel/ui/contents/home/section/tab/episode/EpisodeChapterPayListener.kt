/*
 * Connects a chapter-pay choice to the purchase API and the viewer. setBuyType starts
 * CommonBuyBookHelper with the row's bid and cid and passes an EpisodeBuyBookListener that holds
 * this listener, so a successful purchase comes back through moveViewer. moveViewer may trigger
 * the row's download, then asks the view model to open the chapter.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

open class EpisodeChapterPayListener(
    private val holder: EpisodeListItemViewHolder,
    private val item: ChapterListItemData,
    private val viewModel: EpisodeListViewModel
) : CommonChapterPayHelperListener {
    override fun setBuyType(type: String) {
        BPLogManager.i(holder.tag, "call buy api !!! ")

        CommonBuyBookHelper(
            holder.context,
            item.bid,
            item.cid,
            false,
            type
        ).buyBookItem(EpisodeBuyBookListener(holder, this, item))
    }

    override fun moveViewer() {
        if (BPAccountUtil.isAutoDownload(holder.context)) {
            // The download click is launched on the main dispatcher rather than run inline. When
            // this is called on the main thread, the click runs after viewModel.moveViewer has
            // been called.
            CoroutineScope(Dispatchers.Main).launch {
                holder.btnDownload.callOnClick()
            }
        }
        viewModel.moveViewer(item)
    }

    override fun failed(code: String, msg: String) {
        BPLogManager.e(
            holder.tag,
            "chapter pay failed : code : $code, message: $msg"
        )

        BPViewUtil.showCustomToast(holder.context as Activity, "", msg, "", 0)
    }

    override fun modalDismiss() {}
}
