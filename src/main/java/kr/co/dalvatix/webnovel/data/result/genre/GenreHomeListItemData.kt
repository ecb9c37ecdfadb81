/*
 * One row of the genre home list: type names the section kind, and each payload field is nullable
 * so a row can carry just the parts it uses.
 */
package kr.co.dalvatix.webnovel.data.result.genre

import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class GenreHomeListItemData (
    val type : String,                               //섹션 종류
    val mdSection : MDSectionData?,                  //맨위
    var mdFreeMDSectionData : FreeMDSectionData?,    //공통 섹션
    val selBoxData : SelectBoxData?,                 //셀렉트 박스(장르;기간;순서)
    val genreListItemData : BookItemData?,           //리스트
)
