/*
 * Single Retrofit POST to promotion/get_midnight that carries a ReqGetPromotionMidnight body. The
 * returned Call does nothing until it is executed or enqueued, and then yields the raw body.
 */
package kr.co.dalvatix.webnovel.service.retrofit.promotion

import kr.co.dalvatix.webnovel.data.req.ReqGetPromotionMidnight
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PromotionDataInterface {

    // 미드나잇 프로모션 정보
    @POST("promotion/get_midnight")
    fun postGetPromotionMidnight(
        @Body reqGetPromotionMidnight: ReqGetPromotionMidnight,
    ): Call<ResponseBody>

}
