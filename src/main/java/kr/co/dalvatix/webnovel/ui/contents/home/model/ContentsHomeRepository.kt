/*
 * Fetches the contents home data for a request and reports the outcome through a callback
 * listener. postContentsHomeData sends an asynchronous POST and unwraps the response body with
 * APIResultData. It then parses that result with Gson into ContentsHomeData and calls success.
 * Failures go to failed with either the server's code and message or the generic code 900. Codes
 * 310 and 320 are passed to CommonAPIResultCodeHelper instead, and in those cases the listener is
 * not called at all.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqContentsHomeData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.contents.ContentsHomeData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.contents.ContentsHomeDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class ContentsHomeRepository(val context: Context) {
    private val tag = javaClass.simpleName

    /**
     * When this is null, every request fails at once with code 900.
     */
    private val retrofitClient: Retrofit?
    private val isNetwork: Boolean
    private val commonFailedMessage: String

    fun postContentsHomeData(
        reqContentsHomeData: ReqContentsHomeData,
        callbackListener: ContentsHomeRepositoryCallBackListener
    ) {
        BPLogManager.i(tag, "contents home request data : $reqContentsHomeData")
        // Without a network the call fails with code 10001 and an empty message, so the caller
        // must supply its own wording.
        if (isNetwork) {
            when {
                retrofitClient != null -> {
                    val client = retrofitClient.create(
                        ContentsHomeDataInterface::class.java
                    )
                    val post =
                        client.postContentsHome(reqContentsHomeData)
                    // enqueue returns at once. Retrofit runs these callbacks later, which on
                    // Android is on the main thread by default.
                    post.enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                        ) {
                            try {
                                BPLogManager.e(tag, "post send contents home response : $response")
                                if (response.isSuccessful) {
                                    // A null body throws here. The catch below then reports it as
                                    // code 900.
                                    val resObject =
                                        response.body()!!.string()
                                    val resultData = APIResultData(resObject)
                                    BPLogManager.e(tag,"post send contents home result data : $resultData")
                                    // An empty code counts as success as long as status is true.
                                    // For example, status true with code "" or "200" is parsed,
                                    // while status true with "500" falls to the else branch.
                                    if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) {
                                        // The result is turned into a string before parsing. If it
                                        // is empty or the text null, Gson returns null, and the
                                        // check below turns that into code 900.
                                        val contentsHomeData =
                                            GsonBuilder().create().fromJson(
                                                "${resultData.result}",
                                                ContentsHomeData::class.java
                                            )
                                        if (contentsHomeData != null) {
                                            BPLogManager.e(tag, "post send contents home data : $contentsHomeData")
                                            callbackListener.success(contentsHomeData)
                                        } else {
                                            callbackListener.failed(
                                                "900",
                                                commonFailedMessage
                                            )
                                        }
                                    } else {
                                        // 310 sends the server message and link to the
                                        // service-inspection handler, and 320 shows a
                                        // forced-update dialog. Any other code goes back to the
                                        // caller unchanged.
                                        if (resultData.code == "310") {
                                            CommonAPIResultCodeHelper(context).moveServiceInspection(
                                                resultData.message,
                                                resultData.link
                                            )
                                        } else if (resultData.code == "320") {
                                            CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(
                                                resultData.message
                                            )
                                        } else {
                                            callbackListener.failed(
                                                resultData.code,
                                                resultData.message
                                            )
                                        }
                                    }
                                } else {
                                    callbackListener.failed(
                                        "900",
                                        commonFailedMessage
                                    )
                                }
                            } catch (e: Exception) {
                                // Any exception in the block above, including one thrown from the
                                // listener's success, is reported as failed with code 900.
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }

                        override fun onFailure(
                            call: Call<ResponseBody?>,
                            t: Throwable
                        ) {
                            BPLogManager.e(tag, "post send contents home data failed : " + t.message)
                            // Transport errors are only logged with the throwable's message, and
                            // the caller gets the generic failure message.
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    })
                }

                else -> {
                    callbackListener.failed("900", commonFailedMessage)
                }
            }
        } else {
            callbackListener.failed("10001", "")
        }
    }

    /**
     * The network check runs here just once. Later calls on the same instance keep that result
     * even if connectivity changes, which is why fresh instances are made per access.
     */
    init {
        retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
        isNetwork = BPUtil.isConnectedNetwork(context)
        commonFailedMessage = context.getString(R.string.text_api_failed)
    }
}
