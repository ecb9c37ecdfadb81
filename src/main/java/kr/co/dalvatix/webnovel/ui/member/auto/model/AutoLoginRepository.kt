/*
 * Sends an auto-login request through Retrofit and reduces every outcome to one success or failed
 * call on the given listener. The Retrofit client is built once per repository for the API base
 * URL. Each postAuthLogin call enqueues an asynchronous request whose callback runs later. Success
 * needs an HTTP success response whose body parses to a result code of "200" or an empty code. Any
 * other code, an HTTP error status, a thrown exception or a transport failure ends in failed.
 */
package kr.co.dalvatix.webnovel.ui.member.auto.model

import android.content.Context
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqAuthLoginData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.auth.AccountDataInterface
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoLoginRepository(val context: Context){
    private val tag = javaClass.simpleName

    /**
     * Built once per instance; if this is null, the safe-call chain below sends nothing and
     * neither listener method is ever called.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)

    fun postAuthLogin(reqAuthLoginData: ReqAuthLoginData, listener: AutoLoginRepositoryCallbackListener) {
        BPLogManager.i(tag, "auth login request data : $reqAuthLoginData")

        retrofitClient?.create(AccountDataInterface::class.java)
            ?.postAutoLogin(reqAuthLoginData)?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        BPLogManager.e(tag, "post send auth login response : $response")

                        if (response.isSuccessful) {
                            // The body is read as a string and parsed by APIResultData; a null
                            // body or an exception while parsing is caught below and reported as
                            // failed.
                            val responseResult = APIResultData(response.body()!!.string())
                            BPLogManager.e(tag, "post send auth login result data : $responseResult")

                            // An empty result code is treated as success as well
                            if (responseResult.code == "200" || responseResult.code.isEmpty()) {
                                listener.success()
                            } else {
                                listener.failed()
                            }
                        } else {
                            listener.failed()
                        }
                    } catch (e: Exception) {
                        listener.failed()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag, "post send auth login failed : ${t.message}")

                    listener.failed()
                }
            })
    }
}
