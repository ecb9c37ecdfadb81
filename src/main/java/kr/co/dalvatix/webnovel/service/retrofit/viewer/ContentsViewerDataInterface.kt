package kr.co.dalvatix.webnovel.service.retrofit.viewer

import kr.co.dalvatix.webnovel.data.req.ReqContentsFirstViewData
import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerChapterList
import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The toon, epub and novel calls take the same ReqContentsViewerData and differ only by path, so
 * the caller picks the path for the content type. postFirstViewData is under book/, not viewer/.
 */
interface ContentsViewerDataInterface {

    // viewer/toon 뷰어 웹툰 컨텐츠 뷰어 데이터
    @POST("viewer/toon")
    fun postToonViewerContentsData(
        @Body reqContentsViewerData: ReqContentsViewerData,
    ): Call<ResponseBody>

    // viewer/epub 뷰어 웹소설 컨텐츠 뷰어 데이터
    @POST("viewer/epub")
    fun postEpubViewerContentsData(
        @Body reqContentsViewerData: ReqContentsViewerData,
    ): Call<ResponseBody>

    // viewer/novel 뷰어 웹소설 컨텐츠 뷰어 데이터
    @POST("viewer/novel")
    fun postNovelViewerContentsData(
        @Body reqContentsViewerData: ReqContentsViewerData,
    ): Call<ResponseBody>

    // viewer/get_chapter_list 회차 목록 뷰어 데이터
    @POST("viewer/get_chapter_list")
    fun postViewerChapterList(
        @Body reqContentsViewerChapterList: ReqContentsViewerChapterList,
    ): Call<ResponseBody>

    // 회차 이동 데이터
    @POST("book/first_view")
    fun postFirstViewData(
        @Body reqContentsFirstViewData: ReqContentsFirstViewData,
    ): Call<ResponseBody>


}
