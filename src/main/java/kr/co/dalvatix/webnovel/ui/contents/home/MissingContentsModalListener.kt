/*
 * Button listener for a bottom modal on the contents home screen. It keeps only the activity
 * reference, which the done button uses to finish that screen.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener

class MissingContentsModalListener(
    private val activity: ContentsHomeActivity,
) : BPBottomModalDialogListener {

    /**
     * Only the done button leaves the screen. Cancel and close do nothing.
     */
    override fun onClickDoneButton() = activity.finish()

    override fun onClickCancelButton() = Unit
    override fun onClickCloseButton() = Unit
}
