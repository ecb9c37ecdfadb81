/*
 * Keeps bid, filter and page reassignable, while per_page is fixed at construction.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqCommentListData(
    var bid : Int,
    var filter : String,
    var page : Int,
    val per_page : Int)
