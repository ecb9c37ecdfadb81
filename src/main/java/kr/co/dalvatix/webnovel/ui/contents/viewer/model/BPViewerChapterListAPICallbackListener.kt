/*
 * Reports the result of a chapter list request: the list on success, or a code and message.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.model

import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData

interface BPViewerChapterListAPICallbackListener {
    fun success(data: ArrayList<ContentsViewerChapterListData>)
    fun failed(code: String, msg: String)
}
