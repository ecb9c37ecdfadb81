/*
 * Single Retrofit call posting purchase completion data to pay/google_complete and returning the
 * raw ResponseBody.
 */
package kr.co.dalvatix.webnovel.service.retrofit.inapp

import kr.co.dalvatix.webnovel.data.req.ReqGoogleCompleteData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GoogleCompleteDataInterface {

    @POST("pay/google_complete")
    fun postGoogleComplete(@Body reqGoogleCompleteData: ReqGoogleCompleteData?): Call<ResponseBody>

}
