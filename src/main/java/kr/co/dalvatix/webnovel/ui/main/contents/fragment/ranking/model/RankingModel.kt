/*
 * Keeps the ranking request parameters and the last paging info, and builds the ranking request
 * object from them. setDefaultRequestData must run before getRequestRankingListData, because the
 * request field is lateinit and is assigned only there. Each call to getRankingListRepository
 * creates a new RankingRepository.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqRankingListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.util.BPUtil

class RankingModel(val context : Context) {
    /**
     * Null until setListPagingInfoData is first called.
     */
    private var listPagingInfoData : ListPagingInfoData? = null

    //////////////////////////////////////////////////////////////////////////
    // request list data
    //////////////////////////////////////////////////////////////////////////
    private lateinit var requestRankingListData : ReqRankingListData
    private var no_adult = 0
    private var contentsType = "novel"
    private var filter = ""
    private var sort = "day"
    private var end = "0"
    private var page = 1

    fun setListPagingInfoData(listPagingInfo : ListPagingInfoData) {
        listPagingInfoData = listPagingInfo
    }

    fun getListPagingInfoData() : ListPagingInfoData? {
        return listPagingInfoData
    }

    fun setDefaultRequestData(contentsType : String) {
        this.contentsType = contentsType
        // Rebuilds the request using the new contents type and the current values of the other
        // fields.
        setRequestGenreListData()
    }

    private fun setRequestGenreListData() {
        // In store release mode no_adult becomes 1, and nothing here sets it back to 0, so it
        // stays 1 for the life of this model.
        if (BPUtil.getIsStoreReleaseMode(context)) {
            no_adult = 1
        }
        requestRankingListData = ReqRankingListData(contentsType, filter, sort, end, page, no_adult)
    }

    fun getRequestRankingListData() : ReqRankingListData {
        return requestRankingListData
    }

    fun getRankingListRepository() : RankingRepository {
        return RankingRepository(context)
    }
}
