/*
 * Groups the data around one chapter in the viewer: book and chapter numbers, writer text, like
 * and push flags, comment count, info on the previous and next chapter, and three lists of books.
 */
package kr.co.dalvatix.webnovel.data.result.viewer

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class ContentsViewerExtraData(
    var bid: Int,
    var title: String,
    var chapter_no: Int,
    var chapter_extra_no: Int,
    var writer_note: String,
    var writer: String,
    var like_status: Boolean,
    var push_status: Boolean,
    var total_comment: Int,
    var prev_chapter: ChapterLiteInfoData,
    var next_chapter: ChapterLiteInfoData,
    var related_work: ArrayList<BookItemData>,
    var other_work: ArrayList<BookItemData>,
    var recommend_work: ArrayList<BookItemData>,
)
