/*
 * Starts the purchase for the continue-reading check and opens the viewer once it succeeds.
 * setBuyType builds a CommonBuyBookHelper from the view model's bid and cid. It passes a
 * ContinueChapterBuyListener, which calls moveViewer on this instance after a successful buy.
 * Failures reported here appear as toasts, and the hot-deal result and modal dismissal are
 * ignored.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ContinueChapterCheckListener(private val activity: ContentsHomeActivity): CommonBuyCheckHelperListener {

    override fun setBuyType(type: String) {
        BPLogManager.i(activity.tag, "call buy api !!! ")
        val bid = activity.viewModel.bid
        val cid = activity.viewModel.cid
        // The incoming type is not forwarded: the helper gets true and the fixed value "buy",
        // where ContinueChapterPayListener passes false and the type.
        val helper = CommonBuyBookHelper(activity, bid, cid, true, "buy")
        helper.buyBookItem(ContinueChapterBuyListener(activity, this))
    }

    override fun hotDealCheckSuccess(discountInfo: DiscountInfoData) {}

    override fun moveViewer() {
        // The view model's cid fills both of the chapter-related arguments, where
        // ContinueChapterPayListener passes 0 in the second one.
        ViewLinkManager.moveViewer(activity, activity.viewModel.contentsType, activity.viewModel.bid, activity.viewModel.cid,
            activity.viewModel.cid, activity.activityLauncher)
    }

    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(activity, "", msg, "", 0)
    }
    override fun modalDismiss() {}
}
