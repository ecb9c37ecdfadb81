/*
 * Sends the push alarm requests over Retrofit: one fetches the alarm item list, the other changes
 * one item's setting. Both enqueue an asynchronous call, read the raw body into APIResultData, and
 * accept it only when status is true and the code is "200" or empty, then parse result with Gson
 * into the typed data for the listener's success. Every other path ends in the listener's failed,
 * with a code and message that start as "900" and the generic API-failure string and are
 * overwritten as the response is read. Each call keeps that state in its own locals, captured by
 * the anonymous callback.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.push.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqAlarmAgreeSetData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.push.AlarmAgreeData
import kr.co.dalvatix.webnovel.data.result.push.AlarmAgreeSetResultData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.common.CommonDataInterface

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PushSettingRepository(val context : Context)
{
    private val tag = javaClass.simpleName
    /**
     * Checked for null in each method; when null, neither method sends a request nor calls the
     * listener.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * 알림 항목 목록 받아오기
     */
    fun postAlarmAgreeData( callbackListener : AlarmAgreeAPICallbackListener)
    {
        // Defaults reported when nothing is read from the response, so a network failure yields
        // failed("900", generic failure text).
        var resultCode = "900"
        var failedMessage = context.getString(R.string.text_api_failed)

        // Set on each failure path inside the body handling so that failed is called once, after
        // the try, instead of from every branch.
        var isFailed = false

        if (retrofitClient != null)
        {
            BPLogManager.e(tag,"post alarm agree data")
            retrofitClient.create(CommonDataInterface::class.java).postCommonAlarmAgree().enqueue(object : Callback<ResponseBody>{
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                    // A non-2xx HTTP status skips parsing and reports the defaults.
                    if (response.isSuccessful)
                    {
                        // The let block evaluates to Unit, not null, so the elvis branch runs only
                        // when body() itself is null.
                        response.body()?.let {
                            try{
                                // string() reads and closes the body, so it is consumed only once
                                // here.
                                val data = APIResultData(it.string())

                                BPLogManager.i(tag,"api result data : $data")

                                if (data.status)
                                {
                                    // resultCode is copied only when status is true; with status
                                    // false the failure keeps "900" but carries the server
                                    // message, e.g. status false with code "401" gives
                                    // failed("900", message).
                                    resultCode = data.code
                                    // An empty code counts as success just like "200"; status true
                                    // with code "500" reports failed("500", message).
                                    if (data.code.equals("200") || data.code.isEmpty()){
                                        val gson = GsonBuilder().create()
                                        // The template turns result into text for Gson; a null
                                        // result becomes the text null, which Gson parses to null,
                                        // leading to the else branch.
                                        val strResult = "${data.result}"
                                        val alarmAgreeData =  gson.fromJson(strResult, AlarmAgreeData::class.java)

                                        if (alarmAgreeData != null)
                                        {
                                            BPLogManager.i(tag,"post send alarm agree data : $alarmAgreeData")

                                            callbackListener.success(alarmAgreeData)
                                        }
                                        else
                                        {
                                            isFailed = true
                                            failedMessage = data.message
                                        }
                                    }
                                    else
                                    {
                                        isFailed = true
                                        failedMessage = data.message
                                    }
                                }
                                else
                                {
                                    isFailed = true
                                    failedMessage = data.message
                                }
                            }
                            catch (e : Exception)
                            {
                                // failedMessage keeps the generic text, while resultCode keeps
                                // whatever was copied before the throw, so a Gson error still
                                // reports the server code.
                                BPLogManager.e(tag,"post send alarm agree data e : ${e.message}")
                                isFailed = true
                            }
                        }?:kotlin.run {
                            isFailed = true
                        }

                        if (isFailed)
                            callbackListener.failed(resultCode, failedMessage)
                    }
                    else
                        callbackListener.failed(resultCode, failedMessage)
                }

                // Transport errors such as no connection or a cancelled call report the defaults,
                // since nothing was read.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag,"post send alarm agree data failed : ${t.message}")

                    callbackListener.failed(resultCode, failedMessage)
                }
            })
        }
    }

    /**
     * 알림 항목 설정 변경
     */
    fun postAlarmAgreeSet(reqAlarmAgreeSet: ReqAlarmAgreeSetData, callbackListener : AlarmAgreeSetAPICallbackListener)
    {
        // Same defaults and flag as the list request, but here the single failure call comes after
        // all the response handling.
        var resultCode = "900"
        var failedMessage = context.getString(R.string.text_api_failed)
        var isFailed = false

        if (retrofitClient != null)
        {
            BPLogManager.i(tag,"post alarm agree set data : $reqAlarmAgreeSet")

            retrofitClient.create(CommonDataInterface::class.java).postCommonAlarmAgreeSet(reqAlarmAgreeSet).enqueue(object : Callback<ResponseBody>{
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful)
                    {
                        response.body()?.let {
                            try{
                                val data = APIResultData(it.string())

                                BPLogManager.i(tag,"api result data : $data")

                                // Unlike the list request, the code is copied before status is
                                // checked, so status false with code "401" reports failed("401",
                                // message).
                                resultCode = data.code

                                if (data.status)
                                {
                                    if (data.code.equals("200") || data.code.isEmpty()){
                                        val gson = GsonBuilder().create()
                                        val strResult = "${data.result}"

                                        BPLogManager.i(tag,"strResult Data : $strResult")

                                        val alarmAgreeSetData =  gson.fromJson(strResult, AlarmAgreeSetResultData::class.java)

                                        if (alarmAgreeSetData != null)
                                        {
                                            BPLogManager.i(tag,"post send set alarm agree data : $alarmAgreeSetData")

                                            callbackListener.success(alarmAgreeSetData)
                                        }
                                        else
                                        {
                                            isFailed = true
                                            failedMessage = data.message
                                        }
                                    }
                                    else
                                    {
                                        isFailed = true
                                        failedMessage = data.message
                                    }
                                }
                                else
                                {
                                    isFailed = true
                                    failedMessage = data.message
                                }
                            }
                            catch (e : Exception)
                            {
                                BPLogManager.e(tag,"post send set alarm agree data e : ${e.message}")
                                isFailed = true
                            }
                        }?:kotlin.run {
                            isFailed = true
                        }
                    }
                    else
                        isFailed = true

                    // Covers the non-2xx, missing-body, parse-error and rejected-status cases; a
                    // non-2xx response reports "900" with the generic text.
                    if (isFailed)
                        callbackListener.failed(resultCode, failedMessage)
                }

                // Reports the defaults, because resultCode and failedMessage are changed only
                // inside onResponse.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    BPLogManager.e(tag,"post send set alarm agree data failed : ${t.message}")

                    callbackListener.failed(resultCode, failedMessage)
                }
            })
        }
    }
}
