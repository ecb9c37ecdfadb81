/*
 * Sends the two chapter-list POST requests through Retrofit and reports each outcome to an
 * EpisodeListRepositoryCallbackListener. Both methods take the same path: skip the call when no
 * network was detected, enqueue the request, and parse the body into APIResultData. They then
 * check its status and code and decode its result with Gson into ChapterListData. Success carries
 * a flag that is false for the plain list and true for the last-viewed list. Each failure path
 * ends in failed, with either the server's code and message or a fixed code and the shared failure
 * text.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model

import android.content.Context
import com.google.gson.GsonBuilder
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqChapterListData
import kr.co.dalvatix.webnovel.data.req.ReqLastChapterListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.chapter.ChapterListData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.contents.ContentsHomeDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class EpisodeListRepository(context: Context) {

    private val tag: String = this.javaClass.simpleName
    /**
     * Because of the null-safe calls below, a null client means no request is sent and no callback
     * fires.
     */
    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Checked once at construction, so a repository kept after connectivity changes still uses
     * this value.
     */
    private val isNetwork: Boolean = BPUtil.isConnectedNetwork(context)
    /**
     * Message sent with code "900" on transport, HTTP and parsing failures.
     */
    private var commonFailedMessage: String = context.getString(R.string.text_api_failed)

    /**
     * okhttp 로 전달할 Post 파라미터 설정 ( 챕터 회차 정보 )
     */
    fun postChapterList(reqChapterListData: ReqChapterListData, callbackListener : EpisodeListRepositoryCallbackListener) {
        BPLogManager.i(tag, "chapter list request data : $reqChapterListData")

        // Without network the listener gets failed at once, on the calling thread, with code
        // "10001" and an empty message.
        if(isNetwork) {
            retrofitClient?.create(ContentsHomeDataInterface::class.java)
                ?.postChapterList(reqChapterListData)?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {

                        try {
                            BPLogManager.e(tag, "post send chapter list response : $response")
                            if (response.isSuccessful) {
                                // A successful response with no body throws here and is reported
                                // through the catch as code "900".
                                val responseBody: ResponseBody = response.body()!!
                                val bodyJsonString: String = responseBody.string()
                                val apiResultData = APIResultData(bodyJsonString)
                                BPLogManager.e(tag, "post send chapter list result data : $apiResultData")

                                // Status must be true and the code must be "200" or empty. For
                                // example, status true with code "404" goes to failed with the
                                // server's own code and message.
                                if (apiResultData.status && (apiResultData.code == "200" || apiResultData.code.isEmpty())) {

                                    // fromJson returns null for empty input, which maps to failed
                                    // here. Malformed JSON throws and reaches the catch instead.
                                    val favoriteListData: ChapterListData = GsonBuilder().create().fromJson(apiResultData.result.toString(), ChapterListData::class.java) ?: return callbackListener.failed("900", commonFailedMessage)

                                    BPLogManager.i(tag, "post send chapter list data : $favoriteListData")
                                    // false marks this as the ordinary chapter list, not the
                                    // last-viewed one.
                                    callbackListener.success(favoriteListData, false)
                                } else {
                                    return callbackListener.failed(apiResultData.code, apiResultData.message)
                                }
                            } else {
                                return callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            // Any exception while reading or decoding the body becomes code "900"
                            // with the shared message.
                            return callbackListener.failed("900", commonFailedMessage)

                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post send chapter list data failed : ${t.message}")
                        // Transport errors such as timeouts are logged and reported as code "900".
                        return callbackListener.failed("900", commonFailedMessage)
                    }

                })


        } else {
            return callbackListener.failed("10001", "")
        }
    }

    /**
     * okhttp 로 전달할 Post 파라미터 설정 ( 마지막으로 본 회차 정보 )
     */
    fun postLastChapterList(reqLastChapterListData: ReqLastChapterListData, callbackListener : EpisodeListRepositoryCallbackListener) {

        BPLogManager.i(tag, "last chapter list request data : $reqLastChapterListData")

        if(isNetwork) {
            // Same flow as postChapterList, but the request also carries the last chapter id from
            // EpisodeListModel.getRequestLastChapterListData.
            retrofitClient?.create(ContentsHomeDataInterface::class.java)
                ?.postLastChapterList(reqLastChapterListData)?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {

                        try {
                            BPLogManager.e(tag, "post send chapter list response : $response")
                            if (response.isSuccessful) {
                                val responseBody: ResponseBody = response.body()!!
                                val bodyJsonString: String = responseBody.string()
                                val apiResultData = APIResultData(bodyJsonString)
                                BPLogManager.e(tag, "post send chapter list result data : $apiResultData")

                                if (apiResultData.status && (apiResultData.code == "200" || apiResultData.code.isEmpty())) {

                                    val chapterListData: ChapterListData = GsonBuilder().create().fromJson(apiResultData.result.toString(), ChapterListData::class.java) ?: return callbackListener.failed("900", commonFailedMessage)

                                    BPLogManager.e(tag, "post send result last chapter list data : $chapterListData")
                                    // true signals that this list answers the last-viewed request.
                                    callbackListener.success(chapterListData, true)

                                } else {
                                    return callbackListener.failed(apiResultData.code, apiResultData.message)
                                }
                            } else {
                                return callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            return callbackListener.failed("900", commonFailedMessage)
                        }

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post send last chapter list data failed : ${t.message}")
                        return callbackListener.failed("900", commonFailedMessage)
                    }

                })


        } else {
            // Same immediate offline failure as in postChapterList.
            return callbackListener.failed("10001","")
        }
    }
}
