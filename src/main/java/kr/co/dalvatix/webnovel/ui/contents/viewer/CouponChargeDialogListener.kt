/*
 * Opens the in-app web page for charging coupons when the pay dialog's done button is pressed,
 * whatever isOwn holds. The cancel and close buttons do nothing.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class CouponChargeDialogListener (private val activity: BPViewerActivity) : BPBottomChapterPayModalListener{
    override fun onClickDoneButton(isOwn: Boolean) {
        ViewLinkManager.moveWebViewActivity(activity
                , "/order_android/android"
                , activity.getString(R.string.title_charge_coupon)
                , null)
    }

    override fun onClickCancelButton() {
    }

    override fun onClickCloseButton() {
    }
}
