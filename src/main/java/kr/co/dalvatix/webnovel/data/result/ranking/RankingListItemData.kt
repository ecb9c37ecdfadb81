/*
 * Carries one ranking list entry: a type tag, plus select-box data and book data, either of which
 * may be null.
 */
package kr.co.dalvatix.webnovel.data.result.ranking

import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class RankingListItemData(var type : String?, // HEADER, ITEM 타입 구분
                               var selBoxData : SelectBoxData?,

                               val rankingListItemData : BookItemData?
)
