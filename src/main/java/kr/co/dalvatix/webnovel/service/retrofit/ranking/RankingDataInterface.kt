/*
 * One Retrofit POST to book/ranking_list with a ReqRankingListData body, returning the raw
 * ResponseBody for the caller to parse.
 */
package kr.co.dalvatix.webnovel.service.retrofit.ranking

import kr.co.dalvatix.webnovel.data.req.ReqRankingListData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RankingDataInterface {

    // 랭킹 리스트
    @POST("book/ranking_list")
    fun postRankingList(
        @Body reqRankingList: ReqRankingListData,
    ): Call<ResponseBody>

}
