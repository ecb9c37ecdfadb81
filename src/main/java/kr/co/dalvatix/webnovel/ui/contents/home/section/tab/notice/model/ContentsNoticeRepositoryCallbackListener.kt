/*
 * Receives the outcome of a notice list request: the parsed data on success, or a code and a
 * message on failure.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice.model

import kr.co.dalvatix.webnovel.data.result.contents.notice.ContentsNoticeListData

interface ContentsNoticeRepositoryCallbackListener {
    fun success(data: ContentsNoticeListData)
    fun failed(code: String, msg: String)
}
