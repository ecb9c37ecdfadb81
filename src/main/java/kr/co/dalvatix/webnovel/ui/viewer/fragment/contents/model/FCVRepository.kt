/*
 * Sends the first-view request through Retrofit and turns the outcome into a call on a
 * FirstViewAPIListener. The network state and the Retrofit client are read once when the
 * repository is built, and every later postFirstView call reuses them. A response counts as
 * success only when the HTTP call succeeds, the parsed result has status true with code 200 or
 * empty, and its result payload deserialises into FirstViewData; other outcomes report failure
 * codes.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model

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

class FCVRepository(val context: Context) {

    private var tag = javaClass.simpleName

    /**
     * May be null, in which case postFirstView calls neither listener method.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Evaluated once at construction, not per request.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)

    /**
     * Message sent with every locally produced failure code 900.
     */
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    /**
     * Without a network it fails at once with code 10001 and an empty message; otherwise the
     * result arrives later through Retrofit's enqueue callback.
     */
    fun postFirstView(reqFirstViewData: ReqContentsFirstViewData, listener: FirstViewAPIListener) {

        BPLogManager.i(tag, "first view request data : " + reqFirstViewData.toString())
        if(isNetwork) {
            if (retrofitClient != null) {
                retrofitClient.create(ContentsViewerDataInterface::class.java).postFirstViewData(reqFirstViewData)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            try {
                                BPLogManager.e(tag, "post send first view response : $response")
                                if (response.isSuccessful) {
                                    val strBody = response.body()!!.string()
                                    val result = APIResultData(strBody)
                                    BPLogManager.e(tag, "post send first view result data : ${result}")
                                    // An empty code is accepted like 200; any other code, or a
                                    // status that is not true, is passed on with the server's own
                                    // code and message.
                                    if (result.status == true && (result.code.equals("200") || result.code.isEmpty())) {
                                        // The result field is turned back into a string and parsed
                                        // by Gson; a null parse result is reported as failure 900.
                                        val tData = GsonBuilder().create().fromJson(result.result.toString(), FirstViewData::class.java)
                                        if (tData != null) {
                                            BPLogManager.i(tag, "first view data : ${tData}")
                                            listener.success(tData)
                                        } else {
                                            listener.failed("900", commonFailedMessage)
                                        }
                                    } else {
                                        listener.failed(result.code, result.message)
                                    }
                                } else {
                                    listener.failed("900", commonFailedMessage)
                                }
                            } catch (e: Exception) {
                                // Any exception while reading or parsing, including a missing
                                // body, is reported as failure 900.
                                listener.failed("900", commonFailedMessage)
                            }
                        }

                        // Transport errors map to the same failure 900 as unsuccessful responses.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            BPLogManager.e(tag, "post send first view data failed : ${t.message}")
                            listener.failed("900", commonFailedMessage)
                        }
                    })
            }
        } else {
            listener.failed("10001", "")
        }
    }
}
