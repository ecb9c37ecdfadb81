/*
 * Sends FCM-related requests to the backend through a Retrofit client built for each repository
 * instance. postFCMRegister posts token registration data and reports the outcome at most once per
 * response through FCMRegisterListener. postPushClick posts a click count and only logs the
 * result. Both calls run asynchronously and share the resultCode and failedMessage fields, so
 * state left by one call on an instance carries into the next.
 */
package kr.co.dalvatix.webnovel.service.fcm

import android.content.Context

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqFCMRegData
import kr.co.dalvatix.webnovel.data.req.ReqPushClickData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.auth.FCMRegDataInterface

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class FCMRepository (val context: Context) {
    val tag: String = javaClass.simpleName

    /**
     * Starts at "900" and is replaced only when a response has status true. A network failure or
     * HTTP error therefore reports "900" unless an earlier call on this instance stored another
     * code.
     */
    private var resultCode: String = "900"
    /**
     * Default failure text. onFailure replaces it with the exception message, and later failures
     * on this instance reuse that text.
     */
    private var failedMessage: String = context.getString(R.string.text_api_failed)

    /**
     * getClient returns null only for a null context; if it does, both methods send nothing and no
     * listener method is called.
     */
    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)

    /**
     * FCM 토큰 서버 등록
     */
    fun postFCMRegister(reqFCMRegData: ReqFCMRegData, callbackListener: FCMRegisterListener) {
        BPLogManager.i(tag, "request fcm register data : $reqFCMRegData")
        // Collects the failure cases inside onResponse so that failed is called at most once,
        // after all branches have run.
        var isFailed = false
        if (retrofitClient != null) {
            retrofitClient.create(FCMRegDataInterface::class.java).postFCMRegister(reqFCMRegData).enqueue(object : Callback<ResponseBody>{
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    BPLogManager.i(tag, "api fcm register response: $response")
                    if(response.isSuccessful){
                        val responseData = response.body()
                        try {
                            // A successful response with a null body sets nothing, so neither
                            // success nor failed is called.
                            responseData?.let {
                                val resultData = it.string()
                                BPLogManager.e(tag, "api fcm register result $resultData")
                                val apiResultData = APIResultData(resultData)
                                if(apiResultData.status){
                                    resultCode = apiResultData.code
                                    // Example: status true with code "200" or "" calls success;
                                    // status true with code "401" stores "401" and calls
                                    // failed("401", failedMessage).
                                    if (resultCode == "200" || resultCode.isEmpty()){
                                        callbackListener.success()
                                    } else {
                                        isFailed = true
                                    }
                                } else {
                                    // FCM 토큰 등록 실패
                                    isFailed = true
                                }
                            }
                        } catch (e: Exception) {
                            // Reached when reading the body or building APIResultData throws;
                            // resultCode keeps its previous value.
                            BPLogManager.e(tag, "api fcm register data parsing error : ${e.message}")
                            isFailed = true
                        }
                    } else {
                        // FCM 토큰 등록 실패
                        isFailed = true
                        BPLogManager.e(tag, "google complete api data parsing error : ${response.message()}")
                    }

                    if (isFailed){
                        callbackListener.failed(resultCode, failedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    BPLogManager.e(tag, "post google complete api failed : ${throwable.message}")
                    // A null exception message becomes the text "null" here.
                    failedMessage = throwable.message.toString()
                    callbackListener.failed(resultCode, failedMessage)
                }
            })
        }
    }

    /**
     * push click count api
     */
    fun postPushClick(reqPushClickData: ReqPushClickData) {
        // Fire-and-forget: no listener is given and every outcome is only logged, though a
        // status-true response still overwrites the shared resultCode.
        BPLogManager.i(tag, "push click api req data gid : ${reqPushClickData.gid}")
        if (retrofitClient != null) {
            retrofitClient.create(FCMRegDataInterface::class.java).postPushClickCount(reqPushClickData).enqueue(object : Callback<ResponseBody>{
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    BPLogManager.i(tag, "push click api response: $response")
                    if(response.isSuccessful){
                        val responseData = response.body()
                        try {
                            responseData?.let {
                                val resultData = it.string()
                                BPLogManager.e(tag, "push click api result $resultData")
                                val apiResultData = APIResultData(resultData)
                                if(apiResultData.status){
                                    resultCode = apiResultData.code
                                    if (resultCode == "200" || resultCode.isEmpty()){
                                        BPLogManager.i(tag, "push click api success")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            BPLogManager.e(tag, "push click api error : ${e.message}")
                        }
                    } else {
                        BPLogManager.e(tag, "push click api error : ${response.message()}")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    BPLogManager.e(tag, "post push click api failed : ${throwable.message}")
                }
            })
        }
    }
}
