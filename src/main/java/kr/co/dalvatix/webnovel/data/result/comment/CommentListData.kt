/*
 * Bundles a list of CommentListItemData entries with its paging info, shaped like ChapterListData.
 */
package kr.co.dalvatix.webnovel.data.result.comment

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData

data class CommentListData(
    var paging: ListPagingInfoData,
    var data: ArrayList<CommentListItemData>
)
