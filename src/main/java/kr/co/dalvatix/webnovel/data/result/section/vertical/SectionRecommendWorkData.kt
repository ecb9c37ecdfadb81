/*
 * Holds a section's type, nickname, title, onbording_status flag and the book items it lists.
 */
package kr.co.dalvatix.webnovel.data.result.section.vertical

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class SectionRecommendWorkData(
    val type: String,
    val nickname: String,
    val title : String,
    val onbording_status : Boolean,
    val data: ArrayList<BookItemData>
)
