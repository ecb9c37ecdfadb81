/*
 * Sends comment requests for the book list, viewer list, like, reject and delete, and reports each
 * outcome through a listener. Every method follows the same path. It checks the connectivity flag
 * captured at construction, creates the service interface from the shared Retrofit client and
 * enqueues the call. It then wraps the raw body in APIResultData and parses its result with Gson
 * into the type that method's listener expects. Server-reported failures pass the server's code
 * and message through. HTTP errors, missing data, exceptions and transport failures all become
 * code "900" with one shared message.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model

import android.content.Context
import com.google.gson.GsonBuilder
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqCommentDelete
import kr.co.dalvatix.webnovel.data.req.ReqCommentLike
import kr.co.dalvatix.webnovel.data.req.ReqCommentListData
import kr.co.dalvatix.webnovel.data.req.ReqCommentReject
import kr.co.dalvatix.webnovel.data.req.ReqViewerCommentListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.comment.CommentDeleteData
import kr.co.dalvatix.webnovel.data.result.comment.CommentLikeData
import kr.co.dalvatix.webnovel.data.result.comment.CommentListData
import kr.co.dalvatix.webnovel.data.result.comment.CommentRejectData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.comment.CommentListDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class CommentListRepository (val context: Context)  {
    private val tag: String = this@CommentListRepository.javaClass.simpleName
    /**
     * Nullable. Each method checks it before creating the service interface.
     */
    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Read once when the repository is built. A repository kept across a connectivity change still
     * holds the old answer.
     */
    private val isNetwork: Boolean = BPUtil.isConnectedNetwork(context)
    /**
     * Shared text for every "900" failure in this class.
     */
    private val commonFailedMessage: String = context.getString(R.string.text_api_failed)

    /**
     * 댓글 리스트
     */
    fun postCommentList(
        reqCommentListData: ReqCommentListData,
        callbackListener: CommentListRepositoryCallbackListener
    ) {
        BPLogManager.i(tag, "comment list request data : $reqCommentListData")
        // The network check comes first, then the client check. When the flag is false, the call
        // is never built.
        if (isNetwork) {
            if (retrofitClient != null) {
                BPLogManager.e(tag, "post comment list req data : $reqCommentListData")
                // Retrofit.create builds a new proxy from the interface on each request.
                val listDataInterface = retrofitClient.create(CommentListDataInterface::class.java)
                // enqueue sends the request without blocking the caller. On Android, Retrofit by
                // default delivers both callbacks on the main thread.
                listDataInterface.postCommentList(reqCommentListData).enqueue(object :
                    Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Any exception thrown while reading or parsing, such as a null body or
                        // malformed JSON, lands in the catch and is reported as "900".
                        try {
                            BPLogManager.e(tag, "post comment list list response : $response")
                            // isSuccessful is true only for HTTP 200–299. Any other status goes to
                            // the else branch without reading the error body.
                            if (response.isSuccessful) {
                                // string() reads the whole body and closes it, so it can be read
                                // only once. A null body makes !! throw, which the catch turns
                                // into "900".
                                val orgData = response.body()!!.string()
                                // The status, code, message and result of APIResultData drive the
                                // branches below.
                                val resultData = APIResultData(orgData)
                                BPLogManager.e(tag, "post send chapter list result data : $resultData")
                                // Success needs status true and a code of "200" or empty. For
                                // example, status true with code "403" skips parsing and forwards
                                // "403" with the server message. Status false with code "200" is
                                // forwarded as a failure as well.
                                if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) {
                                    // The string template turns the result into text before Gson
                                    // parses it. A null result becomes the text "null", which Gson
                                    // returns as null.
                                    val commentListData = GsonBuilder().create().fromJson("${resultData.result}", CommentListData::class.java)
                                    // A null parse means the result held no object, and it is
                                    // reported as a generic failure.
                                    if (commentListData != null) {
                                        BPLogManager.i(tag, "post send result comment list data : $commentListData")
                                        callbackListener.success(commentListData)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // The server's code and message reach the listener unchanged,
                                    // even when the message is empty.
                                    callbackListener.failed(resultData.code, resultData.message)
                                }
                            } else {
                                // A non-2xx HTTP status is reported the same way as a parse
                                // failure.
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    // Retrofit calls this for transport problems such as no connection, a timeout
                    // or cancellation. Only the throwable's message is logged.
                    override fun onFailure(
                        call: Call<ResponseBody>,
                        t: Throwable
                    ) {
                        BPLogManager.e(tag, "post send comment list data failed : ${t.message}")
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // The offline case uses its own code "10001" with an empty message. Callers must
            // supply their own text for it.
            callbackListener.failed("10001", "")
        }
    }

    /**
     * 뷰어 댓글 리스트
     */
    fun postViewerCommentList(
            reqCommentListData: ReqViewerCommentListData,
        callbackListener: CommentListRepositoryCallbackListener
    ) {
        // Same flow as postCommentList, but it sends ReqViewerCommentListData, which also carries
        // cid. Results reach the same listener type.
        BPLogManager.i(tag, "viewer comment list request data : $reqCommentListData")
        if (isNetwork) {
            if (retrofitClient != null) {
                BPLogManager.e(tag, "post viewer comment list req data : $reqCommentListData")
                val listDataInterface = retrofitClient.create(CommentListDataInterface::class.java)
                // This goes through postViewerCommentList on the same service interface, so only
                // the endpoint and request body differ from the book-level list.
                listDataInterface.postViewerCommentList(reqCommentListData).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            BPLogManager.e(tag, "post send viewer comment list response : $response")
                            if (response.isSuccessful) {
                                val orgData = response.body()!!.string()
                                val resultData = APIResultData(orgData)
                                BPLogManager.e(tag, "post send viewer comment list result data : $resultData")
                                // Same acceptance rule: status true and a code of "200" or empty.
                                if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) {
                                    // Parsed into the same CommentListData as the book-level list,
                                    // so one screen can handle both results with one listener.
                                    val commentListData = GsonBuilder().create().fromJson("${resultData.result}", CommentListData::class.java)
                                    if (commentListData != null) {
                                        BPLogManager.i(tag, "post send viewer comment list data : $commentListData")
                                        callbackListener.success(commentListData)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // The server's code and message are forwarded unchanged.
                                    callbackListener.failed(resultData.code, resultData.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            // Exceptions from the body, the wrapper or Gson all end as "900".
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody>,
                        t: Throwable
                    ) {
                        BPLogManager.e(tag, "post send viewer comment list data failed : ${t.message}")
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // Offline reporting matches the other methods.
            callbackListener.failed("10001", "")
        }
    }

    /**
     * 댓글 좋아요
     */
    fun postCommentLike(
            reqCommentLike: ReqCommentLike,
        callbackListener: CommentLikeAPICallbackListener
    ) {
        // Same flow, but the result is parsed into CommentLikeData and reported to a
        // CommentLikeAPICallbackListener.
        BPLogManager.i(tag, "comment like request data : $reqCommentLike")
        if (isNetwork) {
            if (retrofitClient != null) {
                BPLogManager.e(tag, "post comment like req data : $reqCommentLike")
                val listDataInterface = retrofitClient.create(CommentListDataInterface::class.java)
                listDataInterface.postCommentLike(reqCommentLike).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            BPLogManager.e(tag, "post send comment like response : $response")
                            if (response.isSuccessful) {
                                val orgData = response.body()!!.string()
                                val resultData = APIResultData(orgData)
                                BPLogManager.e(tag, "post send comment like result data : $resultData")
                                // Only status true with a code of "200" or empty leads to parsing.
                                if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) {
                                    // A null result text parses to null and falls through to the
                                    // "900" branch.
                                    val commentLikeData = GsonBuilder().create().fromJson("${resultData.result}", CommentLikeData::class.java)
                                    if (commentLikeData != null) {
                                        BPLogManager.e(tag, "post send result comment like data : $commentLikeData")
                                        callbackListener.success(commentLikeData)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // A rejected like comes back with the server's own code and
                                    // message, not "900".
                                    callbackListener.failed(resultData.code, resultData.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody>,
                        t: Throwable
                    ) {
                        BPLogManager.e(tag, "post send comment like data failed : ${t.message}")
                        // Transport failures carry no server code, so "900" is used.
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // When the construction-time flag is false, nothing is enqueued.
            callbackListener.failed("10001", "")
        }
    }

    /**
     * 댓글 신고
     */
    fun postCommentReject(
            reqCommentReject: ReqCommentReject,
        callbackListener: CommentRejectAPICallbackListener
    ) {
        // Same flow for a reject request. No second request log comes before the service interface
        // is created.
        BPLogManager.i(tag, "comment reject request data : $reqCommentReject")
        if (isNetwork) {
            if (retrofitClient != null) {
                val listDataInterface = retrofitClient.create(CommentListDataInterface::class.java)
                listDataInterface.postCommentReject(reqCommentReject).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            BPLogManager.e(tag, "post send chapter list response : $response")
                            if (response.isSuccessful) {
                                val orgData = response.body()!!.string()
                                val resultData = APIResultData(orgData)
                                BPLogManager.e(tag, "post send chapter list result data : $resultData")
                                // Same acceptance rule as every other method in this class.
                                if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) {
                                    // The result is parsed into CommentRejectData for a
                                    // CommentRejectAPICallbackListener.
                                    val commentRejectData = GsonBuilder().create().fromJson("${resultData.result}", CommentRejectData::class.java)
                                    if (commentRejectData != null) {
                                        BPLogManager.i(tag, "post send result comment reject data : $commentRejectData")
                                        callbackListener.success(commentRejectData)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // The server's code and message are passed through unchanged.
                                    callbackListener.failed(resultData.code, resultData.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody>,
                        t: Throwable
                    ) {
                        BPLogManager.e(tag, "post send comment reject data failed : ${t.message}")
                        // Only the throwable's message is logged. The listener gets the shared
                        // text.
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // The offline result is "10001" with an empty message.
            callbackListener.failed("10001", "")
        }
    }

    /**
     * 댓글 삭제
     */
    fun postCommentDelete(
            reqCommentDelete: ReqCommentDelete,
        callbackListener: CommentDeleteAPICallbackListener
    ) {
        // Same flow for a delete request, with the result parsed into CommentDeleteData.
        BPLogManager.i(tag, "comment delete request data : $reqCommentDelete")
        if (isNetwork) {
            if (retrofitClient != null) {
                val listDataInterface = retrofitClient.create(CommentListDataInterface::class.java)
                listDataInterface.postCommentDelete(reqCommentDelete).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            BPLogManager.e(tag, "post send comment delete response : $response")
                            if (response.isSuccessful) {
                                val orgData = response.body()!!.string()
                                val resultData = APIResultData(orgData)
                                BPLogManager.e(tag, "post send comment delete result data : $resultData")
                                // A delete counts as successful only with status true and a code
                                // of "200" or empty.
                                if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) {
                                    // Gson maps the result text onto CommentDeleteData. A null
                                    // result text yields null.
                                    val commentDeleteData = GsonBuilder().create().fromJson("${resultData.result}", CommentDeleteData::class.java)
                                    if (commentDeleteData != null) {
                                        BPLogManager.i(tag, "post send result comment delete data : $commentDeleteData")
                                        callbackListener.success(commentDeleteData)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // The server's code and message are forwarded so the caller
                                    // can show the server's reason.
                                    callbackListener.failed(resultData.code, resultData.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            // Any exception during handling becomes "900" with the shared message.
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody>,
                        t: Throwable
                    ) {
                        BPLogManager.e(tag, "post send comment delete failed : ${t.message}")
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // When the construction-time flag is false, the listener is told at once and no
            // request is made.
            callbackListener.failed("10001", "")
        }
    }
}
