/*
 * One chapter list row with a nullable title and chapter info. isSelected defaults to false.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData

data class ViewerChapterItemData(
    var title: String?,
    var isSelected: Boolean = false,
    var chapterInfoData: ChapterLiteInfoData?
)
