package kr.co.dalvatix.webnovel.data.result.storage

import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData

/**
 * 구매/선호작 BookItemData 외
 */
data class StorageFavoriteListItemData(
    // data : 타입
    var type: String,
    // data : 필터
    val selbox: SelectBoxData?,
    // data : 책
    val bookItemData: BookItemData?
    )
