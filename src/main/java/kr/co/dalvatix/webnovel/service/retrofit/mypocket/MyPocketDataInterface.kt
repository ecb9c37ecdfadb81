/*
 * Retrofit calls for pocket data. mypocket/book posts with no body, while mypocket/chapter needs a
 * ReqMyPocketChapterData body, and both return an unparsed ResponseBody.
 */
package kr.co.dalvatix.webnovel.service.retrofit.mypocket

import kr.co.dalvatix.webnovel.data.req.ReqMyPocketChapterData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MyPocketDataInterface {
    // 내 POCKET 정보 GET
    @POST("mypocket/book")
    fun postMyPocketBook(): Call<ResponseBody>
    // 내 POCKET 회차 정보
    @POST("mypocket/chapter")
    fun postMyPocketChapter(
        @Body reqMyPocketChapterData: ReqMyPocketChapterData
    ): Call<ResponseBody>
}
