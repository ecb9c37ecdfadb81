/*
 * Retrofit calls to the auth/info, profile upload and profile default endpoints, each returning
 * the raw ResponseBody.
 */
package kr.co.dalvatix.webnovel.service.retrofit.auth.my

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MyInfoDataInterface {

    @POST("auth/info")
    fun postMyInfoData(): Call<ResponseBody>

    /**
     * The part supplies its own headers, so it has no name in the annotation, and a null part is
     * left out of the form.
     */
    @Multipart
    @POST("mypage/profile_upload")
    fun postProfileImageUpload(@Part picture: MultipartBody.Part?): Call<ResponseBody>//프로필이미지업로드

    @POST("mypage/profile_default")
    fun postProfileDefaultImage(): Call<ResponseBody>

}
