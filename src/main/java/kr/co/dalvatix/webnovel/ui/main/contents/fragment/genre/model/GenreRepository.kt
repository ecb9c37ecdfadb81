/*
 * Sends the genre list request through Retrofit and turns each outcome into a call on
 * GenreRepositoryCallBackListener. Network state and the Retrofit client are captured when the
 * repository is built. With no network or no client, the result is failed("10001", ""). Transport
 * errors, non-2xx responses, null parse results and exceptions thrown while handling the response
 * give failed("900", commonFailedMessage). A body whose status is true and whose code is 200, 204
 * or empty is parsed into GenreListData and passed to success. Codes 310 and 320 go to
 * CommonAPIResultCodeHelper without a listener call, and any other code goes to failed with the
 * server's code and message.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqGenreListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.genre.GenreListData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.genre.GenreDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class GenreRepository(val context: Context) {
    private val TAG = javaClass.simpleName

    /**
     * Nullable; when null, no request is sent and the caller receives code 10001, the same code as
     * having no network.
     */
    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Evaluated once at construction, not per request.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)

    /**
     * Localized fallback text sent with every "900" failure.
     */
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    fun postGenreList(reqGenreListData: ReqGenreListData, callbackListener:GenreRepositoryCallBackListener){
        BPLogManager.i(TAG, "request genre list data : ${reqGenreListData}")
        if(isNetwork){
            retrofitClient?.let {
                it.create(GenreDataInterface::class.java).postGenreList(reqGenreListData).enqueue(object :
                    Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        /**그외 에러 실패 처리*/
                        BPLogManager.e(TAG, "post send genre list failed : ${t.message}")
                        callbackListener.failed("900", commonFailedMessage)
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            BPLogManager.e(TAG, "post send genre list response data : ${response}")
                            if(response.isSuccessful){
                                // A successful response can still have a null body; the !! then
                                // throws, and the catch below reports it as "900".
                                val data = APIResultData(response.body()!!.string())
                                BPLogManager.i(TAG, "post send genre list result data : ${data}")
                                // A 204 reaches success only when status is true; with status
                                // false it goes to failed with code "204", which the view model
                                // shows as an empty view.
                                if(data.status && (data.code == "200" ||
                                            data.code == "204" || data.code.isEmpty())){
                                    // data.result is serialized to a string and parsed by Gson;
                                    // malformed JSON throws into the catch, and a null result is
                                    // handled just below.
                                    val result = GsonBuilder().create().fromJson(data.result.toString(), GenreListData::class.java)
                                    if(result != null){
                                        BPLogManager.i(TAG, "post send result genre list data : ${result}")
                                        // success runs inside this try block, so an exception
                                        // thrown by the listener is also caught and turned into
                                        // failed("900").
                                        callbackListener.success(result)
                                    }else{
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                }else{
                                    // Codes 310 and 320 are handled here without calling the
                                    // listener.
                                    if(data.code == "310"){
                                        /**현재 서버 점검중 입니다.*/
                                        CommonAPIResultCodeHelper(context).moveServiceInspection(data.message, data.link)
                                    }else if(data.code == "320"){
                                        /**앱 업데이트 필요 알림*/
                                        CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(data.message)
                                    }else{
                                        /**그외 에러 실패 처리*/
                                        callbackListener.failed(data.code, data.message)
                                    }
                                }
                            }else{
                                /**그외 에러 실패 처리*/
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }catch (ignored : Exception){
                            /** try-catch 에러 실패 처리*/
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }
                })
            } ?: run {
                callbackListener.failed("10001", "")
            }
        }else{
            /**네트워크 미연결 시*/
            callbackListener.failed("10001", "")
        }
    }
}
