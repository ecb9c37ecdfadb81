/*
 * Sends the pay modal's done press to ViewLinkManager.moveWebViewActivity with a fixed order path
 * and the coupon-charge title string. Cancel and close do nothing, so closing the modal is their
 * only effect.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class HotDealCouponChargeModalListener(private val activity: ContentsHomeActivity) :
    BPBottomChapterPayModalListener {

    /**
     * The isOwn flag is ignored. Done always opens the coupon charge web page and passes the
     * activity's launcher.
     */
    override fun onClickDoneButton(isOwn: Boolean) {
        ViewLinkManager.moveWebViewActivity(
            activity,
            "/order_android/android",
            activity.getString(R.string.title_charge_coupon),
            activity.activityLauncher
        )
    }

    override fun onClickCancelButton() = Unit
    override fun onClickCloseButton() = Unit
}
