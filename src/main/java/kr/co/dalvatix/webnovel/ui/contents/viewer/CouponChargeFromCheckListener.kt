/*
 * Reacts to the coupon-charge dialog that opens after a check-side purchase fails. Only the done
 * button does anything: it opens the charge page in a web view titled with the charge-coupon
 * string, and it ignores isOwn.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class CouponChargeFromCheckListener(private val activity: BPViewerActivity) : BPBottomChapterPayModalListener {
    override fun onClickDoneButton(isOwn: Boolean) {
        ViewLinkManager.moveWebViewActivity(activity, "/order_android/android", activity.getString(R.string.title_charge_coupon), null)
    }

    override fun onClickCancelButton() {}
    override fun onClickCloseButton() {}
}
