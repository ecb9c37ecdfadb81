package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDismissListener

class SetContentsHomeData29ModalDialog2(private val activity: ContentsHomeActivity) :
    BPBottomModalDismissListener {
    /**
     * Any dismissal of this dialog ends the activity.
     */
    override fun onDismiss() = activity.finish()
}
