/*
 * Read-only holder of two Int values, bid and pid, fixed at construction.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqGetPromotionMidnight(

    val bid: Int,

    val pid: Int
)
