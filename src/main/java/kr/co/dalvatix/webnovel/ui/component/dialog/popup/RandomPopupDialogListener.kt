/*
 * Callbacks for the popup dialog's disable and close buttons.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog.popup

interface RandomPopupDialogListener {
    fun onDisablePopup()
    fun onClosePopup()
}
