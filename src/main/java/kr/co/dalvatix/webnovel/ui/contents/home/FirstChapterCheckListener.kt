/*
 * Starts the purchase for the first-chapter check and opens the viewer once it succeeds.
 * setBuyType builds a CommonBuyBookHelper from the view model's bid and cid. It passes a
 * FirstChapterBuyListener, which calls back into moveViewer after a successful buy. Failures are
 * toasted, and the hot-deal result and modal dismissal are ignored.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FirstChapterCheckListener(private val activity: ContentsHomeActivity): CommonBuyCheckHelperListener {
    override fun setBuyType(type: String) {
        BPLogManager.i(activity.tag, "call buy api !!! ")
        val bid = activity.viewModel.bid
        val cid = activity.viewModel.cid
        // The type argument is not used: the helper always gets true and the fixed value "buy",
        // just as in ContinueChapterCheckListener.
        val helper = CommonBuyBookHelper(activity, bid, cid, true, "buy")
        helper.buyBookItem(FirstChapterBuyListener(activity, this))
    }

    override fun hotDealCheckSuccess(discountInfo: DiscountInfoData) {

    }

    override fun moveViewer() {
        // The view model's cid is passed for both chapter-related arguments, matching the continue
        // check flow.
        ViewLinkManager.moveViewer(activity, activity.viewModel.contentsType, activity.viewModel.bid, activity.viewModel.cid,
            activity.viewModel.cid, activity.activityLauncher)
    }

    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(activity, "", msg, "", 0)
    }
    override fun modalDismiss() {}
}
