package kr.co.dalvatix.webnovel.data.result.storage

import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData

/**
 * 최근본 BookItemData 외
 */
data class StorageRecentListItemData(
    // data : 타입
    var type: String,
    // data : 필터
    val selbox: SelectBoxData?,
    // data : 책
    val bookItemData: BookItemData?
    )
