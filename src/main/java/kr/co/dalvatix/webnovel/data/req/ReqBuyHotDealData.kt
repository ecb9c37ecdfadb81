/*
 * Read-only value that pairs a bid with a ct_type string, and equality compares both.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqBuyHotDealData(
    val bid : Int
    ,val ct_type : String
)
