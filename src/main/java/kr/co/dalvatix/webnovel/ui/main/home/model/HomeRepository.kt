/*
 * Fetches the main home section data and reports it to a HomeRepositoryCallBackListener, either as
 * parsed MainHomeData or as a code and message. Network state, store-release mode, the failure
 * text and the bundled MAIN_HOME.json text are all captured once, at construction. With no
 * network, the listener gets failed at once. In store-release mode the bundled JSON is parsed on
 * the caller's thread; otherwise a Retrofit call is enqueued and the listener is called from its
 * callback. Both paths unwrap the envelope with APIResultData and parse its result field with
 * Gson.
 */
package kr.co.dalvatix.webnovel.ui.main.home.model

import android.content.Context
import com.google.gson.GsonBuilder
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.main.MainHomeData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.main.MainDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRepository(val context: Context) {

    private val tag = javaClass.simpleName

    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)

    /**
     * This is read once here, so the answer reflects connectivity at construction time, not at the
     * time of the call.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)

    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    private val isStoreReleaseMode = BPUtil.getIsStoreReleaseMode(context)

    /**
     * The asset is read eagerly in the constructor, whether or not release mode uses it; if the
     * asset is missing, construction itself throws.
     */
    private var mainHomeDataJsonString: String? = context.assets
        .open("MAIN_HOME.json")
        .reader().readText()

    /**
     * 메인 홈 섹션 데이터 호출
     */
    fun postMainHome(callbackListener: HomeRepositoryCallBackListener) {
        BPLogManager.i(tag, "post main home")

        if (isNetwork) {
            // Release mode skips the server entirely and serves the packaged JSON text.
            if (isStoreReleaseMode) {
                mainHomeDataJsonString?.let {
                    try {
                        BPLogManager.i(tag, "release mode main home json string : $it")

                        val apiResultData = APIResultData(it)
                        BPLogManager.e(tag, "post send main home result data : $apiResultData")

                        if (apiResultData.code == "200") {
                            // The envelope's result is turned back into a string and parsed into
                            // MainHomeData; a null parse is reported as code 900.
                            val result = GsonBuilder().create().fromJson(apiResultData.result.toString(), MainHomeData::class.java)
                            if (result != null) {
                                BPLogManager.e(tag, "post send result main home data : $result")
                                callbackListener.success(result)
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }

                    } catch (e: Exception) {
                        BPLogManager.e(tag, "release mode main home data error : ${e.message}")
                        callbackListener.failed("900", commonFailedMessage)
                    }
                } ?: run {
                    callbackListener.failed("900", commonFailedMessage)
                }
            } else {
                getMainHomeData(callbackListener)
            }
        } else {
            // Code 10001 with an empty message marks the no-network case for the listener.
            callbackListener.failed("10001", "")
        }
    }

    private fun getMainHomeData(callbackListener: HomeRepositoryCallBackListener) {
        if (retrofitClient != null) {
            retrofitClient.create(MainDataInterface::class.java)
                .postMainHome()
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            BPLogManager.i(tag, "post main home response : $response")

                            if (response.isSuccessful) {
                                // The body is asserted non-null, so a null body throws and lands
                                // in the catch below as code 900.
                                val responseStringData = response.body()!!.string()
                                val apiResultData = APIResultData(responseStringData)

                                BPLogManager.i(tag, "post main home api result data : $apiResultData")

                                // Because && binds tighter than ||, an empty code is accepted
                                // regardless of status. For example, status false with code ""
                                // still parses, while status false with code "200" falls through
                                // to the last branch.
                                if (apiResultData.status && apiResultData.code == "200"
                                    || apiResultData.code.isEmpty()) {
                                    val result = GsonBuilder().create()
                                        .fromJson(apiResultData.result.toString(), MainHomeData::class.java)

                                    if (result != null) {
                                        BPLogManager.e(tag, "post send result main home data : $result")
                                        callbackListener.success(result)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else if (apiResultData.code == "310") {
                                    // Code 310 hands the server message and link to the
                                    // service-inspection handler instead of the listener.
                                    CommonAPIResultCodeHelper(context).moveServiceInspection(
                                        apiResultData.message,
                                        apiResultData.link
                                    )

                                } else {
                                    // Any other server code and its message pass through to the
                                    // listener unchanged.
                                    callbackListener.failed(apiResultData.code, apiResultData.message)
                                }
                            } else {
                                // A non-2xx HTTP response is reported with the generic 900 code
                                // and the common failure text, not the server's own code.
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }
                    // Transport failures, such as no response or a timeout, are also reported as
                    // the generic 900.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post send main home failed : ${t.message}")
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
        }
    }
}
