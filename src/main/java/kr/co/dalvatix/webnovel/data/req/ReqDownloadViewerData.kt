/*
 * Mutable holder of four fields: Int mb_no, String ct_type, Int bid and Int cid.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqDownloadViewerData(

        var mb_no: Int,

        var ct_type: String,

        var bid: Int,

        var cid: Int
)
