/*
 * Sends the first-view request for a work and reports the result through a
 * FirstViewCallbackListener. The request is queued with Retrofit, and the reply is read as a
 * result envelope whose result field is parsed by Gson into FirstViewData. Network state and the
 * client are fixed when the object is built, so a repository reflects connectivity at that moment.
 * Failures reach the listener as codes: "900" for transport, HTTP or parse problems, the server's
 * own code for rejected requests, and "10001" when there is no network.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqContentsFirstViewData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.viewer.FirstViewData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.viewer.ContentsViewerDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentViewerRepository(val context: Context) {

    private var tag = this.javaClass.simpleName

    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    private val isNetwork = BPUtil.isConnectedNetwork(context)
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    /**
     * The listener is called once, asynchronously, from the Retrofit callback; with no network it
     * is called at once, before this method returns.
     */
    fun postFirstView(reqFirstViewData: ReqContentsFirstViewData, callbackListener: FirstViewCallbackListener) {
        BPLogManager.i(tag, "first view request data : $reqFirstViewData")

        if (isNetwork) {
            if (retrofitClient != null) {
                val callFirstViewResponse = retrofitClient.create(ContentsViewerDataInterface::class.java).postFirstViewData(reqFirstViewData)
                callFirstViewResponse.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            BPLogManager.e(tag, "post send first view response : $response")
                            if (response.isSuccessful) {
                                // A null body fails at the !! and reaches the catch below, which
                                // reports "900".
                                val result = APIResultData(response.body()!!.string())
                                BPLogManager.e(tag, "post send first view result data : $result")

                                // An empty code counts as success together with "200", as long as
                                // status is true.
                                if (result.status && (result.code == "200" || result.code.isEmpty())) {
                                    val gson = GsonBuilder().create()
                                    // The result is turned into a string first, so Gson parses its
                                    // text form; malformed JSON throws and is reported as "900" by
                                    // the catch.
                                    val data = gson.fromJson("${result.result}", FirstViewData::class.java)

                                    if (data != null) {
                                        BPLogManager.i(tag, "first view data : $data")
                                        callbackListener.success(data)

                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // The server's own code and message are passed through
                                    // unchanged.
                                    callbackListener.failed(result.code, result.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }

                        } catch (ex: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post send first view data failed : ${t.message}")
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // No network is reported with code "10001" and an empty message, leaving the wording
            // to the caller.
            callbackListener.failed("10001", "")
        }
    }
}
