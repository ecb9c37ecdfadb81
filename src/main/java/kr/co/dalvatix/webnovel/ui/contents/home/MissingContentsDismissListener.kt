/*
 * A stateless dismiss listener that ties a bottom modal's lifetime to its ContentsHomeActivity
 * through onDismiss.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDismissListener

class MissingContentsDismissListener(private val activity: ContentsHomeActivity) :
    BPBottomModalDismissListener {
    /**
     * Any dismissal of this dialog ends the activity.
     */
    override fun onDismiss() = activity.finish()
}
