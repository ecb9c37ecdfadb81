/*
 * Holds one titled section of books, with a type tag, a more-link and the books themselves.
 */
package kr.co.dalvatix.webnovel.data.result.section.horizontal

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class SectionHorizontalData(
    val type: String,
    val title: String,
    val link_more: String,
    val data: ArrayList<BookItemData>
)
