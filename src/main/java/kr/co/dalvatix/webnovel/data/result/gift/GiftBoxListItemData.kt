/*
 * Pairs one nullable book with a type string and a total count.
 */
package kr.co.dalvatix.webnovel.data.result.gift

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class GiftBoxListItemData(
    var type: String?,
    var total_cnt: Int?,
    var giftBoxListItemData: BookItemData?,
)
