/*
 * Sends a storage search request through Retrofit and turns the reply into listener callbacks. The
 * request object goes out. The raw body is wrapped as an API result, and that result's payload is
 * parsed again with Gson into StorageRecentData. Network absence, HTTP errors, rejected API codes,
 * parse problems and transport failures each become a failed call with a code and message. Only a
 * parsed, accepted payload reaches success.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search.model

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecentData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.storage.StorageBoxDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class FragmentSubSearchRepository(
    val context: Context
) {
    private val TAG: String = this::class.java.simpleName

    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * This is read once, when the repository is built. The model makes a new repository for each
     * request, so the check reflects the moment of that call.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)
    /**
     * This is the generic message sent with every "900" failure.
     */
    private var commonFailedMessage: String = context.getString(R.string.text_api_failed)

    fun postSearchList(reqSearchListData: ReqStorageListData, callbackListener: FragmentSubSearchRepositoryListener) {
        BPLogManager.i(TAG, "req search list data : $reqSearchListData")

        // With no connection, no request is made and code 10001 is reported with an empty message.
        // The view model shows its disconnected view for that code.
        if (isNetwork) {
            retrofitClient?.create(StorageBoxDataInterface::class.java)
                ?.postStorageRecentData(reqSearchListData)
                ?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        try {
                            BPLogManager.e(TAG, "post send storage recent response data : $response")
                            // A status outside 2xx is reported as a "900" failure.
                            if (response.isSuccessful) {
                                // A missing body makes !! throw, and the catch below turns that
                                // into a "900" failure.
                                val apiResultData = APIResultData(response.body()!!.string())
                                BPLogManager.i(TAG, "post send storage recent result data : $apiResultData")
                                // Success needs the status flag plus a code of "200" or an empty
                                // code. Any other code is passed through with the server's
                                // message. For example, "204" is shown as an empty list by the
                                // view model.
                                if (apiResultData.status && (apiResultData.code == "200" || apiResultData.code == "")) {
                                    val gson: Gson = GsonBuilder().create()
                                    // The result is turned into text and parsed again. JSON null
                                    // parses to null and falls into the "900" branch.
                                    val strResult = "${apiResultData.result}"

                                    BPLogManager.e(TAG, "strResult Data : $strResult")

                                    val storageRecentData: StorageRecentData? = gson.fromJson(strResult, StorageRecentData::class.java)
                                    if (storageRecentData != null) {
                                        BPLogManager.e(TAG, "post search list data : $storageRecentData")
                                        // This call runs inside the try. If the listener's success
                                        // handler throws, the exception is caught and
                                        // failed("900") follows.
                                        callbackListener.success(storageRecentData)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    callbackListener.failed(apiResultData.code, apiResultData.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    // Transport errors, such as no response, get the same generic "900" failure.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        BPLogManager.e(TAG, "post get search list failed : ${t.message}")
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
        } else {
            callbackListener.failed("10001", "")
        }
    }
}
