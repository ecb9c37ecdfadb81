/*
 * Sends the my-page server requests (user info, menu dot state, profile image upload or reset, and
 * logout) as asynchronous Retrofit calls, each reporting back through its own listener interface.
 * Every method builds an API interface from the instance's one Retrofit client and enqueues the
 * call. All but logout read the raw body into APIResultData and branch on its status flag and code
 * string, while logout receives a typed LogoutData. Code "200" or an empty code counts as success.
 * In most methods, transport errors, non-2xx replies, missing bodies and parse exceptions fall
 * back to the generic failedMessage text.
 */
package kr.co.dalvatix.webnovel.ui.my.model

import android.content.Context
import com.google.gson.GsonBuilder
import java.io.File
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqMyPageMenuDot
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.account.LogoutData
import kr.co.dalvatix.webnovel.data.result.my.MyInfoData
import kr.co.dalvatix.webnovel.data.result.my.MyPageMenuDotData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.auth.AccountDataInterface
import kr.co.dalvatix.webnovel.service.retrofit.auth.my.MyInfoDataInterface
import kr.co.dalvatix.webnovel.service.retrofit.common.CommonDataInterface
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context supplies resource strings, stored account info and the result-code helper; one
 * instance reuses a single Retrofit client for all its calls.
 */
class MyPageRepository(val context: Context) {
    private val tag = this.javaClass.simpleName
    /**
     * Nullable; each method guards it with ?.let, so a null client makes the call a silent no-op
     * with no listener callback at all.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Generic error text read once from resources, passed to failed() whenever the server gives no
     * usable message of its own.
     */
    private var failedMessage = context.getString(R.string.text_api_failed)

