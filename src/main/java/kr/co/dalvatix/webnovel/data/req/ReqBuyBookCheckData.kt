/*
 * Read-only value that groups bid and cid with two flags, epub and hotdeal.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqBuyBookCheckData(
    val bid : Int
    ,val cid : Int
    ,val epub : Boolean
    ,val hotdeal : Boolean
)
