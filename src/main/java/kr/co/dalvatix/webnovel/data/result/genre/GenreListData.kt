package kr.co.dalvatix.webnovel.data.result.genre

import kr.co.dalvatix.webnovel.data.req.ReqGenreListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData

/**
 * Every field is nullable and mutable, so callers must handle any part being null. A null data
 * list is not the same as an empty one.
 */
data class GenreListData (
    var req: ReqGenreListData?,                     //요청시 필요한 데이터 값
    var selbox : SelectBoxData?,                    //셀렉트 박스(장르;기간;순서)
    var paging : ListPagingInfoData?,               //현재 페이징 정보
    var md_section : MDSectionData?,                //맨위
    var free_section: FreeMDSectionData?,           //공통 섹션
    var data : ArrayList<BookItemData>?,            //리스트
)
