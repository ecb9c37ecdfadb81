/*
 * Sends the midnight-sale request through Retrofit and turns the raw response into a
 * PromotionGetMidnight or an error for the listener. postGetMidnight enqueues the call
 * asynchronously. The Retrofit callback reads the body as text, wraps it in APIResultData, checks
 * status and code, and then parses the result with Gson. Each outcome reaches the listener through
 * success or failed.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion

import android.content.Context
import com.google.gson.GsonBuilder
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqGetPromotionMidnight
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.promotion.PromotionGetMidnight
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.promotion.PromotionDataInterface
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * PromotionRepository
 */
class PromotionRepository constructor(context: Context) {

    private val tag = javaClass.simpleName
    /**
     * Can be null. In that case the safe calls below skip the request, and the listener is never
     * called.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * failedMessage and resultCode are instance fields shared by every call on this repository. A
     * failure therefore reports the latest code and message set by any earlier response, or these
     * defaults if none has been set yet.
     */
    private var failedMessage = context.getString(R.string.text_api_failed)
    private var resultCode = "900"

    /**
     * getPostMidnight
     */
    fun postGetMidnight(
        reqGetPromotionMidnight: ReqGetPromotionMidnight,
        callbackListener: GetPromotionMidnightCallbackListener
    ) {
        BPLogManager.i(tag, "get midnight request data : $reqGetPromotionMidnight")
        retrofitClient?.create(PromotionDataInterface::class.java)
            ?.postGetPromotionMidnight(reqGetPromotionMidnight)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    BPLogManager.e(tag, "post get midnight response : $response")

                    var isFailed = false

                    // A failure is reported when the HTTP call is unsuccessful, the body is null,
                    // status is false, the code is non-empty and not "200", Gson returns null, or
                    // reading or parsing throws.
                    if (response.isSuccessful) {
                        val responseBody = response.body()

                        if (responseBody != null) {
                            try {
                                val strResult = responseBody.string()
                                val apiResultData = APIResultData(strResult)

                                BPLogManager.i(tag, "api result data : $apiResultData")

                                if (apiResultData.status) {
                                    // The code is stored only when status is true. With status
                                    // false, the failure carries whatever code was stored earlier,
                                    // starting at 900.
                                    resultCode = apiResultData.code

                                    // An empty code is treated like 200. For example, code "404"
                                    // takes the server message and reports failed("404", message),
                                    // while code "" goes on to parsing.
                                    if (apiResultData.code != "200" && apiResultData.code.isNotEmpty()) {
                                        isFailed = true
                                        failedMessage = apiResultData.message
                                    } else {
                                        val gson = GsonBuilder().create()
                                        val strResultData = apiResultData.result.toString()
                                        BPLogManager.e(tag, "strResult Data : $strResultData")

                                        val getPromotionMidnight = gson.fromJson(
                                            strResultData,
                                            PromotionGetMidnight::class.java
                                        )

                                        if (getPromotionMidnight != null) {
                                            BPLogManager.e(
                                                tag,
                                                "get midnight data : $getPromotionMidnight"
                                            )
                                            callbackListener.success(getPromotionMidnight)
                                        } else {
                                            isFailed = true
                                        }
                                    }
                                } else {
                                    isFailed = true
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(tag, "post get midnight data e : ${e.message}")
                                isFailed = true
                            }
                        } else {
                            isFailed = true
                        }
                    } else {
                        isFailed = true
                    }

                    if (isFailed) {
                        callbackListener.failed(resultCode, failedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post get midnight data failed : ${t.message}")

                    // A null throwable message becomes the text "null" through toString, and it
                    // also replaces failedMessage for later calls.
                    failedMessage = t.message.toString()

                    callbackListener.failed(resultCode, failedMessage)
                }
            })
    }
}
