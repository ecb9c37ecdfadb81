/*
 * Three button callbacks. Only the done callback receives a Boolean, isOwn.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

interface BPBottomChapterPayModalListener {
    fun onClickDoneButton(isOwn: Boolean)
    fun onClickCancelButton()
    fun onClickCloseButton()
}
