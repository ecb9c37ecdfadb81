/*
 * Wraps three device endpoints (list, delete and register) in asynchronous Retrofit calls and
 * reports each outcome to a DeviceManagerAPICallbackListener. Each method follows the same path:
 * it builds the DeviceDataInterface service from this instance's Retrofit client, enqueues the
 * request, and wraps the raw body in APIResultData. When status is true and the code is "200" or
 * empty, it parses result with Gson into DeviceListData and passes that to success. Every other
 * branch ends in failed, with either the server's code or the fixed code "900". If the Retrofit
 * client is null, a method sends nothing and never calls the listener.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.device.model

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqDeviceDeleteData
import kr.co.dalvatix.webnovel.data.req.ReqDeviceListData
import kr.co.dalvatix.webnovel.data.req.ReqRegDeviceData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.device.DeviceListData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.device.DeviceDataInterface

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Each instance calls RetrofitClient.getClient once, at construction, and DeviceManagerModel
 * creates a new instance on every access to its repository property.
 */
class DeviceManagerRepository(val context: Context) {
    private val tag = javaClass.simpleName
    /**
     * Nullable: each post method runs only inside let on this value, so a null client turns every
     * call into a no-op with no callback.
     */
    private val retrofitClient: Retrofit? =
        RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)

    /**
     * Read once at construction and reused as the message for every failure that carries no usable
     * server message.
     */
    private var failedMessage = context.getString(R.string.text_api_failed)

    /**
     * Requests the device list for the given request data; the result reaches the listener later,
     * from Retrofit's callback, never as a return value.
     */
    fun postDeviceListData(
        reqDeviceListData: ReqDeviceListData,
        callbackListener: DeviceManagerAPICallbackListener
    ) {
        // With no client, nothing below runs and the listener is never called, so a caller waiting
        // on a callback would wait indefinitely.
        retrofitClient?.let { retrofit ->
            BPLogManager.e(tag, "post send device list $reqDeviceListData")
            // A new service proxy is created on every call rather than kept in a field.
            val api = retrofit.create(
                DeviceDataInterface::class.java
            )
            // enqueue runs the request asynchronously, so this method returns before either
            // callback method fires.
            api.postDeviceList(reqDeviceListData).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    BPLogManager.e(tag, "post send device list response : $response")
                    // A non-2xx HTTP status skips body parsing entirely and reports code "900"
                    // with failedMessage.
                    if (response.isSuccessful) {
                        // A successful response with a null body skips this block and reaches the
                        // run branch below, which also reports "900".
                        response.body()?.let {
                            try {
                                // string() reads the whole body stream once; only the parsed
                                // APIResultData is used from here on.
                                val result = APIResultData(it.string())
                                BPLogManager.e(tag, "api result data : $result")
                                // A false status sends the listener the server's code but the
                                // local failedMessage, whereas delete and register forward
                                // result.message in this case.
                                if (result.status) {
                                    // An empty code is accepted the same as "200". For example,
                                    // status true with code "" goes on to parse, while status true
                                    // with code "401" skips to the else branch and forwards the
                                    // server's code and message.
                                    if (result.code == "200" || result.code.isEmpty()) {
                                        val gson: Gson =
                                            GsonBuilder().create()
                                        // result.result is turned into text through a string
                                        // template, and that text is what Gson parses; a null
                                        // result becomes the text "null".
                                        val strResultData = "${result.result}"
                                        BPLogManager.e(tag, "strResult Data : $strResultData")
                                        val postDeviceListData = gson.fromJson<DeviceListData>(
                                            strResultData,
                                            DeviceListData::class.java
                                        )
                                        // Gson returns null for empty input or the JSON literal
                                        // null, so that case becomes failure "900" rather than a
                                        // success call with null.
                                        if (postDeviceListData != null) {
                                            BPLogManager.e(
                                                tag,
                                                "post send device list data : $postDeviceListData"
                                            )
                                            callbackListener.success(postDeviceListData)
                                        } else {
                                            callbackListener.failed("900", failedMessage)
                                        }
                                    } else {
                                        callbackListener.failed(result.code, result.message)
                                    }
                                } else {
                                    callbackListener.failed(result.code, failedMessage)
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(
                                    tag,
                                    "post send device list data e : ${e.message}"
                                )
                                callbackListener.failed("900", failedMessage)
                            }
                        }?: run {
                            callbackListener.failed("900", failedMessage)
                        }
                    } else {
                        callbackListener.failed("900", failedMessage)
                    }
                }

                // Network errors and a cancelled call arrive here instead of onResponse, and they
                // are reported the same way as a failed HTTP status.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post send alarm device list failed : ${t.message}")
                    callbackListener.failed("900", failedMessage)
                }
            })
        }
    }

    /**
     * Asks the server to delete a device; a successful reply is also parsed as DeviceListData and
     * passed to success, so the listener type is shared with the list call.
     */
    fun postDeviceDelete(
        reqDeviceDeleteData: ReqDeviceDeleteData,
        callbackListener: DeviceManagerAPICallbackListener
    ) {
        // The same rule as the list call: a null client sends nothing and gives no callback.
        retrofitClient?.let { retrofit ->
            BPLogManager.e(tag, "post send device delete")
            val api = retrofit.create(
                DeviceDataInterface::class.java
            )
            api.postDeviceDelete(reqDeviceDeleteData).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    BPLogManager.e(tag, "post send device delete response : $response")
                    // The HTTP-level checks match postDeviceListData: a non-2xx status or a null
                    // body both report "900".
                    if (response.isSuccessful) {
                        response.body()?.let {
                            try {
                                val result = APIResultData(it.string())
                                BPLogManager.e(tag, "api result data : $result")
                                if (result.status) {
                                    // The acceptance rule is the same as for the list call: status
                                    // true and a code of "200" or empty.
                                    if (result.code == "200" || result.code.isEmpty()) {
                                        val gson: Gson =
                                            GsonBuilder().create()
                                        val strResultData = "${result.result}"
                                        BPLogManager.e(tag, "strResult Data : $strResultData")
                                        val postDeviceListData = gson.fromJson<DeviceListData>(
                                            strResultData,
                                            DeviceListData::class.java
                                        )
                                        // A null parse result, for example from an empty result
                                        // string, reports "900" instead of calling success.
                                        if (postDeviceListData != null) {
                                            BPLogManager.e(
                                                tag,
                                                "post send device delete data : $postDeviceListData"
                                            )
                                            callbackListener.success(postDeviceListData)
                                        } else {
                                            callbackListener.failed("900", failedMessage)
                                        }
                                    } else {
                                        callbackListener.failed(result.code, result.message)
                                    }
                                } else {
                                    // Unlike the list call, a false status here forwards the
                                    // server's own message along with its code.
                                    callbackListener.failed(result.code, result.message)
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(
                                    tag,
                                    "post send device delete data e : ${e.message}"
                                )
                                callbackListener.failed("900", failedMessage)
                            }
                        }?: run {
                            callbackListener.failed("900", failedMessage)
                        }
                    } else {
                        callbackListener.failed("900", failedMessage)
                    }
                }

                // Transport failures report "900" with the local message, matching the other two
                // methods.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post send alarm device delete failed : ${t.message}")
                    callbackListener.failed("900", failedMessage)
                }
            })
        }
    }

    /**
     * Registers the device described by ReqRegDeviceData, as built by
     * DeviceManagerModel.reqRegDeviceData; the reply is parsed as DeviceListData, and the branches
     * match postDeviceDelete.
     */
    fun postDeviceRegister(
        reqRegDeviceData: ReqRegDeviceData,
        callbackListener: DeviceManagerAPICallbackListener
    ) {
        // Without a client, no request is sent and the listener is never called.
        retrofitClient?.let { retrofit ->
            BPLogManager.e(tag, "post send device delete")
            val api = retrofit.create(
                DeviceDataInterface::class.java
            )
            api.postDeviceRegister(reqRegDeviceData).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    BPLogManager.e(tag, "post send device register response : $response")
                    // A non-2xx status and a null body both end in failure "900", as in the other
                    // methods.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            try {
                                val result = APIResultData(it.string())
                                BPLogManager.e(tag, "api result data : $result")
                                if (result.status) {
                                    // The request succeeds only when status is true and the code
                                    // is "200" or empty; any other code forwards the server's code
                                    // and message.
                                    if (result.code == "200" || result.code.isEmpty()) {
                                        val gson: Gson =
                                            GsonBuilder().create()
                                        val strResultData = "${result.result}"
                                        BPLogManager.e(tag, "strResult Data : $strResultData")
                                        val postDeviceListData = gson.fromJson<DeviceListData>(
                                            strResultData,
                                            DeviceListData::class.java
                                        )
                                        // A null DeviceListData from Gson reports "900" instead of
                                        // calling success.
                                        if (postDeviceListData != null) {
                                            BPLogManager.e(
                                                tag,
                                                "post send device register data : $postDeviceListData"
                                            )
                                            callbackListener.success(postDeviceListData)
                                        } else {
                                            callbackListener.failed("900", failedMessage)
                                        }
                                    } else {
                                        callbackListener.failed(result.code, result.message)
                                    }
                                } else {
                                    // A false status forwards result.code and result.message, as
                                    // postDeviceDelete does.
                                    callbackListener.failed(result.code, result.message)
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(
                                    tag,
                                    "post send device register data e : ${e.message}"
                                )
                                callbackListener.failed("900", failedMessage)
                            }
                        }?: run {
                            callbackListener.failed("900", failedMessage)
                        }
                    } else {
                        callbackListener.failed("900", failedMessage)
                    }
                }

                // Network errors and cancellation report "900" with the local failure text.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post send alarm device register failed : ${t.message}")
                    callbackListener.failed("900", failedMessage)
                }
            })
        }
    }
}
