/*
 * Handles the result of an epub chapter buy check for the viewer. When asked to buy, it calls the
 * common buy helper for the chapter at the fixed position and shows failures in a toast. On
 * moveViewer, it hides the disconnected view, shows the pager and reloads viewer data for that
 * chapter. Each instance is bound to one chapter list and one index, so every callback acts on the
 * same chapter.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.view.View
import android.widget.Toast

import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil

class BPViewerBuyCheckListener (
        private val activity: BPViewerActivity,
        private val contentsChapterList: ArrayList<ContentsViewerChapterListData>,
        private val position: Int
) : CommonBuyCheckHelperListener {

    override fun setBuyType(type : String) {
        BPLogManager.i(BPUFile.tag, "call buy api !!! ")
        // The buy request is sent as epub with buy_type "buy". This listener is handed to the
        // fallback listener as payListener, along with the same list and position.
        CommonBuyBookHelper(
                context = activity,
                buy_type = "buy",
                bid = activity.bid,
                cid = contentsChapterList[position].cid,
                epub = true
        )
        .buyBookItem(
                listener = SelectedPositionFallbackBuyBookListener (
                        activity                = activity,
                        payListener             = this,
                        contentsChapterList     = contentsChapterList,
                        position                = position
                )
        )
    }

    override fun modalDismiss() {
    }

    override fun hotDealCheckSuccess(discountInfo: DiscountInfoData) {
    }

    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
    }

    override fun moveViewer() {
        activity.disconnectedNetworkView.visibility = View.GONE
        activity.viewerPager.visibility = View.VISIBLE

        // e_pid has to be assigned first because the request reads it back from the activity, so
        // both cid and e_pid end up as the chapter's cid.
        activity.e_pid = contentsChapterList[position].cid
        activity.bpViewerViewModel.setReqViewerData(
                ct_type = activity.contentsType,
                cid = contentsChapterList[position].cid,
                e_pid = activity.e_pid
        )
        activity.bpViewerViewModel.refreshContentsViewerData()
    }

}
