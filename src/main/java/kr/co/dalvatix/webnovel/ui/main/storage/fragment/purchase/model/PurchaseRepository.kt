/*
 * Sends the purchase-list request to the storage API through Retrofit and turns the outcome into
 * one callback on PurchaseRepositoryCallbackListener. The network state is read once when the
 * repository is built, so a disconnected device gets code 10001 and no request is made. A
 * successful HTTP response is parsed as APIResultData and then, when its status holds, its result
 * is parsed as StoragePurchaseData. Every transport error, HTTP error, parse error or exception
 * collapses to code 900 with the shared failure text. Codes 310 and 320 are handed to
 * CommonAPIResultCodeHelper instead, and the listener is not called.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.storage.StoragePurchaseData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.storage.StorageBoxDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PurchaseRepository(val context: Context) {

    private val tag = javaClass.simpleName

    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Evaluated once at construction. PurchaseModel builds a new repository per request, so each
     * request sees the connectivity current at that time.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    fun postPurchaseList(reqStoragePurchaseData: ReqStorageListData,
                         callbackListener: PurchaseRepositoryCallbackListener) {
        BPLogManager.i(tag,"req storage purchase data : $reqStoragePurchaseData")
        if(isNetwork) {
            retrofitClient?.create(StorageBoxDataInterface::class.java)?.postStoragePurchaseData(reqStoragePurchaseData)
                ?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            BPLogManager.e(tag, "storage purchase response data : $response")
                            if(response.isSuccessful) {
                                val data = APIResultData(response.body()!!.string())
                                BPLogManager.i(tag, "post send storage purchase data : $data")
                                // The response is accepted only when status is true and code is
                                // 200, 204 or empty. For example, status false with code 200 falls
                                // through to failed("200", message, null), while code 310 reaches
                                // the inspection branch whatever the status.
                                if (data.status && (data.code == "200" || data.code == "204" || data.code.isEmpty())) {
                                    val rData =
                                        GsonBuilder().create().fromJson(data.result.toString(), StoragePurchaseData::class.java)
                                    if (rData != null) {
                                        BPLogManager.i(tag, "post storage purchase data : $rData")
                                        // A 204 still carries parsed data, so it is reported
                                        // through failed with an empty message and the data
                                        // attached, which the view model reads for
                                        // recommendations.
                                        if(data.code == "204") callbackListener.failed(data.code, "", rData)
                                        else callbackListener.success(rData)
                                    } else callbackListener.failed(
                                        "900",
                                        commonFailedMessage,
                                        null
                                    )
                                } else if (data.code == "310") {
                                    CommonAPIResultCodeHelper(context).moveServiceInspection(data.message, data.link)
                                } else if (data.code == "320") {
                                    CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(data.message)
                                } else callbackListener.failed(data.code, data.message, null)
                            }else callbackListener.failed("900", commonFailedMessage, null)
                        }catch (e: Exception) { callbackListener.failed("900", commonFailedMessage, null) }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post get storage box purchase list data failed : ${t.message}")
                        callbackListener.failed("900", commonFailedMessage, null)
                    }
                })
        }else callbackListener.failed("10001", "", null)
    }
}
