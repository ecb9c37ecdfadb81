/*
 * Pairs a list of notice entries with a ListPagingInfoData paging value.
 */
package kr.co.dalvatix.webnovel.data.result.contents.notice

import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData

data class ContentsNoticeListData(
    var paging: ListPagingInfoData,
    var data: ArrayList<ContentsNoticeData>

    )
