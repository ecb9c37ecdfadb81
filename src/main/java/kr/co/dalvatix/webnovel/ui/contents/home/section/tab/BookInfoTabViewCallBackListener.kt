/*
 * Callback through which BookInfoTabView reports a newly selected tab position.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab

interface BookInfoTabViewCallBackListener {
    fun tabSelectedPosition(position: Int)
}
