/*
 * Fetches download recommendations for the storage screen from the server and passes them to a
 * DownloadRepositoryListener. Like StorageRepository, it samples connectivity and builds its
 * Retrofit client at construction. It then enqueues the request, unwraps the APIResultData
 * envelope and has Gson parse the result into DownloadRecommentData. Failures carry a code and a
 * message: "10001" with an empty message when offline, "900" with the shared failure text for HTTP
 * errors, missing data, exceptions and transport failures, and otherwise the server's own code and
 * message. Codes 310 and 320 go to CommonAPIResultCodeHelper instead of the listener.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.storage.DownloadRecommentData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.storage.StorageBoxDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadRepository(val context: Context) {
    private val tag = this.javaClass.simpleName
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    private val isNetwork = BPUtil.isConnectedNetwork(this@DownloadRepository.context)
    /**
     * Shared user-facing text for every "900" failure, read once from resources at construction.
     */
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    fun postRecommendDownload(listener: DownloadRepositoryListener) {
        if (isNetwork) {
            if (retrofitClient != null) {
                val apiService = retrofitClient.create(StorageBoxDataInterface::class.java)

                val call = apiService.postStorageDownloadData()
                call.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        try {
                            BPLogManager.e(
                                tag,
                                "storage download recomment response data : $response"
                            )
                            if (response.isSuccessful) {
                                // A null body throws here, and the catch turns it into a "900"
                                // failure.
                                val res = response.body()!!.string()
                                val result = APIResultData(res)
                                BPLogManager.e(
                                    tag,
                                    "post send storage download result data : $result"
                                )
                                // Only status true with code "200" or empty counts as success; for
                                // example, status true with code "500" reports "500" with the
                                // server message.
                                if (result.status && (result.code == "200" || result.code.isEmpty())) {
                                    val gson = GsonBuilder().create()
                                    val strResult = result.result.toString()
                                    BPLogManager.e(
                                        tag,
                                        "strResult Data : $strResult"
                                    )

                                    val recommentData =
                                        gson.fromJson(strResult, DownloadRecommentData::class.java)

                                    // Gson can yield null for the result text; that case becomes a
                                    // "900" failure rather than a success.
                                    if (recommentData != null) {
                                        BPLogManager.e(
                                            tag,
                                            "post storage download recomment data : $recommentData"
                                        )
                                        // The listener receives only the recomment field, not the
                                        // whole parsed object; if that field is null, the
                                        // exception lands in the catch as a "900" failure.
                                        listener!!.success(recommentData!!.recomment!!)
                                    } else {
                                        listener!!.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // Code 310 opens the service-inspection flow with the server
                                    // message and link, and 320 shows a forced-update dialog; in
                                    // both cases the listener is not called.
                                    if (result.code == "310") {
                                        val commonAPIResultHelper =
                                            CommonAPIResultCodeHelper(this@DownloadRepository.context)
                                        commonAPIResultHelper.moveServiceInspection(
                                            result.message,
                                            result.link
                                        )
                                    } else if (result.code == "320") {
                                        val commonAPIResultHelper =
                                            CommonAPIResultCodeHelper(this@DownloadRepository.context)
                                        commonAPIResultHelper.forceUpdateAlertDialog(result.message)
                                    } else {
                                        listener!!.failed(result.code, result.message)
                                    }
                                }
                            } else {
                                listener!!.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            listener!!.failed("900", commonFailedMessage)
                        }
                    }

                    // Transport failures such as timeouts have no HTTP response, so they map to
                    // "900".
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        BPLogManager.e(
                            tag,
                            "post send storage download recomment data failed : " + t.message
                        )
                        listener!!.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // "10001" with an empty message marks the offline case, which is checked before any
            // request is made.
            listener!!.failed("10001", "")
        }
    }
}
