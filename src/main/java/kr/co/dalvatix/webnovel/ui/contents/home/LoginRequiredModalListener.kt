/*
 * Button listener for a bottom modal on the contents home screen. Done hands the activity and its
 * activityLauncher to ViewLinkManager.moveLoginForResult. Cancel is a no-op, so the modal's own
 * handling is the only effect.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

class LoginRequiredModalListener(private val activity: ContentsHomeActivity) :
    BPBottomModalDialogListener {

    override fun onClickDoneButton() {
        // The !! throws if the activity has no launcher yet.
        ViewLinkManager.moveLoginForResult(activity,
            activity.activityLauncher!!)
    }

    /**
     * Closing without logging in leaves this screen.
     */
    override fun onClickCloseButton() {
        activity.finish()
    }

    override fun onClickCancelButton() = Unit
}
