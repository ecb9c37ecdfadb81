/*
 * Pairs a slice index with the list of book items in that slice.
 */
package kr.co.dalvatix.webnovel.data.result.section.rank

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class VerticalRankData(
    val sliceIndex: Int,
    val sliceRankItemList : List<BookItemData>
)
