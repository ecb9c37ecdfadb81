/*
 * Callback for a chapter list: either the built item list or a failure with no details.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

interface ChapterListDataListener {
    fun chapterListData(data: ArrayList<ViewerChapterItemData>)
    fun onFailed()
}
