/*
 * Read-only pair of bid and cid, compared by value through data-class equality.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqChapterPayData(
    val bid: Int
    ,val cid: Int
)
