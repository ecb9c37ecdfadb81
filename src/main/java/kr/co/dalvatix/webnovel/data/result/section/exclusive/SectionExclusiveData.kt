/*
 * Holds one exclusive section: a header with title, text, image, link and two flags, followed by
 * its book list.
 */
package kr.co.dalvatix.webnovel.data.result.section.exclusive

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

/**
 * copy() is shallow, so copies share the same mutable book list.
 */
data class SectionExclusiveData(
    val type: String,
    val bid: Int,
    val title: String,
    val link_more: String,
    val content: String,
    val image: String,
    val is_underline: Boolean,
    val adult: Boolean,
    val data: ArrayList<BookItemData>
)
