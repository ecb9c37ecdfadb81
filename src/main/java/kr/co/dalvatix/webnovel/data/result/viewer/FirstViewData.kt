/*
 * Carries a first-view flag, the chapter's ids, title and adult marker, a direction, a zone and
 * the raw contents as one record.
 */
package kr.co.dalvatix.webnovel.data.result.viewer

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData

data class FirstViewData(
    var is_first_view: Boolean,
    var cid: Int,
    var chapter_no: Int,
    var chapter_extra_no: Int,
    var chapter_title: String,
    var adult_chapter: Boolean,
    var direction: String,
    var contents: ArrayList<ViewerRawData>,
    var zone: String,
)
