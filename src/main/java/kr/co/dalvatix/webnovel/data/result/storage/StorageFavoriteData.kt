package kr.co.dalvatix.webnovel.data.result.storage

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData

/**
 * 선호작 목록 결과
 */
data class StorageFavoriteData(

    // data : 기본 필터
    var selbox: SelectBoxData?,

    // data : 페이징 데이터
    var paging : ListPagingInfoData?,

    // data : 리스트 데이터
    var data: ArrayList<BookItemData>?,

    // data : 추천작품
    var recomment: StorageRecommentData?,

    )
