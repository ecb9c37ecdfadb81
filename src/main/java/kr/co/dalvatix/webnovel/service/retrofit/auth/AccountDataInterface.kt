/*
 * Retrofit calls for auto login, answered with a raw body, and for logout, converted to
 * LogoutData.
 */
package kr.co.dalvatix.webnovel.service.retrofit.auth

import kr.co.dalvatix.webnovel.data.req.ReqAuthLoginData
import kr.co.dalvatix.webnovel.data.result.account.LogoutData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountDataInterface {

    @POST("auth/auth_login")
    fun postAutoLogin(@Body reqAuthLoginData: ReqAuthLoginData?): Call<ResponseBody>

    /**
     * Posts with no body parameter, so the request carries no fields of its own.
     */
    @POST("auth/logout")
    fun postLogout(): Call<LogoutData>

}
