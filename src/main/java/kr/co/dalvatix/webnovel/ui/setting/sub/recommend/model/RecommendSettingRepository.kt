/*
 * Asks the server for the user's onboarding status and sends the answer to a
 * RecommendSettingAPICallbackListener. postIsRecommendSetting queues the request on the Retrofit
 * client built at construction time, and the answer arrives later in onResponse or onFailure. The
 * raw body is wrapped in APIResultData, its result part is turned back into text, and Gson reads
 * that text as OnBordingStatusData. On success the listener gets the status flag; on failure it
 * gets either the server's message or a generic message from resources.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.recommend.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.my.OnBordingStatusData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.common.CommonDataInterface

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class RecommendSettingRepository(val context: Context) {
    private val tag = javaClass.simpleName

    /**
     * Built once per repository; all requests from this instance share this client.
     */
    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Generic text used for every failure that has no server message: transport errors, parse
     * errors, a missing body or a false status.
     */
    private var failedMessage: String = context.getString(R.string.text_api_failed)

    fun postIsRecommendSetting(callbackListener: RecommendSettingAPICallbackListener) {
        retrofitClient?.let {
            BPLogManager.e(tag, "post is interest status api")
            // A new service proxy is made on every call; the request is queued, so this method
            // returns before any callback fires.
            val dataInterface: CommonDataInterface = it.create<CommonDataInterface>(CommonDataInterface::class.java)
            dataInterface.postInterestStatus().enqueue(object : Callback<ResponseBody?> {

                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    BPLogManager.e(tag, "post send interest status response : $response")
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // Catches anything thrown while reading the body, building
                            // APIResultData or parsing with Gson, and reports it as the generic
                            // failure. The body can only be read once by it.string().
                            try {
                                val result: APIResultData = APIResultData(it.string())
                                BPLogManager.e(tag, "api result data : $result")
                                if (result.status) {
                                    // A code of "200" or an empty code counts as success. For
                                    // example, status true with code "401" skips parsing and
                                    // passes the server's own message to failed.
                                    if (result.code == "200" || result.code.isEmpty()) {
                                        val gson = GsonBuilder().create()
                                        val strResult = result.result.toString()
                                        BPLogManager.e(tag, "strResult Data : $strResult")
                                        // Gson re-reads the result's string form as
                                        // OnBordingStatusData; a null result is reported as the
                                        // generic failure.
                                        val userData: OnBordingStatusData? = gson.fromJson(strResult, OnBordingStatusData::class.java)
                                        userData?.let { status ->
                                            BPLogManager.e(tag, "post send interest status data : $status")
                                            callbackListener.success(status.onbording_status)
                                        } ?: run {
                                            callbackListener.failed(failedMessage)
                                        }
                                    } else {
                                        callbackListener.failed(result.message)
                                    }
                                } else {
                                    callbackListener.failed(failedMessage)
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(tag, "post send interest status data e : ${e.message}")
                                callbackListener.failed(failedMessage)
                            }
                        } ?: run {
                            // Reached when a response reports success but carries no body.
                            callbackListener.failed(failedMessage)
                        }
                    }
                }

                // Network or conversion errors from Retrofit land here.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag, "post send interest status data failed : ${t.message}")
                    callbackListener.failed(failedMessage)
                }

            })
        }
    }
}
