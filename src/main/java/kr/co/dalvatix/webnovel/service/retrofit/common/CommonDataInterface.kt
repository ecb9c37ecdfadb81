/*
 * Retrofit calls for shared endpoints: interests, first connection, menu dots, banner clicks,
 * alarm consent and two test endpoints. Every method posts and returns the raw ResponseBody, and
 * methods with no parameter send no fields of their own.
 */
package kr.co.dalvatix.webnovel.service.retrofit.common

import kr.co.dalvatix.webnovel.data.req.ReqAlarmAgreeSetData
import kr.co.dalvatix.webnovel.data.req.ReqBannerClickData
import kr.co.dalvatix.webnovel.data.req.ReqInterestIdListData
import kr.co.dalvatix.webnovel.data.req.ReqInterestListData
import kr.co.dalvatix.webnovel.data.req.ReqMyPageMenuDot
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonDataInterface {

    @POST("common/interest_set")
    fun postSetInterestData(@Body reqInterestIdListData: ReqInterestIdListData): Call<ResponseBody>

    /**
     * Takes no arguments, so the request does not name which interests to delete.
     */
    @POST("common/interest_delete")
    fun postInterestDelete(): Call<ResponseBody>

    @POST("common/interest_list")
    fun postInterestList(@Body reqInterestListData: ReqInterestListData?): Call<ResponseBody>//관심사/볼래웹툰/독점/범위별 여성,남성작품

    @POST("common/first_connection")
    fun postFirstConnectionData(): Call<ResponseBody>

    @POST("common/interest_status")
    fun postInterestStatus(): Call<ResponseBody>

    @POST("common/update_test")
    fun postTestForceUpdate(): Call<ResponseBody>

    @POST("common/service_test")
    fun postTestServerInspection(): Call<ResponseBody>

    /**
     * 마이페이지 항목별 dot 읽음처리
     */
    @POST("common/dot")
    fun postCommonDotData(@Body reqMyPageMenuDot: ReqMyPageMenuDot): Call<ResponseBody>

    /**
     * Sends only the click data; whatever the server answers is left to the caller to read from
     * the raw body.
     */
    @POST("common/banner_click")
    fun postBannerClickCount(@Body reqBannerClickData: ReqBannerClickData): Call<ResponseBody>

    /**
     * Sends nothing, while postCommonAlarmAgreeSet below carries a ReqAlarmAgreeSetData body.
     */
    @POST("common/alarm_agree")
    fun postCommonAlarmAgree(): Call<ResponseBody>

    @POST("common/alarm_agree_set")
    fun postCommonAlarmAgreeSet(@Body reqAlarmAgreeSetData: ReqAlarmAgreeSetData): Call<ResponseBody>

}
