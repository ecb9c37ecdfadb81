/*
 * Posts a recent-books request through Retrofit and reports the outcome to a
 * RecentRepositoryCallbackListener. Connectivity is sampled once when the repository is built,
 * which is why RecentModel creates one per request. A successful response is parsed from the
 * APIResultData result into StorageRecentData with Gson. Codes 310 and 320 are handed to
 * CommonAPIResultCodeHelper. Transport, HTTP and parsing failures all turn into failed with code
 * 900 and a generic message.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecentData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.storage.StorageBoxDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class RecentRepository(val context: Context) {
    private val tag: String = RecentRepository::class.java.simpleName

    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)

    /**
     * Evaluated once at construction; a repository kept across requests would keep this value.
     */
    private val isNetwork: Boolean = BPUtil.isConnectedNetwork(context)

    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    @Suppress("NAME_SHADOWING")
    fun postRecentList(
        reqStorageRecentData: ReqStorageListData,
        callbackListener: RecentRepositoryCallbackListener
    ) {
        // Shared fallback for every local failure: code 900, the string-resource message and no
        // data. Callers therefore cannot tell a timeout from a parse error.
        fun failed() {
            callbackListener.failed("900", commonFailedMessage, null)
        }

        BPLogManager.i(tag, "req storage recent data : $reqStorageRecentData")

        if (isNetwork) {
            // If no Retrofit client could be built, the method returns without calling either
            // listener method.
            val api = retrofitClient?.create(StorageBoxDataInterface::class.java) ?: return
            // enqueue sends the request asynchronously, so the callbacks below run after
            // postRecentList has returned.
            val call = api.postStorageRecentData(reqStorageRecentData)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        BPLogManager.e(tag, "post send storage recent response data : $response")

                        if (response.isSuccessful) {
                            // A null body throws here and ends in failed through the catch below.
                            val dataResult = APIResultData(response.body()!!.string())

                            BPLogManager.i(tag, "post send storage recent result data : $dataResult")

                            // Requires status true and a code of 200, 204 or empty. For example,
                            // status true with code 204 takes this branch and then reports failed
                            // with the parsed data below.
                            if (dataResult.status && (dataResult.code == "200" || dataResult.code == "204" || dataResult.code.isEmpty())) {
                                val gson = GsonBuilder().create()
                                // A result that Gson parses to null reports failed instead.
                                val resultData =
                                    gson.fromJson(dataResult.result.toString(), StorageRecentData::class.java)
                                    ?: return failed()

                                BPLogManager.i(tag, "post storage box recent list data data : $resultData")

                                // 204: no recent books, the result carries recommendations instead
                                if (dataResult.code == "204") {
                                    callbackListener.failed(dataResult.code, "", resultData)
                                } else {
                                    callbackListener.success(resultData)
                                }

                            } else if (dataResult.code == "310") {
                                // Codes 310 and 320 go only to the helper. Neither listener method
                                // is called, so the listener hears nothing for these codes.
                                CommonAPIResultCodeHelper(context).moveServiceInspection(
                                    dataResult.message,
                                    dataResult.link
                                )
                            } else if (dataResult.code == "320") {
                                CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(
                                    dataResult.message
                                )
                            } else {
                                // Any other code passes the server's own code and message through,
                                // including status false with code 200.
                                callbackListener.failed(
                                    dataResult.code,
                                    dataResult.message,
                                    null
                                )
                            }
                        } else {
                            failed()
                        }
                    } catch (e: Exception) {
                        // Any exception while reading or parsing becomes a 900 failure.
                        failed()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
                    BPLogManager.e(tag, "post send contents notice data failed : " + error.message)
                    failed()
                }
            })
        } else {
            // No network is reported as 10001 with an empty message, without touching Retrofit.
            callbackListener.failed("10001", "", null)
        }
    }

}
