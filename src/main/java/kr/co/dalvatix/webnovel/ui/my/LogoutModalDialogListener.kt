/*
 * Connects the logout confirmation dialog to the page: only the done button calls the view model's
 * logout, while cancel and close do nothing.
 */
package kr.co.dalvatix.webnovel.ui.my

import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

class LogoutModalDialogListener(private val activity: MyPageActivity) : BPBottomModalDialogListener {

    override fun onClickDoneButton() {
        activity.viewModel.logout()
    }

    override fun onClickCancelButton() {

    }

    override fun onClickCloseButton() {

    }
}
