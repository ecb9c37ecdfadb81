/*
 * Pairs a non-null Int uid with a title, both reassignable.
 */
package kr.co.dalvatix.webnovel.data.result.item

data class IntroKeywordItemData (
    var uid: Int,
    var title: String
    )
