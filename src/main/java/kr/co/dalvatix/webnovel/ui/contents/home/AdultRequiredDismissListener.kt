/*
 * A bottom modal dismiss listener that finishes the ContentsHomeActivity it was given.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDismissListener

/**
 * Holds the activity for as long as the dialog holds this listener.
 */
class AdultRequiredDismissListener(private val activity: ContentsHomeActivity) :
    BPBottomModalDismissListener {
    /**
     * Any dismissal of this dialog, however it is triggered, finishes the activity.
     */
    override fun onDismiss() {
        activity.finish()
    }
}
