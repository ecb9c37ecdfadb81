/*
 * Declares the Retrofit call that registers an app install with the server as a multipart form,
 * and returns a Call that yields AppAPIConfigData, parsed by the Retrofit converter, once it is
 * executed or enqueued.
 */
package kr.co.dalvatix.webnovel.service.retrofit.app

import kr.co.dalvatix.webnovel.data.result.AppAPIConfigData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AppRegisterInterface {

    /**
     * Each argument becomes one named form part, and Retrofit leaves out any part whose argument
     * is null, so callers may omit fields.
     */
    @Multipart
    @POST("app")
    fun postApp(//앱최초 등록
        @Part("device_id") deviceId     : RequestBody?,
        @Part("os_type") osType         : RequestBody?,
        @Part("os_version") osVersion   : RequestBody?,
        @Part("app_type") appType       : RequestBody?,
        @Part("appStore") appStore      : RequestBody?,
        @Part("app_version") appVersion : RequestBody?,
        @Part("gcm_token") gcmToken     : RequestBody?,
        @Part("mb_no") mbNo             : RequestBody?) : Call<AppAPIConfigData>

}
