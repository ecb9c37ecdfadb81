/*
 * Sends the gift-box list and gift-receive requests to the API through Retrofit and reports each
 * outcome to a listener supplied by the caller. Both methods follow the same path. They check the
 * connectivity flag taken at construction, build a service from the shared client and enqueue the
 * call. They then parse the raw body into APIResultData and, on a success status, turn its result
 * into a typed object with Gson. Failures reach the listener's failed as a code string: "10001"
 * with an empty message when offline, "900" with the default message for transport, HTTP, parse or
 * missing-client errors, or else the server's own code and message. Only the list request diverts
 * codes 310 and 320 to CommonAPIResultCodeHelper instead.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqGiftBoxListData
import kr.co.dalvatix.webnovel.data.req.ReqReceiveGiftData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.gift.GiftBoxListData
import kr.co.dalvatix.webnovel.data.result.gift.GiftReceiveData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.my.GiftBoxListDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps one Retrofit client and one connectivity reading for its whole lifetime, and each request
 * builds a fresh service from that client.
 */
class SubGiftBoxRepository(val context: Context) {
    private val tag = javaClass.simpleName

    /**
     * This can be null, and both methods then report "900" through the elvis branch without
     * enqueueing anything.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Read only once here, so a connection lost or regained after construction is not seen until a
     * new repository is created.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)
    private var commonFailedMessage = context.getString(R.string.text_api_failed) // 기본 메시지

    /**
     * The result reaches the listener through success or failed, except for server codes 310 and
     * 320, which the helper handles with no callback.
     */
    fun postGiftBoxList(
        reqGiftBoxListData: ReqGiftBoxListData,
        callbackListener: SubGiftBoxRepositoryCallbackListener
    ) {
        BPLogManager.i(tag, "request gift box list data : $reqGiftBoxListData")
        if (isNetwork) {
            retrofitClient?.let { client ->
                val service: GiftBoxListDataInterface = client.create(GiftBoxListDataInterface::class.java)
                val requestCall: Call<ResponseBody> = service.postGiftBoxListData(reqGiftBoxListData)

                // enqueue returns at once and the result arrives later in onResponse or onFailure,
                // so this method returns before the listener is called.
                requestCall.enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            BPLogManager.e(
                                tag,
                                "post send gift box list response : $response"
                            )

                            // A non-2xx HTTP status skips body parsing entirely and is reported as
                            // "900".
                            if (response.isSuccessful) {
                                // A null body throws here and is caught below as a "900" failure.
                                val body = response.body()!!
                                val bodyString = body.string() // 다운로드 버퍼에 한번만 사용 가능
                                val resultData = APIResultData(bodyString)

                                BPLogManager.e(
                                    tag,
                                    "post send gift box list result data : $resultData"
                                )

                                // Both conditions must hold. Status true with code "200" or "" is
                                // parsed. Status false with code "200" goes to the else branch and
                                // is passed to failed as code "200".
                                if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) {
                                    // A new Gson is built for each response and parses the text
                                    // form of result as GiftBoxListData, and a malformed payload
                                    // throws into the catch.
                                    val giftBoxListData = GsonBuilder()
                                        .create()
                                        .fromJson(
                                            resultData.result.toString(),
                                            GiftBoxListData::class.java
                                        )

                                    // Gson gives null for empty input, and that case is reported
                                    // as the generic "900" failure.
                                    if (giftBoxListData != null) {
                                        BPLogManager.e(
                                            tag,
                                            "post send gift box list data : $giftBoxListData"
                                        )

                                        callbackListener.success(giftBoxListData)
                                    }
                                    else {
                                        callbackListener.failed(
                                            "900",
                                            commonFailedMessage
                                        )
                                    }
                                } else {
                                    // These two codes hand control to the helper for screen-level
                                    // handling, so the listener receives no callback at all.
                                    if (resultData.code == "310") { // 점검 페이지 이동을 위한 예외 처리
                                        val helper = CommonAPIResultCodeHelper(context)
                                        helper.moveServiceInspection(resultData.message, resultData.link)
                                    } else if (resultData.code == "320") { // 강제 업데이트 해당 시 알럿창 출력
                                        val helper = CommonAPIResultCodeHelper(context)
                                        helper.forceUpdateAlertDialog(resultData.message)
                                    } else { // 나머지 에러는 콜백으로 응답 처리
                                        callbackListener.failed(
                                            resultData.code,
                                            resultData.message
                                        )
                                    }
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            // Parse errors, the null-body case and anything else thrown in this
                            // block all map to "900" with the default message.
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    // Reached for transport-level errors such as timeouts or an unreachable host,
                    // and only the throwable's message is logged.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(
                            tag,
                            "post send gift box list data failed : ${t.message}"
                        )

                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            } ?: callbackListener.failed("900", commonFailedMessage)
        } else {
            // Being offline is signalled by code "10001" with an empty message, which leaves the
            // message text to the caller.
            callbackListener.failed("10001", "")
        }
    }

    /**
     * Claims a gift through the same request and parse path as postGiftBoxList, but parses into
     * GiftReceiveData and reports to ReceiveGiftCallbackListener.
     */
    fun postGiftReceive(
        reqReceiveGiftData: ReqReceiveGiftData,
        callbackListener: ReceiveGiftCallbackListener
    ) {
        BPLogManager.e(tag, "request get gift data : $reqReceiveGiftData")
        if (isNetwork) {
            retrofitClient?.let { client ->
                val service: GiftBoxListDataInterface = client.create(GiftBoxListDataInterface::class.java)
                val requestCall: Call<ResponseBody> = service.postGiftReceiveData(reqReceiveGiftData)

                requestCall.enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            BPLogManager.e(
                                tag,
                                "post send get gift response : $response"
                            )

                            if (response.isSuccessful) {
                                val body = response.body()!!
                                val bodyString = body.string() // 다운로드 버퍼에 한번만 사용 가능
                                val resultData = APIResultData(bodyString)

                                BPLogManager.e(
                                    tag,
                                    "post send get gift result data : $resultData"
                                )

                                if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) {
                                    val giftReceiveData = GsonBuilder()
                                        .create()
                                        .fromJson(
                                            resultData.result.toString(),
                                            GiftReceiveData::class.java
                                        )

                                    if (giftReceiveData != null) {
                                        BPLogManager.e(
                                            tag,
                                            "post get gift data : $giftReceiveData"
                                        )

                                        callbackListener.success(giftReceiveData)
                                    }
                                    else {
                                        callbackListener.failed(
                                            "900",
                                            commonFailedMessage
                                        )
                                    }
                                } else {
                                    // Unlike the list request, 310 and 320 get no special handling
                                    // here, so every non-success code, those included, reaches the
                                    // listener with the server's message.
                                    callbackListener.failed(resultData.code, resultData.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(
                            tag,
                            "post send get gift data failed : ${t.message}"
                        )

                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            } ?: callbackListener.failed("900", commonFailedMessage)
        } else {
            // Same offline signal as the list request: code "10001" with an empty message.
            callbackListener.failed("10001", "")
        }
    }
}
