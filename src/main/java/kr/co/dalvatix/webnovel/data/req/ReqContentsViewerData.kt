/*
 * Mutable holder of a String ct_type and an Int cid, both reassignable.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqContentsViewerData(

        var ct_type: String,

        var cid: Int
)
