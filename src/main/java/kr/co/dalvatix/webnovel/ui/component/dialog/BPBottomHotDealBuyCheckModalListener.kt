/*
 * Two callbacks, done and close. There is no cancel callback here.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

interface BPBottomHotDealBuyCheckModalListener {
    fun onClickDoneButton()
    fun onClickCloseButton()
}
