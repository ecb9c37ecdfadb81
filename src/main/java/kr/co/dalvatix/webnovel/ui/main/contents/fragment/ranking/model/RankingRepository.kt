/*
 * Sends a ranking list request through Retrofit and reports the outcome to a
 * RankingRepositoryCallBackListener. The network state and the Retrofit client are read once, when
 * the repository is built. On a reply, the raw body is wrapped in APIResultData. A successful
 * status is parsed with Gson into RankingListResultData and passed to success. Codes 310 and 320
 * go to CommonAPIResultCodeHelper, and every other outcome calls failed with a code and message.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqRankingListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.ranking.RankingListResultData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.ranking.RankingDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class RankingRepository(val context: Context) {
    private val TAG = javaClass.simpleName

    private val retrofitClient : Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Captured once at construction, so a repository built while offline keeps reporting 10001
     * even after the connection comes back.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)

    /**
     * Shared message for every failure reported with code 900.
     */
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    fun postRankingList(reqRankingListData: ReqRankingListData, callbackListener : RankingRepositoryCallBackListener) {
        BPLogManager.i(TAG, "request genre rank data : $reqRankingListData")

        // Offline requests fail at once with code 10001 and an empty message, without creating a
        // call.
        if (isNetwork) {
            // A null client ends in the elvis after this block and reports 900.
            retrofitClient?.let { rcClient ->
                rcClient.create(RankingDataInterface::class.java)
                    .postRankingList(reqRankingListData)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // A null body (via !!), a Gson parse error, or any exception thrown
                            // from the listener's success call is caught below and reported as
                            // 900.
                            try {
                                if (response.isSuccessful) {
                                    val response = response.body()!!.string()
                                    val responseData = APIResultData(response)

                                    BPLogManager.e(TAG, "post send genre rank result data : $responseData")

                                    // For example, status true with code "200" or "" is parsed,
                                    // while status true with code "500" goes to the else branch
                                    // and reaches failed with "500" and the server's message.
                                    if (responseData.status && (responseData.code == "200" || responseData.code.isEmpty())) {
                                        // The result is turned back into a string with toString
                                        // before Gson parses it; a null parse result falls through
                                        // to failed with 900.
                                        val genreRankingData: RankingListResultData? = GsonBuilder().create().fromJson(responseData.result.toString(), RankingListResultData::class.java)
                                        genreRankingData?.let {
                                            BPLogManager.i(TAG, "genre rank list data  : $it")
                                            callbackListener.success(genreRankingData)
                                        } ?: callbackListener.failed("900", commonFailedMessage)
                                    }
                                    else {
                                        // Codes 310 and 320 are handed to
                                        // CommonAPIResultCodeHelper and never reach the listener,
                                        // so the caller gets no callback for them.
                                        if (responseData.code == "310") {
                                            val firebaseHelper = CommonAPIResultCodeHelper(context)
                                            firebaseHelper.moveServiceInspection(responseData.message, responseData.link)
                                        }
                                        else if (responseData.code == "320") {
                                            val firebaseHelper = CommonAPIResultCodeHelper(context)
                                            firebaseHelper.forceUpdateAlertDialog(responseData.message)
                                        }
                                        else {
                                            callbackListener.failed(responseData.code, responseData.message
                                            )
                                        }
                                    }
                                }
                                else {
                                    // A non-2xx HTTP status is reported as 900, and the server's
                                    // body is not read.
                                    callbackListener.failed("900", commonFailedMessage)
                                }
                            }
                            catch (e: Exception) {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }

                        // Retrofit calls this when the call fails without an HTTP reply, for
                        // example on a timeout; it is reported as 900.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            BPLogManager.e(TAG, "post send ranking list failed : ${t.message}")
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    })
            } ?: callbackListener.failed("900", commonFailedMessage)
        }
        else {
            callbackListener.failed("10001", "")
        }
    }
}
