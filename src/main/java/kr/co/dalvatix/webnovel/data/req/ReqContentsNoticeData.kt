/*
 * Mutable holder of an Int bid together with an Int page number.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqContentsNoticeData(

        var bid: Int,

        var page: Int
)
