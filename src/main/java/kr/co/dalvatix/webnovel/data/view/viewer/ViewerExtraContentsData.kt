/*
 * Combines extra chapter info with three book lists (related, other work and recommended), any of
 * which may be null.
 */
package kr.co.dalvatix.webnovel.data.view.viewer

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class ViewerExtraContentsData(
    var extraInfoData: ExtraInfoData?,

    var related_info: ArrayList<BookItemData>?,
    var other_work: ArrayList<BookItemData>?,
    var recommend_info: ArrayList<BookItemData>?
)
