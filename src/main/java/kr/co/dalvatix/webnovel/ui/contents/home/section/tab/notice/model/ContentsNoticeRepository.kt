/*
 * Sends the notice list request through Retrofit and reports the outcome to a
 * ContentsNoticeRepositoryCallbackListener. postContentsNoticeList enqueues the call and wraps the
 * raw body in APIResultData. When the status is true and the code is 200 or empty, it parses the
 * result into ContentsNoticeListData with Gson. Other outcomes end in failed with a code: the
 * server's own code, 900 for transport, HTTP or parse errors, or 10001 when there is no network.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqContentsNoticeData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.contents.notice.ContentsNoticeListData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.contents.ContentsHomeDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentsNoticeRepository(val context: Context) {

    private val tag = javaClass.simpleName

    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Checked once, when the repository is built, not on each request; ContentsNoticeModel builds
     * a fresh repository for each load, which keeps this value current.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)

    /**
     * Generic message sent with code 900 whenever there is no usable server message.
     */
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    fun postContentsNoticeList(
        reqContentsNoticeData: ReqContentsNoticeData,
        callbackListener: ContentsNoticeRepositoryCallbackListener
    ) {
        BPLogManager.i(tag, "contents notice request data : $reqContentsNoticeData")
        if (isNetwork) {
            retrofitClient?.let {
                val requestData: Call<ResponseBody> =
                    retrofitClient.create(ContentsHomeDataInterface::class.java).postContentsNotice(reqContentsNoticeData)

                // enqueue returns at once, and the listener is called later from Retrofit's
                // callback, which on Android runs on the main thread.
                requestData.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        try {
                            BPLogManager.e(tag, "post send contents notice response : $response")
                            if (response.isSuccessful) {
                                // Both body()!! and the Gson parse can throw, and the catch below
                                // turns either case into a 900 failure.
                                val apiResultData = APIResultData(response.body()!!.string())

                                BPLogManager.e(
                                    tag,
                                    "post send contents notice result data : $apiResultData"
                                )
                                if (apiResultData.status) {
                                    // An empty code is accepted as success, the same as 200. Any
                                    // other code that comes with a true status, for example 204,
                                    // is passed on unchanged with the server message, and
                                    // ContentsNoticeViewModel reads 204 as an empty list.
                                    if (apiResultData.code == "200" || apiResultData.code.isEmpty()) {
                                        val responseJsonObject = apiResultData.result
                                        // The result is turned into text by string interpolation
                                        // before parsing. A null result becomes the text null,
                                        // which Gson parses to null, so the 900 branch below is
                                        // taken.
                                        val getContentsNoticeListData = GsonBuilder()
                                            .create()
                                            .fromJson(
                                                "$responseJsonObject",
                                                ContentsNoticeListData::class.java
                                            )

                                        if (getContentsNoticeListData != null) {
                                            BPLogManager.i(
                                                tag,
                                                "post send result contents notice data : $getContentsNoticeListData"
                                            )
                                            callbackListener.success(getContentsNoticeListData)
                                        } else {
                                            callbackListener.failed(
                                                "900",
                                                commonFailedMessage
                                            )
                                        }
                                    } else {
                                        callbackListener.failed(
                                            apiResultData.code,
                                            apiResultData.message
                                        )
                                    }
                                } else {
                                    callbackListener.failed(apiResultData.code, apiResultData.message)
                                }
                            } else {
                                // For a non-2xx HTTP status the body is not read, and a generic
                                // 900 failure is reported.
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        BPLogManager.e(
                            tag,
                            "post send contents notice data failed : " + t.message
                        )
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // When offline, no request is made and the message is left empty.
            callbackListener.failed("10001", "")
        }
    }
}
