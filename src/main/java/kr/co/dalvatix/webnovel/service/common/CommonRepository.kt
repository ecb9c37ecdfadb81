/*
 * Wraps the app's common network calls (first-connection info, chapter payment, paid-book and
 * hot-deal purchase, saved-book registration, and My Pocket sync) behind one repository, each
 * method posting through a Retrofit service created from a shared client. Every call is enqueued
 * asynchronously, and its raw body is first wrapped in APIResultData so the envelope's status and
 * code can be checked before the inner result is parsed with Gson into a typed object. The outcome
 * reaches the caller only through the listener passed in, as success with the typed data or failed
 * with a code and message. The code "900" with a generic string resource stands for any transport,
 * parsing or empty-result problem, while server codes and messages are passed through unchanged.
 * Connectivity is sampled once when the repository is built, so every method relies on that stored
 * flag.
 */
package kr.co.dalvatix.webnovel.service.common

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqBuyBookCheckData
import kr.co.dalvatix.webnovel.data.req.ReqBuyBookData
import kr.co.dalvatix.webnovel.data.req.ReqBuyHotDealCheckData
import kr.co.dalvatix.webnovel.data.req.ReqBuyHotDealData
import kr.co.dalvatix.webnovel.data.req.ReqChapterPayData
import kr.co.dalvatix.webnovel.data.req.ReqMyPocketChapterData
import kr.co.dalvatix.webnovel.data.req.ReqSaveBookData
import kr.co.dalvatix.webnovel.data.req.ReqSaveBooksData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookCheckData
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.ChapterPayData
import kr.co.dalvatix.webnovel.data.result.buy.HotDealBuyCheckData
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.data.result.common.FirstConnectionData
import kr.co.dalvatix.webnovel.data.result.mypocket.MyPocketBookData
import kr.co.dalvatix.webnovel.data.result.mypocket.MyPocketChapterData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.buy.ChapterPayDataInterface
import kr.co.dalvatix.webnovel.service.retrofit.common.CommonDataInterface
import kr.co.dalvatix.webnovel.service.retrofit.mypocket.MyPocketDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the Android Context for the lifetime of the repository because the code creates
 * CommonAPIResultCodeHelper dialogs from it and reads string resources from it, so the context
 * given here decides where those dialogs can appear.
 */
