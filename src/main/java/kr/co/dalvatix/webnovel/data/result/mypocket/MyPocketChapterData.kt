/*
 * Groups one BookInfoData with a list of Int values and a list of ChapterData; all three fields
 * are non-null and mutable.
 */
package kr.co.dalvatix.webnovel.data.result.mypocket

import kr.co.dalvatix.webnovel.data.result.buy.BookInfoData
import kr.co.dalvatix.webnovel.data.result.buy.ChapterData

data class MyPocketChapterData(
    var bookInfo: BookInfoData,
    var cids : ArrayList<Int>,
    var data: ArrayList<ChapterData>
)
