/*
 * Holds one rank tab: its title, its more-link string and its list of book items.
 */
package kr.co.dalvatix.webnovel.data.result.section.rank

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class RankTabItemData(
    val tab_title: String,
    val tab_more_link: String,
    val data: ArrayList<BookItemData>
)
