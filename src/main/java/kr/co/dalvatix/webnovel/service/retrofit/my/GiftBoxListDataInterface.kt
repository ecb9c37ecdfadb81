/*
 * Retrofit declarations for listing the gift box and claiming a gift. Both POST a request object
 * as the body and return the raw ResponseBody, so parsing is left to the caller.
 */
package kr.co.dalvatix.webnovel.service.retrofit.my

import kr.co.dalvatix.webnovel.data.req.ReqGiftBoxListData
import kr.co.dalvatix.webnovel.data.req.ReqReceiveGiftData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftBoxListDataInterface {

    // 선물함
    @POST("my/gift_box_list")
    fun postGiftBoxListData(
        @Body reqGiftBoxListData: ReqGiftBoxListData,
    ): Call<ResponseBody>

    // 선물수령
    @POST("my/gift_box_get")
    fun postGiftReceiveData(
        @Body reqReceiveGiftData: ReqReceiveGiftData,
    ): Call<ResponseBody>

}
