/*
 * Holds comment-list paging values; per_page is fixed at construction, and the others stay
 * mutable.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqViewerCommentListData(
    var bid: Int,
    var cid: Int,
    var filter: String,
    var page: Int,
    val per_page: Int
)
