/*
 * Mutable non-null record of the last chapter read, its dates as strings, and a new-story count.
 */
package kr.co.dalvatix.webnovel.data.result.item

data class RecentItemData(
    var last_chapter_read: Int,
    var last_chapter_cid: Int,
    var last_chapter_read_date: String,
    var last_chapter_read_update_date: String,
    var new_story_cnt: Int)