class CommonRepository(val context: Context) {
    /**
     * Log tag shared by every request and callback below, taken from the runtime class name.
     */
    private val tag = javaClass.simpleName
    /**
     * Built once from the base URL and declared nullable, so every request chain uses safe calls.
     * When it is null, most methods fall through to their elvis fallback, which reports a failure
     * instead of sending anything.
     */
    private val retrofitClient = RetrofitClient.getClient(
        context, APIConstants.BP_API_BASE_URL
    )
    /**
     * Sampled only at construction. A repository created while offline keeps reporting offline,
     * and one created while online still enqueues calls after the connection drops, in which case
     * the result comes back through onFailure.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)
    /**
     * Generic failure text sent with the "900" code in every failure path below except the offline
     * branches, which send an empty message.
     */
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    /**
     * 서버 점검 중 Test 용 데이터
     */
    fun postTestServerInspection() {
        // Has no listener, so the outcome is visible only through logs and through the helper
        // screens opened for codes 310 and 320.
        retrofitClient?.create(CommonDataInterface::class.java)
            ?.postTestServerInspection()?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        BPLogManager.e(tag, "post test server inspection response : $response")
                        if (response.isSuccessful) {
                            // A null body makes the non-null assertion throw. Any exception here
                            // lands in the catch below, where nothing is reported for these test
                            // calls.
                            val strValue = response.body()!!.string()
                            val data = APIResultData(strValue)
                            BPLogManager.e(tag, "post test server inspection data : $data")
                            // This is the exact negation of the usual success test. For example,
                            // status true with code "200" or "" does nothing, while status true
                            // with code "310" or status false with code "200" enters the branch.
                            if (!data.status || (data.code != "200" && data.code.isNotEmpty())) {
                                // Code 310 opens the service-inspection screen with the server's
                                // message and link. Code 320 opens a force-update dialog. Any
                                // other error code is ignored.
                                if (data.code == "310") {
                                    CommonAPIResultCodeHelper(context).moveServiceInspection(
                                        data.message, data.link
                                    )
                                } else if (data.code == "320") {
                                    CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(data.message)
                                }
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                // A transport failure is only logged. No dialog or callback follows.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post test server inspection failed : " + t.message)
                }
            })
    }

    /**
     * Force Update Test
     */
    fun postTestForceUpdate() {
        // Same routing as the inspection test above against a different endpoint: 310 leads to the
        // inspection screen and 320 to the force-update dialog, with errors and exceptions
        // otherwise only logged.
        retrofitClient?.create(CommonDataInterface::class.java)
            ?.postTestForceUpdate()?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        BPLogManager.e(tag, "post test force update response : $response")
                        if (response.isSuccessful) {
                            val strValue = response.body()!!.string()
                            val data = APIResultData(strValue)
                            BPLogManager.e(tag, "post test force update data : $data")
                            if (!data.status || (data.code != "200" && data.code.isNotEmpty())) {
                                if (data.code == "310") {
                                    CommonAPIResultCodeHelper(context).moveServiceInspection(
                                        data.message, data.link
                                    )
                                } else if (data.code == "320") {
                                    CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(data.message)
                                }
                            }
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag, "post test force update failed : " + t.message)
                }
            })
    }

    /**
     * 앱 최초 접속시 정보요청 post
     */
    fun postFirstConnection(callbackListener: FirstConnectionApiCallbackListener) {
        BPLogManager.i(tag, "post first connection api")
        // When offline, this method reports "10001" with an empty message, unlike the purchase and
        // save methods below, which use "900" for the same case.
        if (isNetwork) {
            // This chain has no elvis fallback, so a null Retrofit client sends no callback at
            // all.
            retrofitClient?.create(CommonDataInterface::class.java)
                ?.postFirstConnectionData()?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        try {
                            BPLogManager.e(tag, "post first connection response : $response")
                            if (response.isSuccessful) {
                                // string() reads the whole body. A null body throws on the
                                // assertion and is reported as "900" by the catch below.
                                val strValue = response.body()!!.string()
                                val data = APIResultData(strValue)
                                BPLogManager.e(tag, "post first connection data : $data")
                                // Success needs both the status flag and a code of "200" or empty.
                                // For example, status true with code "204" goes to failed("204",
                                // message).
                                if (data.status && (data.code == "200" || data.code.isEmpty())) {
                                    val gson = GsonBuilder().create()
                                    // The envelope's result is turned back into a string and
                                    // parsed as FirstConnectionData. Malformed JSON throws and
                                    // ends in the catch as "900".
                                    val result = gson.fromJson(
                                        data.result.toString(),
                                        FirstConnectionData::class.java
                                    )
                                    // Gson can return null for an empty or "null" input, and that
                                    // case is reported as "900" rather than passed on as success.
                                    if (result != null) {
                                        BPLogManager.e(tag, "post first connection data : $result")
                                        callbackListener.success(result)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // Server-side rejections forward the envelope's own code and
                                    // message so the caller can react to specific codes.
                                    callbackListener.failed(data.code, data.message)
                                }
                            } else {
                                // Non-2xx HTTP responses never reach the envelope check and are
                                // always reported as "900".
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        BPLogManager.e(tag, "post send gift box list data failed : " + t.message)
                        // Network-level failures such as a timeout or no route are reported with
                        // the same "900" code used for parse errors, so callers cannot tell them
                        // apart.
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
        } else {
            callbackListener.failed("10001", "")
        }
    }

    //2.1 회차 결제 post
    fun postChapterPay(
        reqChapterPayData: ReqChapterPayData,
        callbackListener: ChapterPayApiCallbackListener
    ) {
        BPLogManager.i(tag, "chapter pay request data : $reqChapterPayData")
        // When offline, reports "10001" with an empty message. The elvis fallback after enqueue
        // also reports "10001" when the Retrofit client is null.
        if (isNetwork) {
            retrofitClient?.create(ChapterPayDataInterface::class.java)
                ?.postChapterPay(reqChapterPayData)?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        try {
                            BPLogManager.e(tag, "post send chapter pay response data : $response")
                            if (response.isSuccessful) {
                                val strValue = response.body()!!.string()
                                val chapterPayData = APIResultData(strValue)
                                BPLogManager.i(tag, "post chapter pay result data : $chapterPayData")

                                // Unlike the other methods, this ignores the status flag and also
                                // accepts "204". For example, status false with code "204" is
                                // still parsed as a successful ChapterPayData.
                                if (chapterPayData.code == "200" || chapterPayData.code == "204" || chapterPayData.code.isEmpty()) {
                                    val gson = GsonBuilder().create()
                                    // The result is parsed as ChapterPayData. A null parse goes to
                                    // "900", and a JSON syntax error throws into the catch.
                                    val result = gson.fromJson(
                                        chapterPayData.result.toString(),
                                        ChapterPayData::class.java
                                    )
                                    if (result != null) {
                                        BPLogManager.i(tag, "chapter pay data : $result")
                                        callbackListener.success(result)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // Any other code, for example "401", is forwarded with the
                                    // server message so the listener can choose how to respond.
                                    callbackListener.failed(chapterPayData.code, chapterPayData.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        BPLogManager.e(tag, "post chapter pay data failed : " + t.message)
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }) ?: callbackListener.failed("10001", "")
        } else {
            callbackListener.failed("10001", "")
        }
    }

    //웹툰 회차 결제 post
    fun postChapterPayToon(
        reqChapterPayData: ReqChapterPayData,
        callbackListener: ChapterPayApiCallbackListener
    ) {
        BPLogManager.i(tag, "chapter pay request data : $reqChapterPayData")
        if (isNetwork) {
            // Uses the same request type, success rule ("200", "204" or empty, with status
            // ignored) and ChapterPayData parsing as postChapterPay, but posts to the webtoon
            // endpoint. This chain has no elvis fallback, so a null client sends no callback.
            retrofitClient?.create(ChapterPayDataInterface::class.java)
                ?.postChapterPayToon(reqChapterPayData)?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        try {
                            BPLogManager.e(tag, "post send chapter pay response data : $response")
                            if (response.isSuccessful) {
                                val strValue = response.body()!!.string()
                                val chapterPayData = APIResultData(strValue)
                                BPLogManager.i(tag, "post chapter pay result data : $chapterPayData")

                                if (chapterPayData.code == "200" || chapterPayData.code == "204" || chapterPayData.code.isEmpty()) {
                                    val gson = GsonBuilder().create()

                                    // The serialized result is kept in a local variable so it can
                                    // be logged before parsing and the same text handed to Gson.
                                    val strResult = chapterPayData.result.toString()
                                    BPLogManager.e(tag,"strResult Data : "+strResult)

                                    val result = gson.fromJson(
                                        strResult,
                                        ChapterPayData::class.java
                                    )

                                    if (result != null) {
                                        BPLogManager.e(tag, "chapter pay data : $result")
                                        callbackListener.success(result)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    callbackListener.failed(chapterPayData.code, chapterPayData.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        BPLogManager.e(tag, "post chapter pay data failed : " + t.message)
                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
        } else {
            // When offline, reports "10001" with an empty message, matching postChapterPay.
            callbackListener.failed("10001", "")
        }
    }

    //2-1.유료작품 결제 체크
    fun postBuyBookCheck(reqBuyBookCheckData: ReqBuyBookCheckData, callbackListener: BuyCheckApiCallbackListener) {
        BPLogManager.i(tag,"request buy book check : $reqBuyBookCheckData")
        // When offline, reports "900" with an empty message. An empty message is what sets this
        // case apart from the other "900" failures, which carry commonFailedMessage.
        if (isNetwork) {
            // The elvis at the end of this chain runs only when the chain short-circuits, that is,
            // when the Retrofit client or the created call is null. It then reports "900" at once
            // and sends nothing.
            retrofitClient?.create(ChapterPayDataInterface::class.java)?.postBuyCheck(reqBuyBookCheckData)?.enqueue(object : Callback<ResponseBody?>{

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try{
                        BPLogManager.e(tag,"buy book check response : "+response)
                        if(response.isSuccessful){
                            val strValue = response.body()!!.string()
                            val buyBookCheckData = APIResultData(strValue)

                            BPLogManager.i(tag,"buy book check result data : "+buyBookCheckData)

                            // Both the status flag and a code of "200" or empty are required. Any
                            // other combination is treated as "not purchasable" and forwarded with
                            // the server's code and message.
                            if(buyBookCheckData.status && (buyBookCheckData.code == "200" || buyBookCheckData.code.isEmpty())){
                                val gson = GsonBuilder().create()

                                val strResult = buyBookCheckData.result.toString()
                                BPLogManager.e(tag,"strResult Data : "+strResult)

                                // Parses the result into BuyBookCheckData. The null check after it
                                // turns an empty result into a "900" failure.
                                val result = gson.fromJson(
                                    strResult,
                                    BuyBookCheckData::class.java
                                )
                                val buyBookCheck = result
                                if (buyBookCheck != null) {
                                    BPLogManager.e(tag, "buy check data : $result")
                                    callbackListener.success(result)
                                } else {
                                    callbackListener.failed("900", commonFailedMessage)
                                }
                            }else{
                                //결제 부적합
                                callbackListener.failed(buyBookCheckData.code, buyBookCheckData.message)
                            }
                        }else{
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }catch (e: Exception){
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag,"post buy book data failed : "+t.message)
                    // Transport failures use the same "900" and generic text as HTTP errors and
                    // parse errors.
                    callbackListener.failed("900", commonFailedMessage)
                }

            }) ?: callbackListener.failed("900", commonFailedMessage)
        }else{
            //network 미연결
            callbackListener.failed("900", "")
        }
    }

    //2-2.핫딜 x.Cash 팻말로 구매 가능여부
    fun postBuyHotDealCheck(reqBuyHotDealCheckData: ReqBuyHotDealCheckData, callbackListener: BuyHotDealCheckApiCallbackListener) {
        BPLogManager.i(tag,"request buy hot deal check : $reqBuyHotDealCheckData")
        if (isNetwork) {
            // Follows the same flow as postBuyBookCheck but parses HotDealBuyCheckData and reports
            // through the hot-deal listener. A null client or call reports "900" through the
            // trailing elvis, and offline reports "900" with an empty message.
            retrofitClient?.create(ChapterPayDataInterface::class.java)?.postBuyHotDealCheck(reqBuyHotDealCheckData)?.enqueue(object : Callback<ResponseBody?>{

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try{
                        BPLogManager.e(tag,"buy buy hot deal check response : "+response)
                        if(response.isSuccessful){
                            val strValue = response.body()!!.string()
                            val hotDealCheckData = APIResultData(strValue)

                            BPLogManager.i(tag,"buy buy hot deal check result data : "+hotDealCheckData)

                            // Success requires status true and code "200" or empty. Any other code
                            // is treated as the hot deal not being purchasable and is forwarded
                            // unchanged.
                            if(hotDealCheckData.status && (hotDealCheckData.code == "200" || hotDealCheckData.code.isEmpty())){
                                val gson = GsonBuilder().create()

                                val strResult = hotDealCheckData.result.toString()
                                BPLogManager.e(tag,"strResult Data : "+strResult)

                                val result = gson.fromJson(
                                    strResult,
                                    HotDealBuyCheckData::class.java
                                )
                                val hotDeaBuyCheck = result
                                if (hotDeaBuyCheck != null) {
                                    BPLogManager.e(tag, "buy hot deal check data : $result")
                                    callbackListener.success(result)
                                } else {
                                    callbackListener.failed("900", commonFailedMessage)
                                }
                            }else{
                                //핫딜 결제 부적합
                                callbackListener.failed(hotDealCheckData.code, hotDealCheckData.message)
                            }
                        }else{
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }catch (e: Exception){
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag,"post buy hot deal check data failed : "+t.message)
                    callbackListener.failed("900", commonFailedMessage)
                }

            }) ?: callbackListener.failed("900", commonFailedMessage)
        }else{
            //network 미연결
            callbackListener.failed("900", "")
        }
    }

    //2-3.유료작품 구매
    fun postBuyBook(reqBuyBookData: ReqBuyBookData, callbackListener: BuyBookApiCallbackListener){
        BPLogManager.i(tag,"buy book request data : $reqBuyBookData")
        if (isNetwork) {
            // The purchase itself. A null client or call reports "900" through the trailing elvis,
            // and offline reports "900" with an empty message.
            retrofitClient?.create(ChapterPayDataInterface::class.java)?.postBuyBook(reqBuyBookData)?.enqueue(object : Callback<ResponseBody?>{

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try{
                        BPLogManager.e(tag,"buy book response : "+response)
                        if(response.isSuccessful){
                            val strValue = response.body()!!.string()
                            val data = APIResultData(strValue)

                            BPLogManager.i(tag,"buy book result data : "+data)

                            // Same success rule as the check call. A successful envelope whose
                            // result parses to null is reported with the envelope's own code
                            // rather than "900".
                            if(data.status && (data.code == "200" || data.code.isEmpty())){
                                val gson = GsonBuilder().create()

                                val strResult = data.result.toString()
                                val result = gson.fromJson(
                                    strResult,
                                    BuyBookData::class.java
                                )

                                val buy = result
                                if (buy != null) {
                                    BPLogManager.e(tag, "buy book data : $result")
                                    callbackListener.success(result)
                                } else {
                                    // Because this path is reached only on success, the code sent
                                    // here is "200" or empty, together with the generic message.
                                    callbackListener.failed(data.code, commonFailedMessage)
                                }
                            }else{
                                // Error codes are split three ways. For 514, the result is still
                                // parsed and only its msg is sent. For 401 and 520, the whole
                                // parsed BuyBookData goes to the single-argument failed overload.
                                // Any other code sends the envelope code and message.
                                when (data.code) {
                                    "514" -> {
                                        //이미 구매된 작품
                                        callbackListener.failed(data.code, GsonBuilder().create()
                                            .fromJson(data.result.toString(), BuyBookData::class.java).msg)
                                    }
                                    "401", "520" -> {
                                        //결제 오류, 쿠폰 구매 오류
                                        val result = GsonBuilder().create()
                                            .fromJson(data.result.toString(), BuyBookData::class.java)
                                        // If the result parses to null, the non-null assertion
                                        // throws and the catch reports "900" instead, and the same
                                        // happens for a null result in the 514 branch when msg is
                                        // read.
                                        callbackListener.failed(result!!)
                                    }
                                    else -> {
                                        callbackListener.failed(data.code, data.message)
                                    }
                                }
                            }
                        }else{
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }catch (e: Exception){
                        // Only this method logs the exception message before reporting "900",
                        // which helps trace the 514, 401 and 520 parsing paths.
                        BPLogManager.e(tag,"post buy book data failed : "+e.message)
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag,"post buy book data failed : "+t.message)
                    callbackListener.failed("900", commonFailedMessage)
                }

            }) ?: callbackListener.failed("900", commonFailedMessage)
        }else{
           //network 미연결
            callbackListener.failed("900", "")
        }
    }

    //2-4.핫딜 x.Cash팻말로 구매
    fun postBuyHotDeal(reqBuyHotDealData: ReqBuyHotDealData, callbackListener: BuyHotDealApiCallbackListener){
        BPLogManager.i(tag,"buy hot deal request data : $reqBuyHotDealData")
        if (isNetwork) {
            // Mirrors postBuyBook for hot deals but has no special handling of error codes. Every
            // non-success code is forwarded with the envelope message.
            retrofitClient?.create(ChapterPayDataInterface::class.java)?.postBuyHotDeal(reqBuyHotDealData)?.enqueue(object : Callback<ResponseBody?>{

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try{
                        BPLogManager.e(tag,"buy hot deal response : "+response)
                        if(response.isSuccessful){
                            val strValue = response.body()!!.string()
                            val data = APIResultData(strValue)

                            BPLogManager.i(tag,"buy hot deal result data : "+data)

                            if(data.status && (data.code == "200" || data.code.isEmpty())){
                                val gson = GsonBuilder().create()
                                // Hot-deal purchase results are parsed into the same BuyBookData
                                // type used for regular book purchases.
                                val result = gson.fromJson(
                                    data.result.toString(),
                                    BuyBookData::class.java
                                )

                                val buy = result
                                if (buy != null) {
                                    BPLogManager.e(tag, "buy hot deal data : $result")
                                    callbackListener.success(result)
                                } else {
                                    callbackListener.failed("900", commonFailedMessage)
                                }
                            }else{
                                callbackListener.failed(data.code, data.message)
                            }
                        }else{
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }catch (e: Exception){
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag,"post buy hot deal data failed : "+t.message)
                    callbackListener.failed("900", commonFailedMessage)
                }

            }) ?: callbackListener.failed("900", commonFailedMessage)
        }else{
           //network 미연결
            callbackListener.failed("900", "")
        }
    }

    //3.내서재 구매작품 가져오기
    fun postMyPocketBook(callbackListener: MyPocketBookApiCallbackListener) {
        BPLogManager.i(tag,"sync my pocket book data")
        if (isNetwork) {
            // Takes no request body. A null client or call reports "900" through the trailing
            // elvis, and offline reports "900" with an empty message.
            retrofitClient?.create(MyPocketDataInterface::class.java)
                ?.postMyPocketBook()?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        try {
                            BPLogManager.e(tag, "sync my pocket book response : $response")
                            if (response.isSuccessful) {
                                val strValue = response.body()!!.string()
                                val sync = APIResultData(strValue)
                                BPLogManager.i(tag, "sync my pocket book data : $sync")
                                // Success requires status true and code "200" or empty. Other
                                // codes are forwarded with the envelope message.
                                if (sync.status && (sync.code == "200" || sync.code.isEmpty())) {
                                    val gson = GsonBuilder().create()

                                    val strResult = sync.result.toString()
                                    BPLogManager.e(tag,"strResult Data : "+strResult)

                                    // Parses into MyPocketBookData, but only its inner data field
                                    // is passed to the listener.
                                    val result = gson.fromJson(
                                        strResult,
                                        MyPocketBookData::class.java
                                    )
                                    val data = result
                                    // A null inner data field is reported as "900". If the parse
                                    // itself returns null, reading data throws and the catch also
                                    // reports "900".
                                    if (data.data != null) {
                                        BPLogManager.i(tag,"sync my pocket book data : " + data.data!!)
                                        callbackListener.success(data.data!!)
                                    } else {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    callbackListener.failed(sync.code, sync.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        } catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        BPLogManager.e(tag, "sync my pocket book data failed : " + t.message)
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }) ?: callbackListener.failed("900", commonFailedMessage)
        } else {
            callbackListener.failed("900", "")
        }
    }

    //3-1.저장한 작품 등록
    fun postSaveBook(reqSaveBookData: ReqSaveBookData, callbackListener: SaveBookDataApiCallbackListener) {
        BPLogManager.i(tag,"save book request data : $reqSaveBookData")
        if (isNetwork) {
            // Registers one saved book. A null client or call reports "900" through the trailing
            // elvis, and offline reports "900" with an empty message.
            retrofitClient?.create(ChapterPayDataInterface::class.java)?.postSaveBookData(reqSaveBookData)?.enqueue(object : Callback<ResponseBody?>{

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try{
                        BPLogManager.e(tag,"save book response : "+response)
                        if(response.isSuccessful){
                            val strValue = response.body()!!.string()
                            val saveBookData = APIResultData(strValue)

                            BPLogManager.i(tag,"save book result data : "+saveBookData)

                            // Requires status true and code "200" or empty. Other codes are
                            // forwarded with the server message as a save rejection.
                            if(saveBookData.status && (saveBookData.code == "200" || saveBookData.code.isEmpty())){
                                val gson = GsonBuilder().create()

                                val strResult = saveBookData.result.toString()
                                BPLogManager.e(tag,"strResult Data : "+strResult)

                                val result = gson.fromJson(
                                    strResult,
                                    SaveBookData::class.java
                                )

                                val data = result
                                if (data != null) {
                                    BPLogManager.e(tag, "save book data : $result")
                                    callbackListener.success(result)
                                } else {
                                    callbackListener.failed("900", commonFailedMessage)
                                }
                            }else{
                                //작품 저장 부적합
                                callbackListener.failed(saveBookData.code, saveBookData.message)
                            }
                        }else{
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }catch (e: Exception){
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag,"post save book data failed : "+t.message)
                    callbackListener.failed("900", commonFailedMessage)
                }

            }) ?: callbackListener.failed("900", commonFailedMessage)
        }else{
            //network 미연결
            callbackListener.failed("900", "")
        }
    }

    //3-2.저장한 작품 목록 등록
    fun postSaveBooks(reqSaveBooksData: ReqSaveBooksData, callbackListener: SaveBookDataApiCallbackListener){
        BPLogManager.i(tag,"request post save books : $reqSaveBooksData")
        if (isNetwork) {
            // Registers a list of saved books through its own endpoint but reports through the
            // same SaveBookDataApiCallbackListener type as postSaveBook.
            retrofitClient?.create(ChapterPayDataInterface::class.java)?.postSaveBooksData(reqSaveBooksData)?.enqueue(object : Callback<ResponseBody?>{

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try{
                        BPLogManager.e(tag,"post post save books response : "+response)
                        if(response.isSuccessful){
                            val strValue = response.body()!!.string()
                            val data = APIResultData(strValue)

                            BPLogManager.i(tag,"post save books result data : "+data)

                            // Same success rule as postSaveBook: status true and code "200" or
                            // empty. Other codes are forwarded unchanged.
                            if(data.status && (data.code == "200" || data.code.isEmpty())){
                                val gson = GsonBuilder().create()
                                // The bulk response is parsed into the same SaveBookData type as a
                                // single save, so the listener receives one object whichever
                                // endpoint was called.
                                val result = gson.fromJson(
                                    data.result.toString(),
                                    SaveBookData::class.java
                                )

                                val saveBooks = result
                                if (saveBooks != null) {
                                    BPLogManager.e(tag, "save books data : $result")
                                    callbackListener.success(result)
                                } else {
                                    callbackListener.failed("900", commonFailedMessage)
                                }
                            }else{
                                callbackListener.failed(data.code, data.message)
                            }
                        }else{
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }catch (e: Exception){
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag,"post buy book data failed : "+t.message)
                    callbackListener.failed("900", commonFailedMessage)
                }

            }) ?: callbackListener.failed("900", commonFailedMessage)
        }else{
            //network 미연결
            callbackListener.failed("900", "")
        }
    }

    //3-3.내서재 보관함 작품별 회차리스트
    fun postMyPocketChapter(
        reqMyPocketChapterData: ReqMyPocketChapterData,
        callbackListener: MyPocketChapterApiCallbackListener
    ){
        BPLogManager.i(tag,"myPocket chapter list request data : $reqMyPocketChapterData")
        if (isNetwork) {
            // Fetches the chapter list of one book in My Pocket. A null client or call reports
            // "900" through the trailing elvis, and offline reports "900" with an empty message.
            retrofitClient?.create(MyPocketDataInterface::class.java)?.postMyPocketChapter(reqMyPocketChapterData)?.enqueue(object : Callback<ResponseBody?>{

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try{
                        BPLogManager.e(tag,"post myPocket chapter list response : "+response)
                        if(response.isSuccessful){
                            val strValue = response.body()!!.string()
                            val data = APIResultData(strValue)

                            BPLogManager.i(tag,"my pocket chapter list result data : "+data)

                            // Requires status true and code "200" or empty. Other codes are
                            // forwarded with the server message.
                            if(data.status && (data.code == "200" || data.code.isEmpty())){
                                val gson = GsonBuilder().create()
                                val result = gson.fromJson(
                                    data.result.toString(),
                                    MyPocketChapterData::class.java
                                )

                                if (result != null) {
                                    BPLogManager.e(tag, "my pocket chapter list data : $result")
                                    // Only the cids field of the parsed MyPocketChapterData is
                                    // passed to the listener, and it is passed as parsed with no
                                    // null check on the field itself.
                                    callbackListener.success(result.cids)
                                } else {
                                    callbackListener.failed("900", commonFailedMessage)
                                }
                            }else{
                                callbackListener.failed(data.code, data.message)
                            }
                        }else{
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }catch (e: Exception){
                        callbackListener.failed("900", commonFailedMessage)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag,"post buy book data failed : "+t.message)
                    // Transport failures on the chapter-list call are reported as "900" with the
                    // generic message, the same as HTTP and parse errors.
                    callbackListener.failed("900", commonFailedMessage)
                }

            }) ?: callbackListener.failed("900", commonFailedMessage)
        }else{
            //network 미연결
            callbackListener.failed("900", "")
        }
    }

}
