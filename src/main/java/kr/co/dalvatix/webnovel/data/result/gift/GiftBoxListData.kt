/*
 * Holds one page of gift-box books, with a total gift count and paging info; every field is
 * nullable.
 */
package kr.co.dalvatix.webnovel.data.result.gift

import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class GiftBoxListData(
    var total_gift_cnt: Int?,
    var paging: ListPagingInfoData?,
    val data: ArrayList<BookItemData>?,
)
