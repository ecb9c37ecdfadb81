/*
 * Callbacks for the modal's Done, Cancel and Close buttons.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

interface BPBottomModalDialogListener {
    fun onClickDoneButton()
    fun onClickCancelButton()
    fun onClickCloseButton()
}
