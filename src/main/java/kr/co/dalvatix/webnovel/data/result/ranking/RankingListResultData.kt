/*
 * Groups a ranking list result: the genre request data, the paging info and a java.util.ArrayList
 * of books.
 */
package kr.co.dalvatix.webnovel.data.result.ranking

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.req.ReqGenreListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData

/**
 * All three properties are nullable vars, so readers must null-check each one.
 */
data class RankingListResultData(var req : ReqGenreListData?,
                                 var paging : ListPagingInfoData?,

                                 var data : ArrayList<BookItemData>?
)
