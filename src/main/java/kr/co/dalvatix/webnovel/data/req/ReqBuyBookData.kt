/*
 * Read-only value that groups bid, cid, an epub flag and a buy_type string.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqBuyBookData(
    val bid : Int
    ,val cid : Int
    ,val epub : Boolean
    ,val buy_type : String
)
