/*
 * Retrofit calls for a book's view, intro, notices and chapter lists, each returning the raw
 * ResponseBody for the caller to parse.
 */
package kr.co.dalvatix.webnovel.service.retrofit.contents

import kr.co.dalvatix.webnovel.data.req.ReqChapterListData
import kr.co.dalvatix.webnovel.data.req.ReqContentsHomeData
import kr.co.dalvatix.webnovel.data.req.ReqContentsIntroData
import kr.co.dalvatix.webnovel.data.req.ReqContentsNoticeData
import kr.co.dalvatix.webnovel.data.req.ReqLastChapterListData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ContentsHomeDataInterface {

    @POST("book/view")
    fun postContentsHome(@Body reqContentsHome: ReqContentsHomeData): Call<ResponseBody>

    @POST("book/book_intro")
    fun postContentsIntro(@Body reqContentsIntroListData: ReqContentsIntroData?): Call<ResponseBody>

    /**
     * Notices come from the common/ path, not book/.
     */
    @POST("common/notice")
    fun postContentsNotice(@Body reqContentsNoticeData: ReqContentsNoticeData?): Call<ResponseBody>

    @POST("book/chapter_list")
    fun postChapterList(@Body reqChapterListData: ReqChapterListData?): Call<ResponseBody>

    /**
     * Shares book/chapter_list with postChapterList; only the body class differs, and this one
     * takes a non-null body while that one accepts null.
     */
    @POST("book/chapter_list")
    fun postLastChapterList(@Body reqLastChapterListData: ReqLastChapterListData): Call<ResponseBody>

}
