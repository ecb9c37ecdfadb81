/*
 * Callbacks that ToolbarContentsHome invokes when more-menu positions 0, 1 and 2 are picked.
 */
package kr.co.dalvatix.webnovel.ui.component.toolbar

interface MoreMenuActionListener {
    fun onShare()

    fun onBookUseHistory()

    fun onDownloadOwnChapterData()
}
