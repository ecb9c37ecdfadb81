/*
 * Holds five var fields that can be reassigned in place, and doing so also changes equals and
 * hashCode results.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqChapterListData(
    var bid: Int
    ,var order : String
    ,var epub : Boolean
    ,var viewonly : Boolean
    ,var page : Int
)
