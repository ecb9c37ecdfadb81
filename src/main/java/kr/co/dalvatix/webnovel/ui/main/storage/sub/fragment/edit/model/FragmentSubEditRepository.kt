/*
 * Sends storage-box list and exclude requests through Retrofit and reports each outcome through a
 * listener interface. The constructor captures the failure text, the Retrofit client and the
 * network state once, and every method checks that snapshot. Each method picks an endpoint from a
 * menu string, enqueues the call asynchronously and maps the result to success or failed(code,
 * msg). When offline the code is "10001" with an empty message. HTTP errors, parse errors and
 * transport failures give "900" with the common message, except where a method passes the server's
 * code or message on.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqStorageExcludeData
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.req.ReqStorageNewSetExcludeData
import kr.co.dalvatix.webnovel.data.req.ReqStorageSetExcludeData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.storage.StorageFavoriteData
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

class FragmentSubEditRepository(context: Context) {
    private val tag = this.javaClass.simpleName
    val context: Context
    private var commonFailedMessage: String = ""
    private var retrofitClient: Retrofit? = null
    /**
     * Read only in init, so a repository built while offline keeps answering "10001" even after
     * the network returns.
     */
    private var isNetwork: Boolean = false

    init {
        this.context = context
        commonFailedMessage = context.getString(R.string.text_api_failed)
        retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
        // The connectivity check runs once here, not on each request.
        isNetwork = BPUtil.isConnectedNetwork(context)
    }

    fun postEditList(type: String, reqStorageListData: ReqStorageListData, callbackListener: FragmentSubEditRepositoryListener) {
        BPLogManager.i(tag, "req edit list data : $reqStorageListData type: $type")
        if (isNetwork) {
            retrofitClient?.let {
                val service: StorageBoxDataInterface = it.create(StorageBoxDataInterface::class.java)
                // Defaults to the recent endpoint; any type other than "bookmark" or "purchase",
                // e.g. "download", is sent there.
                var call: Call<ResponseBody> = service.postStorageRecentData(reqStorageListData)

                if (type == "bookmark") {
                    call = service.postStorageBookmarkData(reqStorageListData)
                } else if (type == "purchase") {
                    call = service.postStoragePurchaseData(reqStorageListData)
                }

                call.enqueue(
                    object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            try {
                                BPLogManager.e(tag, "storage edit list data : $response")
                                if (response.isSuccessful) {
                                    // A null body makes the !! throw, and the catch below turns
                                    // that into failed("900", commonFailedMessage).
                                    val result = APIResultData(response.body()!!.string())
                                    BPLogManager.i(tag, "post send edit list result data : $result")

                                    // The server's answer is accepted when status is true and the
                                    // code is "200" or empty. For example, status true with code
                                    // "500" goes to failed("900", result.message).
                                    if (result.status && (result.code == "200" || result.code.isEmpty())) {
                                        // This first parse only tests whether the payload decodes
                                        // at all. If result.result is null, the template yields
                                        // the text "null", which Gson parses to null, and the else
                                        // branch reports failure.
                                        var strData: StorageFavoriteData? =
                                            GsonBuilder().create().fromJson(
                                                "${result.result}",
                                                StorageFavoriteData::class.java
                                            )
                                        if (strData != null) {
                                            val gson: Gson = GsonBuilder().create()
                                            val strResult: String = "${result.result}"
                                            BPLogManager.e(tag, "strResult Data : $strResult")

                                            // The same text is parsed again as StorageRecentData,
                                            // the type the listener receives.
                                            val resultData: StorageRecentData? = gson.fromJson(
                                                strResult,
                                                StorageRecentData::class.java
                                            )
                                            if (resultData != null) {
                                                BPLogManager.i(tag, "post edit list data : $resultData")
                                                callbackListener.success(resultData)
                                            }
                                        } else {
                                            callbackListener.failed("900", commonFailedMessage)
                                        }
                                    } else callbackListener.failed("900", result.message)
                                } else callbackListener.failed("900", commonFailedMessage)
                            } catch (_e: Exception) {
                                // Any exception raised in this block, including during JSON
                                // parsing, is reported as "900" with the common message.
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }

                        // Called for transport failures such as timeouts or no connection at send
                        // time, as opposed to HTTP error statuses.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            BPLogManager.e(tag, "post get edit list failed : ${t.message}")
                            callbackListener.failed("900", commonFailedMessage)
                        }

                    }
                )
            }
        } else {
            // The message is empty here, so callers must supply their own offline text based on
            // code "10001".
            callbackListener.failed("10001", "")
        }
    }

    fun postSetExclude(reqStorageSetExcludeData: ReqStorageSetExcludeData, callbackListener: SetExcludeAPICallbackListener) {
        BPLogManager.i(tag, "req set exclude data : $reqStorageSetExcludeData")
        if (isNetwork) {
            retrofitClient?.let {
                val service: StorageBoxDataInterface = it.create(StorageBoxDataInterface::class.java)

                // The whole request, including its menu and setType, goes to a single endpoint,
                // unlike postStorageSetExclude, which picks the endpoint from the menu.
                service.postStorageSetExclude(reqStorageSetExcludeData).enqueue(
                    object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            try {
                                BPLogManager.e(tag, "set exclude response data : $response")
                                if (response.isSuccessful) {
                                    val result = APIResultData(response.body()!!.string())
                                    BPLogManager.i(tag, "post send set exclude result data : $result")

                                    // The success path ignores result.result apart from logging
                                    // it; the listener gets no data.
                                    if (result.status && (result.code == "200" || result.code.isEmpty())) {
                                        val strResult: String = "${result.result}"
                                        BPLogManager.e(tag, "strResult Data : $strResult")

                                        callbackListener.success()

                                    } else callbackListener.failed("900", result.message)
                                } else callbackListener.failed("900", commonFailedMessage)
                            } catch (_e: Exception) {
                                // Any exception raised in this block is reported as "900" with the
                                // common message.
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            BPLogManager.e(tag, "post set exclude failed : ${t.message}")
                            callbackListener.failed("900", commonFailedMessage)
                        }

                    }
                )
            }
        } else {
            callbackListener.failed("10001", "")
        }
    }

    fun postStorageSetExclude(reqStorageSetExcludeData: ReqStorageNewSetExcludeData, callbackListener: SetExcludeAPICallbackListener) {
        BPLogManager.i(tag, "req set exclude data (epub 구분) : $reqStorageSetExcludeData")
        if (isNetwork) {
            retrofitClient?.let {
                val service: StorageBoxDataInterface = it.create(StorageBoxDataInterface::class.java)
                // Only the bids are sent; the menu serves just to pick the endpoint below.
                val excludeData = ReqStorageExcludeData(reqStorageSetExcludeData.bids)
                // Starts with the recent endpoint, so any menu other than "bookmark" or "purchase"
                // excludes from recent.
                var call: Call<ResponseBody> = service.postStorageSetExcludeRecent(excludeData)
                when (reqStorageSetExcludeData.menu) {
                    "bookmark" -> {
                        call = service.postStorageSetExcludeBookmark(excludeData)
                    }
                    "purchase" -> {
                        call = service.postStorageSetExcludePurchase(excludeData)
                    }
                }

                call.enqueue(
                    object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            try {
                                BPLogManager.e(tag, "set exclude response data : $response")
                                if (response.isSuccessful) {
                                    val result = APIResultData(response.body()!!.string())
                                    BPLogManager.i(tag, "post send set exclude result data : $result")
                                    // When the server rejects the request, this method passes the
                                    // server's code with the common message, whereas
                                    // postSetExclude passes "900" with the server's message.
                                    if (result.status && (result.code == "200" || result.code.isEmpty())) {
                                        val strResult: String = "${result.result}"
                                        BPLogManager.e(tag, "strResult Data : $strResult")
                                        callbackListener.success()

                                    } else callbackListener.failed(result.code, commonFailedMessage)
                                } else callbackListener.failed("900", commonFailedMessage)
                            } catch (_e: Exception) {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            BPLogManager.e(tag, "post set exclude failed : ${t.message}")
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }
                )
            }
        } else {
            // Same offline handling as the other two methods: code "10001" and an empty message.
            callbackListener.failed("10001", "")
        }
    }
}
