/*
 * Holds a section's type, title, link_more string and the book items it lists.
 */
package kr.co.dalvatix.webnovel.data.result.section.vertical

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class SectionLongVerticalData(
    val type: String,
    val title: String,
    val link_more: String,
    val data: ArrayList<BookItemData>
)
