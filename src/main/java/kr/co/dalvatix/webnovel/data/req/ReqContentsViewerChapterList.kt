/*
 * Mutable holder of a String ct_type and an Int bid, both reassignable.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqContentsViewerChapterList(

        var ct_type: String,

        var bid: Int,
)
