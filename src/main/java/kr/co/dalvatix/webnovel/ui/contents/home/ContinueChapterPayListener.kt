/*
 * Runs the purchase step of the chapter-pay flow for the continue-reading action. setBuyType
 * forwards the given type to CommonBuyBookHelper together with false. Success returns through
 * ContinueChapterPayBuyListener to moveViewer. Failures are logged at error level and toasted, and
 * modal dismissal does nothing.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ContinueChapterPayListener(private val activity: ContentsHomeActivity): CommonChapterPayHelperListener {
    override fun setBuyType(type: String) {
        BPLogManager.i(activity.tag, "call buy api !!! ")
        val bid = activity.viewModel.bid
        val cid = activity.viewModel.cid
        // The fourth argument is false here, where the check listeners pass true; the
        // caller-supplied type is passed through.
        val helper = CommonBuyBookHelper(activity, bid, cid, false, type)
        helper.buyBookItem(ContinueChapterPayBuyListener(activity, this))
    }

    override fun moveViewer() {
        // 0 goes in the fifth argument, where the check listeners pass cid again.
        ViewLinkManager.moveViewer(activity, activity.viewModel.contentsType, activity.viewModel.bid, activity.viewModel.cid,
            0, activity.activityLauncher)
    }

    override fun failed(code: String, msg: String) {
        BPLogManager.e(activity.tag, "chapter pay failed : code : $code, message: $msg")
        BPViewUtil.showCustomToast(activity, "", msg, "", 0)
    }
    override fun modalDismiss() {}
}
