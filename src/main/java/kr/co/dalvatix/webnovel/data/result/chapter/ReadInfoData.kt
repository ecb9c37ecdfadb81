/*
 * Groups five Int fields and one String field into one mutable value, carried by ChapterListData.
 */
package kr.co.dalvatix.webnovel.data.result.chapter

data class ReadInfoData(
    var first_cid: Int,
    var my_last_cid: Int,
    var my_last_no: Int,
    var my_read_cnt: Int,
    var event_chapter_free_cnt: Int,
    var event_chapter_free_end: String
)
