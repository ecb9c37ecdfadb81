/*
 * Sends three interest-related POST requests through Retrofit's CommonDataInterface and reports
 * each outcome to a listener's success or failed method. Each call is enqueued asynchronously, so
 * results arrive later in Retrofit's callback. A 2xx body is read as APIResultData and accepted
 * when status is true and code is "200" or empty. The fields resultCode and failedMessage are
 * shared by all three methods and persist between calls, so a failure can report a code or message
 * left by an earlier request on the same instance.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model

import android.content.Context
import com.google.gson.GsonBuilder
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqInterestIdListData
import kr.co.dalvatix.webnovel.data.req.ReqInterestListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.interest.InterestListData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.common.CommonDataInterface
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * genre choice repository(data api, db 등과 관련된 동작)
 */
class GenreChoiceRepository (val context: Context){
    private val tag = this.javaClass.simpleName
    /**
     * May be null; every method reaches it through safe calls, so a null client means no request
     * is sent and the listener is never called.
     */
    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Reported on every non-transport failure; onFailure overwrites it and the new text stays for
     * later calls on this instance.
     */
    private var failedMessage = context.getString(R.string.text_api_failed)
    /**
     * Initial code reported when a request fails before any server code has been read.
     */
    private var resultCode = "900"


    /**
     * 관심 선택 list data api
     * @param reqInterestListData ReqInterestListData
     * @param callbackListener InterestListAPIListener
     */
    fun postInterestListData(reqInterestListData: ReqInterestListData, callbackListener: InterestListAPIListener) {
        BPLogManager.i(tag, "request interest list : ${reqInterestListData}")
        // Local flag captured by the callback; every failure branch sets it so that failed is
        // called once, after all checks.
        var isFailed = false
        retrofitClient?.create(CommonDataInterface::class.java)
            ?.postInterestList(reqInterestListData)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                BPLogManager.e(tag, "api interest list response : ${response}")
                if (response.isSuccessful) { //200번대 response 성공
                    // If the body is null, this block is skipped and isFailed stays false, so
                    // neither success nor failed is called.
                    response.body()?.let { body ->
                        try {
                            val json = APIResultData(body.string())
                            if (json.status) {
                                // Stored before the check so that failed reports the server's
                                // code; for example, code "401" leads to failed("401",
                                // failedMessage).
                                resultCode = json.code
                                if (resultCode == "200" || resultCode.isEmpty()) {
                                    // Gson returns null for an empty or "null" result string,
                                    // which is handled as a failure below.
                                    val interestListData =
                                        GsonBuilder().create()
                                            .fromJson(
                                                json.result.toString(),
                                                InterestListData::class.java
                                            )
                                    if (interestListData != null) {
                                        BPLogManager.i(tag, "interest list data : ${interestListData}")
                                        // Success runs inside the try, so if the listener throws
                                        // here, the catch also sends failed after success was
                                        // already called.
                                        callbackListener.success(interestListData)
                                    } else {
                                        isFailed = true
                                    }
                                } else {
                                    isFailed = true
                                }
                            } else {
                                isFailed = true
                            }
                        } catch (e: Exception) {
                            // Covers errors from reading the body, from APIResultData and from
                            // Gson, turning any of them into one failed call.
                            BPLogManager.e(tag, "interest list api data parsing error : ${e.message}")
                            isFailed = true
                        }
                    }
                } else {
                    // A non-2xx status keeps whatever resultCode the field already holds, which is
                    // "900" or a code from an earlier response.
                    isFailed = true
                }
                if(isFailed) {
                    callbackListener.failed(resultCode, failedMessage)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                BPLogManager.e(tag, "post interest list api failed : ${t.message}")
                // A null throwable message becomes the text "null" through toString.
                failedMessage = t.message.toString()
                callbackListener.failed(resultCode, failedMessage)
            }
        })
    }

    /**
     * 관심 장르 선택 결과 post response api
     * @param reqInterestIdListData ReqInterestIdListData
     * @param callbackListener InterestSetAPIListener
     */
    fun postSetInterestData(reqInterestIdListData: ReqInterestIdListData, callbackListener: InterestSetAPIListener) {
        // Works like postInterestListData, except that the parsed result is only checked and
        // logged, and success receives no data.
        BPLogManager.i(tag, "request set interest id list : ${reqInterestIdListData}")
        var isFailed = false
        retrofitClient?.create(CommonDataInterface::class.java)
            ?.postSetInterestData(reqInterestIdListData)?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    BPLogManager.e(tag, "api set interest response : ${response}")
                    if (response.isSuccessful) { //200번대 response 성공
                        response.body()?.let { body ->
                            try {
                                // The body is read into a string once so it can be logged and then
                                // parsed, since the stream cannot be read twice.
                                val jsonObject = body.string()
                                BPLogManager.i(tag, "jsonObject : ${jsonObject}")
                                val json = APIResultData(jsonObject)
                                if (json.status) {
                                    resultCode = json.code
                                    // Uses the same acceptance rule as the list request: code
                                    // "200" or an empty code.
                                    if (resultCode == "200" || resultCode.isEmpty()) {
                                        val interestListData =
                                            GsonBuilder().create()
                                                .fromJson(
                                                    json.result.toString(),
                                                    InterestListData::class.java
                                                )
                                        // A null parse result counts as a failure even though the
                                        // server reported success.
                                        if (interestListData != null) {
                                            BPLogManager.i(tag, "interest list data : ${interestListData}")
                                            // No data is passed on, so callers learn only that the
                                            // save was accepted.
                                            callbackListener.success()
                                        } else {
                                            isFailed = true
                                        }
                                    } else {
                                        isFailed = true
                                    }
                                } else {
                                    isFailed = true
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(tag, "set interest api data parsing error : ${e.message}")
                                isFailed = true
                            }
                        }
                    } else {
                        isFailed = true
                    }
                    if(isFailed) {
                        callbackListener.failed(resultCode, failedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post set interest api failed : ${t.message}")
                    failedMessage = t.message.toString()
                    callbackListener.failed(resultCode, failedMessage)
                }
            })
    }

    /**
     * 관심 장르 선택 입력된 데이터 reset
     * @param callbackListener InterestSetAPIListener
     */
    fun postResetInterestData(callbackListener: InterestSetAPIListener) {
        // Sends postInterestDelete with no request body to clear the saved selection.
        BPLogManager.i(tag, "request reset interest")
        var isFailed = false
        retrofitClient?.create(CommonDataInterface::class.java)
            ?.postInterestDelete()?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    BPLogManager.e(tag, "api set interest response : ${response}")
                    if (response.isSuccessful) { //200번대 response 성공
                        response.body()?.let { body ->
                            try {
                                // The result payload is never parsed; status and code alone decide
                                // success.
                                val json = APIResultData(body.string())
                                if (json.status) {
                                    resultCode = json.code
                                    if (resultCode == "200" || resultCode.isEmpty()) {
                                        // This sits inside the try as well, so an exception thrown
                                        // by the listener is caught and also reported through
                                        // failed.
                                        callbackListener.success()
                                    } else {
                                        isFailed = true
                                    }
                                } else {
                                    isFailed = true
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(tag, "set interest api data parsing error : ${e.message}")
                                isFailed = true
                            }
                        }
                    } else {
                        // Non-2xx responses go to failed with the current shared resultCode and
                        // failedMessage.
                        isFailed = true
                    }
                    if(isFailed) {
                        callbackListener.failed(resultCode, failedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post set interest api failed : ${t.message}")
                    // Overwrites the shared message, so later failures of any of the three methods
                    // also report this transport error text.
                    failedMessage = t.message.toString()
                    callbackListener.failed(resultCode, failedMessage)
                }
            })
    }
}
