/*
 * Holds one interest keyword, its cover, and a mutable selection flag.
 */
package kr.co.dalvatix.webnovel.data.result.interest

data class InterestItemData (
    var uid:Int,
    var keyword_name: String,
    var cover: String,
    var is_selected: Boolean,
)
