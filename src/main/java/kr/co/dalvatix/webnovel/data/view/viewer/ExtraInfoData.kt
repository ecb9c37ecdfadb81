/*
 * Groups book, chapter and writer details with push and like flags, a comment count and the next
 * chapter's info, which may be null.
 */
package kr.co.dalvatix.webnovel.data.view.viewer

import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData

data class ExtraInfoData(
    var bid: Int,
    var book_title: String,
    var chapter_no: Int,
    var chapter_extra_no : Int,
    var writer: String,
    var wrter_note: String,
    var push_status: Boolean,
    var like_status: Boolean,
    var total_comment: Int,
    var next_chapte_info: ChapterLiteInfoData?
)
