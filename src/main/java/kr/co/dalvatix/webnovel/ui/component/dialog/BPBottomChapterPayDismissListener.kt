/*
 * Declares a single no-argument callback, onChapterPayDismiss, for implementers to handle.
 */
package kr.co.dalvatix.webnovel.ui.component.dialog

interface BPBottomChapterPayDismissListener {
    fun onChapterPayDismiss()
}
