/*
 * Three no-argument callbacks named for done, cancel and close button clicks.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

interface BPBottomAutoViewerModalDialogListener {
    fun onClickDoneButton()
    fun onClickCancelButton()
    fun onClickCloseButton()
}
