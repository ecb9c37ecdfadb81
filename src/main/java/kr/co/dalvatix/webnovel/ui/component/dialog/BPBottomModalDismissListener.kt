/*
 * Callback fired only when a tap on the root view dismisses the modal.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

interface BPBottomModalDismissListener {
    fun onDismiss()
}
