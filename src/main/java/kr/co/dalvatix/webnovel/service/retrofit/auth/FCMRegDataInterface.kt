/*
 * Retrofit calls that send the push token and report a push click; both return the raw
 * ResponseBody, which the caller must read and close.
 */
package kr.co.dalvatix.webnovel.service.retrofit.auth

import kr.co.dalvatix.webnovel.data.req.ReqFCMRegData
import kr.co.dalvatix.webnovel.data.req.ReqPushClickData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FCMRegDataInterface {

    @POST("auth/fcm")
    fun postFCMRegister(@Body reqFCMRegData: ReqFCMRegData): Call<ResponseBody>//fcm token 전송

    @POST("common/push_click")
    fun postPushClickCount(@Body reqPushClickData: ReqPushClickData): Call<ResponseBody>

}
