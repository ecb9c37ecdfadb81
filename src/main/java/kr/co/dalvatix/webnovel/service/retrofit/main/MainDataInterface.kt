/*
 * Retrofit POST to main/home, sent with no body, returning the raw response.
 */
package kr.co.dalvatix.webnovel.service.retrofit.main

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.POST

interface MainDataInterface {
    // 메인 홈 데이터
    @POST("main/home")
    fun postMainHome(): Call<ResponseBody>

}
