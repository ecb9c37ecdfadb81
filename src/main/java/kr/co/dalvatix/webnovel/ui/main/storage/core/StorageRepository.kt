/*
 * Asks the server whether this device, identified by its UUID, is registered, and reports the
 * answer through a RegDeviceStatusListener. The repository reads connectivity and builds its
 * Retrofit client when it is constructed. postRegDeviceStatus then sends the request
 * asynchronously with enqueue. The response body is parsed into an APIResultData envelope, Gson
 * turns its result part into DeviceStatusData, and the regist flag of that data goes to success.
 * Offline state, HTTP errors, envelope errors, exceptions and transport failures all end in
 * failed.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.core

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqRegDeviceStatus
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.device.DeviceStatusData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.device.DeviceDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StorageRepository(val context: Context) {
    private val tag = this.javaClass.simpleName
    /**
     * getClient can return null, which the request path checks before creating the service.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Connectivity is sampled once, when the repository is built; because StorageModel creates a
     * repository per call, each request sees the state at its own start.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(this@StorageRepository.context)
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    fun postRegDeviceStatus(listener: RegDeviceStatusListener) {
        // Without a network no request is made, and failed is called at once on the caller's
        // thread.
        if (isNetwork) {
            if (retrofitClient != null) {
                val apiService = retrofitClient.create(DeviceDataInterface::class.java)
                // The request body carries only the device UUID from BPUtil.
                val reqRegDeviceStatus = ReqRegDeviceStatus(
                    BPUtil.getDeviceUUID(this@StorageRepository.context)
                )
                BPLogManager.i(
                    tag,
                    "req Reg Device Status : " + reqRegDeviceStatus
                )

                val call = apiService.postRegDeviceStatus(reqRegDeviceStatus)
                // enqueue returns immediately, and Retrofit on Android delivers onResponse and
                // onFailure on the main thread.
                call.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        try {
                            BPLogManager.i(
                                tag,
                                "storage Reg Device Status  : $response"
                            )
                            if (response.isSuccessful) {
                                // A null body throws here, and the catch below turns that into
                                // failed, as it does for any parse error.
                                val res = response.body()!!.string()
                                val result = APIResultData(res)
                                BPLogManager.e(
                                    tag,
                                    "post send storage Reg Device Status data : $result"
                                )
                                // The envelope counts as a success only if status is true and code
                                // is "200" or empty; for example, status true with code "500" goes
                                // to failed.
                                if (result.status && (result.code == "200" || result.code.isEmpty())) {
                                    val gson = GsonBuilder().create()
                                    val strResult = result.result.toString()
                                    BPLogManager.e(
                                        tag,
                                        "strResult Data : $strResult"
                                    )

                                    // Gson maps the result JSON onto DeviceStatusData; when it
                                    // yields null, success is not called and the path ends in
                                    // failed.
                                    val regDeviceStatusData =
                                        gson.fromJson(strResult, DeviceStatusData::class.java)

                                    if (regDeviceStatusData != null) {
                                        BPLogManager.e(
                                            tag,
                                            "post storage download Reg Device Status data : $regDeviceStatusData"
                                        )
                                        // regist is forwarded as the registration answer.
                                        listener!!.success(regDeviceStatusData.regist)
                                    } else {
                                        if (result.code == "310") {
                                            val commonAPIResultHelper =
                                                CommonAPIResultCodeHelper(this@StorageRepository.context)
                                            commonAPIResultHelper.moveServiceInspection(
                                                result.message,
                                                result.link
                                            )
                                        } else if (result.code == "320") {
                                            val commonAPIResultHelper =
                                                CommonAPIResultCodeHelper(this@StorageRepository.context)
                                            commonAPIResultHelper.forceUpdateAlertDialog(result.message)
                                        } else {
                                            listener!!.failed()
                                        }
                                    }
                                } else {
                                    listener!!.failed()
                                }
                            } else {
                                listener!!.failed()
                            }
                        } catch (e: Exception) {
                            listener!!.failed()
                        }
                    }

                    // Called for transport problems such as timeouts, where no HTTP response
                    // exists; the message is logged before failed is called.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        BPLogManager.e(
                            tag,
                            "post send storage download Reg Device Status data failed : " + t.message
                        )
                        listener!!.failed()
                    }
                })
            }
        } else {
            listener!!.failed()
        }
    }
}
