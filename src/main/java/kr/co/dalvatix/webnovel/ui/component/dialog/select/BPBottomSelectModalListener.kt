/*
 * Callback for the bottom select dialog's cancel taps and item selections.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog.select

interface BPBottomSelectModalListener {
    fun onClickCancelButton()
    fun selectedPosition(position: Int)
}
