/*
 * Retrofit declarations for two bookmark POST calls. Each sends its request object as the body and
 * returns a Call<ResponseBody> that the caller must execute or enqueue and then parse itself.
 */
package kr.co.dalvatix.webnovel.service.retrofit.my

import kr.co.dalvatix.webnovel.data.req.ReqBookmarkBellData
import kr.co.dalvatix.webnovel.data.req.ReqBookmarkSetData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BookmarkDataInterface {

    // 북마크 설정
    @POST("my/bookmark_set")
    fun postSetBookmark(
        @Body reqBookmarkSetData: ReqBookmarkSetData,
    ): Call<ResponseBody>

    // 북마크 푸시 설정
    @POST("my/bookmark_bell")
    fun postSetBookmarkBell(
        @Body reqBookmarkBellData: ReqBookmarkBellData,
    ): Call<ResponseBody>

}
