/*
 * Bundles a list of chapter items with its paging info and a ReadInfoData record as one mutable
 * data class value.
 */
package kr.co.dalvatix.webnovel.data.result.chapter

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData

data class ChapterListData(
    var paging: ListPagingInfoData,
    var data: ArrayList<ChapterListItemData>,
    var read_info: ReadInfoData
)
