/*
 * Retrofit calls for listing, deleting and liking comments and for the writer_reject endpoint,
 * each returning the raw ResponseBody.
 */
package kr.co.dalvatix.webnovel.service.retrofit.comment

import kr.co.dalvatix.webnovel.data.req.ReqCommentDelete
import kr.co.dalvatix.webnovel.data.req.ReqCommentLike
import kr.co.dalvatix.webnovel.data.req.ReqCommentListData
import kr.co.dalvatix.webnovel.data.req.ReqCommentReject
import kr.co.dalvatix.webnovel.data.req.ReqViewerCommentListData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CommentListDataInterface {

    @POST("comment/comment_list")
    fun postCommentList(@Body reqCommentListData: ReqCommentListData): Call<ResponseBody>//댓글리스트요청

    /**
     * Posts to the same comment/comment_list path as postCommentList, differing only in the
     * request class serialized as the body.
     */
    @POST("comment/comment_list")
    fun postViewerCommentList(@Body reqCommentListData: ReqViewerCommentListData): Call<ResponseBody>//뷰어댓글리스트요청

    @POST("comment/comment_delete")
    fun postCommentDelete(@Body reqCommentDelete: ReqCommentDelete): Call<ResponseBody>//댓글삭제

    @POST("comment/comment_like")
    fun postCommentLike(@Body reqCommentLike: ReqCommentLike): Call<ResponseBody>//좋아요

    /**
     * Unlike the others here, this path sits under common/, not comment/, so a change to comment
     * routes does not cover it.
     */
    @POST("common/writer_reject")
    fun postCommentReject(@Body reqCommentReject: ReqCommentReject): Call<ResponseBody>//댓글블라인드처리

}
