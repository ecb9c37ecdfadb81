/*
 * Sends the web screens' server requests and reports the results through listener interfaces.
 * postMyInfoData delegates to MyPageRepository and relays its outcome unchanged.
 * postGoogleCompleteData posts a purchase receipt with the Retrofit client made at construction.
 * It turns the API envelope into either success with the receipt result, or failed with a code and
 * a message.
 */
package kr.co.dalvatix.webnovel.ui.web.webview.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqGoogleCompleteData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.inapp.InAppResultData
import kr.co.dalvatix.webnovel.data.result.my.MyInfoData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.inapp.GoogleCompleteDataInterface
import kr.co.dalvatix.webnovel.ui.my.model.MyPageRepository
import kr.co.dalvatix.webnovel.ui.my.model.MyPageRepositoryCallbackListener

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The web screens' calls: the account read after a web login, and the receipt of a Google Play purchase.
 */
class WVRepository(val context: Context) {
    private val tag = javaClass.simpleName
    /**
     * Built once per repository from the base API URL. It is nullable, and postGoogleCompleteData
     * checks it before use.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    private var failedMessage = context.getString(R.string.text_api_failed)

    /**
     * 로그인 후 사용자 정보 요청 (MyPageRepository stores the account before success is reported)
     */
    fun postMyInfoData(callbackListener: WVRepositoryCallbackListener) {
        // A fresh MyPageRepository is made for each call, and both outcomes are forwarded without
        // change.
        MyPageRepository(context).postMyInfoData(object : MyPageRepositoryCallbackListener {
            override fun success(data: MyInfoData) = callbackListener.success(data)
            override fun failed(msg: String) = callbackListener.failed(msg)
        })
    }

    /**
     * 구글 결제 영수증 전달
     */
    fun postGoogleCompleteData(reqGoogleCompleteData: ReqGoogleCompleteData, callbackListener: WVRepositoryGoogleCompleteListener) {
        // With no client, nothing is sent and neither listener method is called.
        this.retrofitClient?.let { retrofitClient ->
            BPLogManager.i(tag, "req google complete : $reqGoogleCompleteData")
            val api = retrofitClient.create(GoogleCompleteDataInterface::class.java)
            api.postGoogleComplete(reqGoogleCompleteData).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        // A null body (the !!) or any parse error jumps to the catch below, which
                        // reports failed with an empty code. A throw from the listener's success
                        // handler also lands there.
                        val resultResponse = APIResultData(response.body()!!.string())
                        // Success needs status true and a code of "200" or empty. For example,
                        // status true with code "612" goes to failed("612", message), and status
                        // false fails whatever the code.
                        if (resultResponse.status && (resultResponse.code == "200" || resultResponse.code.isEmpty())) {
                            val data = GsonBuilder().create().fromJson("${resultResponse.result}", InAppResultData::class.java)
                            callbackListener.success(data.receipt_res)
                        } else {
                            callbackListener.failed(resultResponse.code, resultResponse.message)
                        }
                    } catch (e: Exception) {
                        BPLogManager.e(tag, "google complete data e : ${e.message}")
                        callbackListener.failed("", failedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post google complete failed : ${t.message}")
                    // A network failure also reports an empty code and the generic API failure
                    // text, never the raw error.
                    callbackListener.failed("", failedMessage)
                }
            })
        }
    }
}
