/*
 * Callback for a chapter list request: the list on success, or a code and message on failure.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData

interface ViewerChapterListAPIListener {
    fun success(data: ArrayList<ContentsViewerChapterListData>)
    fun failed(code: String, msg: String)
}
