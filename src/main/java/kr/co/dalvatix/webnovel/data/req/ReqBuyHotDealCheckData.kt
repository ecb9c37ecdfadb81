/*
 * Read-only value that pairs a bid with a hotdeal flag, and equality compares both.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqBuyHotDealCheckData(
    val bid : Int
    ,val hotdeal : Boolean
)
