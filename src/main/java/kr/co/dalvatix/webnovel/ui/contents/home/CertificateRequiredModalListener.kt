/*
 * Has the same three button actions as AdultRequiredModalListener, bound to one
 * ContentsHomeActivity that it both navigates from and finishes.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

class CertificateRequiredModalListener(private val activity: ContentsHomeActivity) :
    BPBottomModalDialogListener {

    /**
     * Opens the account certificate page, which is told to return to mypage. Closing the dialog
     * ends this screen instead.
     */
    override fun onClickDoneButton() {
        // The page title is read from a string resource, and activity.activityLauncher is handed
        // over with the activity.
        ViewLinkManager.moveWebViewActivity(
            activity,
            "/cert?app_return_link=/mypage",
            activity.getString(R.string.title_my_account_certificate),
            activity.activityLauncher
        )
    }

    override fun onClickCloseButton() {
        activity.finish()
    }

    /**
     * Cancel does nothing here.
     */
    override fun onClickCancelButton() = Unit
}