    /**
     * On success the parsed info is stored through BPAccountUtil.setUserInfo before success()
     * runs, so the listener can already read the updated stored info.
     */
    fun postMyInfoData(callbackListener: MyPageRepositoryCallbackListener){
        this.retrofitClient?.let { retrofitClient->
            BPLogManager.e(tag, "post my info data")
            val api = retrofitClient.create(MyInfoDataInterface::class.java)
            api.postMyInfoData().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    BPLogManager.e(tag, "post send my info response : $response")
                    if(response.isSuccessful){
                        response.body()?.let { body ->
                            try {
                                // body.string() reads the whole stream and can consume the body
                                // only once; a malformed body throws into the catch below, which
                                // reports failedMessage.
                                val resultResponse = APIResultData(body.string())
                                BPLogManager.e(tag, "api result data : $resultResponse")
                                // A false status always maps to the generic message, while a true
                                // status with an unrecognized code passes the server's text on;
                                // for example, status true with code "404" calls
                                // failed(resultResponse.message).
                                if(resultResponse.status){
                                    if(resultResponse.code == "200"
                                        || resultResponse.code.isEmpty()){
                                        val gson = GsonBuilder().create();
                                        // The template turns result into text for Gson; a null
                                        // result becomes the string "null", which Gson parses to
                                        // null, so the elvis branch reports failedMessage.
                                        val strResult = "${resultResponse.result}"
                                        BPLogManager.e(tag, "strResult Data : $strResult")
                                        gson.fromJson(strResult, MyInfoData::class.java)?.let {data->
                                            BPLogManager.e(tag, "post send my info data : $data")
                                            BPAccountUtil.setUserInfo(context, data)
                                            callbackListener.success(data)
                                        }?:callbackListener.failed(failedMessage)
                                    }else if(resultResponse.code == "310"){
                                        // Code "310" hands message and link to the helper and does
                                        // not call the listener, so the caller gets neither
                                        // success nor failed.
                                        CommonAPIResultCodeHelper(context)
                                            .moveServiceInspection(resultResponse.message, resultResponse.link)
                                    }else if(resultResponse.code == "320"){
                                        // Code "320" likewise only shows the helper's dialog with
                                        // the message and leaves the listener uncalled.
                                        CommonAPIResultCodeHelper(context)
                                            .forceUpdateAlertDialog(resultResponse.message)
                                    }else callbackListener.failed(resultResponse.message)
                                }else{
                                    callbackListener.failed(failedMessage)
                                }
                            }catch (e : Exception){
                                BPLogManager.e(tag, "post send my info data e : ${e.message}")
                                callbackListener.failed(failedMessage)
                            }
                        }?:callbackListener.failed(failedMessage)
                    }else callbackListener.failed(failedMessage)
                }
                // Errors before any response arrives end here with the generic message.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post send my info data failed : ${t.message}")
                    callbackListener.failed(failedMessage)
                }
            })
        }
    }

    /**
     * Unlike the other methods this one only ever reports success: a rejected status or code, a
     * null body, a non-2xx reply, a null parse result, an exception or a transport failure is at
     * most logged, so the listener may never be called.
     */
    fun postMyMenuDot(reqMyPageMenuDot: ReqMyPageMenuDot, callbackListener: MyMenuDotCallbackListener){
        this.retrofitClient?.let { retrofitClient ->
            BPLogManager.e(tag, "req post my page menu dot : $reqMyPageMenuDot")
            val api = retrofitClient.create(CommonDataInterface::class.java)
            api.postCommonDotData(reqMyPageMenuDot).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    BPLogManager.e(tag, "post send my menu dot response : $response")
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            try {
                                val resultResponse = APIResultData(body.string())
                                BPLogManager.e(tag, "api result data : $resultResponse")
                                // Status and code are tested together here, so codes such as "310"
                                // or "320" get no special handling in this method.
                                if(resultResponse.status
                                    && (resultResponse.code == "200"
                                            ||  resultResponse.code.isEmpty())){
                                    val gson = GsonBuilder().create();
                                    val strResult = "${resultResponse.result}"
                                    BPLogManager.e(tag, "strResult Data : $strResult")
                                    gson.fromJson(strResult,MyPageMenuDotData::class.java)?.let { data->
                                        BPLogManager.e(tag, "post send my menu dot data : $data")
                                        callbackListener.success(data)
                                    }
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(tag, "post send my menu dot data e : ${e.message}")
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post send my menu dot data e : ${t.message}")
                }
            })
        }
    }

    /**
     * The file is sent as one multipart part named "picture" under the fixed name "userPhoto.jpg",
     * whatever its real name; asRequestBody gets no media type, so the part carries no content
     * type of its own.
     */
    fun postProfileUpload(file: File, callbackListener: ProfileUploadCallbackListener){
        this.retrofitClient?.let { retrofitClient ->
            BPLogManager.e(tag, "post profile upload : $file")
            val api = retrofitClient.create(MyInfoDataInterface::class.java)
            api.postProfileImageUpload(MultipartBody.Part.createFormData(
                "picture",
                "userPhoto.jpg",
                file.asRequestBody())).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    BPLogManager.e(tag, "post send profile upload response : $response")
                    if (response.isSuccessful) {
                        response.body()?.let { body ->
                            try {
                                val resultResponse = APIResultData(body.string())
                                BPLogManager.e(tag, "api result data : $resultResponse")
                                if(resultResponse.status){
                                    // Only status and code matter; the result field is never read,
                                    // so success carries no data.
                                    if(resultResponse.code == "200"
                                        ||  resultResponse.code.isEmpty()){
                                        callbackListener.success()
                                    }else callbackListener.failed(resultResponse.message)
                                }else{
                                    callbackListener.failed(failedMessage)
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(tag, "post send profile upload  e : ${e.message}")
                                callbackListener.failed(failedMessage)
                            }
                        }?:callbackListener.failed(failedMessage)
                    }else callbackListener.failed(failedMessage)
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post send profile upload data e : ${t.message}")
                    callbackListener.failed(failedMessage)
                }
            })
        }
    }

    /**
     * Result handling matches postProfileUpload, including the same ProfileUploadCallbackListener
     * type.
     */
    fun postProfileDefaultImage(callbackListener: ProfileUploadCallbackListener){
        this.retrofitClient?.let { retrofitClient->
            BPLogManager.e(tag, "post profile default Image")
            val api = retrofitClient.create(MyInfoDataInterface::class.java)
            api.postProfileDefaultImage().enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    BPLogManager.e(tag, "post send profile default Image response : $response")
                    if(response.isSuccessful){
                        response.body()?.let { body ->
                            try {
                                val resultResponse = APIResultData(body.string())
                                BPLogManager.e(tag, "api result data : $resultResponse")
                                if(resultResponse.status){
                                    if(resultResponse.code == "200"
                                        ||  resultResponse.code.isEmpty()){
                                        callbackListener.success()
                                    }else callbackListener.failed(resultResponse.message)
                                }else{
                                    callbackListener.failed(failedMessage)
                                }
                            }catch (e : Exception){
                                BPLogManager.e(tag, "post send profile upload  e : ${e.message}")
                                callbackListener.failed(failedMessage)
                            }
                        }?:callbackListener.failed(failedMessage)
                    }else callbackListener.failed(failedMessage)
                }
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post send profile upload data e : ${t.message}")
                    callbackListener.failed(failedMessage)
                }
            })
        }
    }

    /**
     * The call is typed as LogoutData, so the client's converter parses the body and status, code
     * and message are read from that object instead of APIResultData.
     */
    fun postLogout(callbackListener: LogoutAPICallbackListener){
        this.retrofitClient?.let { retrofitClient ->
            BPLogManager.e(tag, "post logout")
            val api = retrofitClient.create(AccountDataInterface::class.java)
            api.postLogout().enqueue(object : Callback<LogoutData> {
                override fun onResponse(call: Call<LogoutData>, response: Response<LogoutData>) {
                    BPLogManager.e(tag, "post send logout response : $response")
                    // The null body is checked before isSuccessful here; either case ends in
                    // failedMessage.
                    response.body()?.let { body->
                        if(response.isSuccessful){
                            try {
                                // Compared with true because status is nullable; null and false
                                // both give failedMessage.
                                if(body.status == true){
                                    // a missing code throws and is reported as a failure below
                                    if(body.code!!.isEmpty() || body.code == "200"){
                                        callbackListener.success()
                                        // The listener runs before the stored user info is reset,
                                        // so code in success() still sees the old account data.
                                        BPAccountUtil.setUserInfoInitial(context)
                                    }else body.message?.let {
                                        callbackListener.failed(it)
                                    }
                                }else  callbackListener.failed(failedMessage)
                            }catch (e : Exception){
                                callbackListener.failed(failedMessage)
                            }
                        }else  callbackListener.failed(failedMessage)
                    }?:callbackListener.failed(failedMessage)
                }
                override fun onFailure(call: Call<LogoutData>, t: Throwable) {
                    BPLogManager.e(tag, "post send logout failed : ${t.message}")
                    callbackListener.failed(failedMessage)
                }
            })
        }
    }
}
