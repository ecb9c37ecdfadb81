/*
 * Holds a section's type, title, link_more string and book items, the same fields as
 * SectionLongVerticalData.
 */
package kr.co.dalvatix.webnovel.data.result.section.vertical

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class SectionVerticalData(
    val type: String,
    val title: String,
    val link_more: String,
    val data: ArrayList<BookItemData>
)
