package kr.co.dalvatix.webnovel.service.retrofit.storage

import kr.co.dalvatix.webnovel.data.req.ReqStorageExcludeData
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.req.ReqStorageSetExcludeData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The recent, purchase and bookmark lists share ReqStorageListData and differ only by path. The
 * download list sends no body. The three per-list exclude calls share ReqStorageExcludeData, while
 * set_exclude takes its own ReqStorageSetExcludeData. All responses arrive as raw ResponseBody for
 * the caller to parse.
 */
interface StorageBoxDataInterface {

    //    내 서재(전체) 최근 본작품
    @POST("box/sbox_recent")
    fun postStorageRecentData(
        @Body reqStorageRecentData: ReqStorageListData,
    ): Call<ResponseBody>

    //        내 서재(전체) 구매 작품
    @POST("box/sbox_purchase")
    fun postStoragePurchaseData(
        @Body reqStoragePurchaseData: ReqStorageListData,
    ): Call<ResponseBody>

    //        내 서재(전체) 북마크 작품
    @POST("box/sbox_bookmark")
    fun postStorageBookmarkData(
        @Body reqStorageRecentData: ReqStorageListData,
    ): Call<ResponseBody>

    //        내 서재(전체) 다운로드 작품
    @POST("box/sbox_download")
    fun postStorageDownloadData(): Call<ResponseBody>

    //        내 서재(전체) 구매 작품 제외 API 설정
    @POST("box/set_exclude_purchase")
    fun postStorageSetExcludePurchase(
        @Body reqStorageExcludeData: ReqStorageExcludeData,
    ): Call<ResponseBody>

    //        내 서재(전체) 북마크 작품 제외 API 설정
    @POST("box/set_exclude_bookmark")
    fun postStorageSetExcludeBookmark(
        @Body reqStorageExcludeData: ReqStorageExcludeData,
    ): Call<ResponseBody>

    //        내 서재(전체) 최근 본 작품 제외 API 설정
    @POST("box/set_exclude_recent")
    fun postStorageSetExcludeRecent(
        @Body reqStorageExcludeData: ReqStorageExcludeData,
    ): Call<ResponseBody>

//        제외 api 설정
    @POST("box/set_exclude")
    fun postStorageSetExclude(
        @Body reqStorageSetExcludeData: ReqStorageSetExcludeData,
    ): Call<ResponseBody>
}
