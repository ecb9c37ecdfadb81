/*
 * Handles the buttons of the pay dialog that ContinueChapterBuyListener opens when a purchase
 * fails and returns book data.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class ContinueChapterCheckModalListener(private val activity: ContentsHomeActivity): BPBottomChapterPayModalListener {

    override fun onClickDoneButton(isOwn: Boolean) {
        // The done button opens the coupon charge page in a web view through the activity's
        // launcher, whatever isOwn holds, while cancel and close do nothing.
        ViewLinkManager.moveWebViewActivity(activity, "/order_android/android",
            activity.getString(R.string.title_charge_coupon), activity.activityLauncher)
    }
    override fun onClickCancelButton() {}
    override fun onClickCloseButton() {}
}
