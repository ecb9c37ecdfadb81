/*
 * Read-only value that pairs a bid with an epub flag.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqBookmarkSetData(
    val bid : Int
    ,val epub : Boolean
)
