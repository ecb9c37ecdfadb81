/*
 * Button handler for the dialog opened by SelectedPositionFallbackBuyBookListener. Only the done
 * button acts, opening the coupon charge page in a web view and ignoring isOwn; cancel and close
 * are no-ops.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class SelectedPositionFallbackChargeListener(private val activity: BPViewerActivity) : BPBottomChapterPayModalListener {
    override fun onClickCancelButton() {

    }

    override fun onClickCloseButton() {

    }

    override fun onClickDoneButton(isOwn: Boolean) {
        ViewLinkManager.moveWebViewActivity(
            activity, "/order_android/android", activity.getString(R.string.title_charge_coupon), null)
    }
}
