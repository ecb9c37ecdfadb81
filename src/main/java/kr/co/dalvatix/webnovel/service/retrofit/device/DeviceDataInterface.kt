/*
 * Retrofit calls to list, register, delete and check the status of devices under mypocket/, each
 * returning the raw ResponseBody.
 */
package kr.co.dalvatix.webnovel.service.retrofit.device

import kr.co.dalvatix.webnovel.data.req.ReqDeviceDeleteData
import kr.co.dalvatix.webnovel.data.req.ReqDeviceListData
import kr.co.dalvatix.webnovel.data.req.ReqRegDeviceData
import kr.co.dalvatix.webnovel.data.req.ReqRegDeviceStatus
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceDataInterface {

    @POST("mypocket/device_list")
    fun postDeviceList(@Body reqDeviceListData: ReqDeviceListData?): Call<ResponseBody>

    @POST("mypocket/device_set")
    fun postDeviceRegister(@Body reqRegDeviceData: ReqRegDeviceData?): Call<ResponseBody>

    @POST("mypocket/device_del")
    fun postDeviceDelete(@Body reqDeviceDeleteData: ReqDeviceDeleteData?): Call<ResponseBody>

    @POST("mypocket/device_status")
    fun postRegDeviceStatus(@Body reqRegDeviceStatus: ReqRegDeviceStatus?): Call<ResponseBody>

}
