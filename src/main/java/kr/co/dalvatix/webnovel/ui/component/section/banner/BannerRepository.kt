/*
 * Reports a banner click to the API without returning anything to the caller. postBannerClick
 * creates the CommonDataInterface service from the shared Retrofit client and enqueues the request
 * asynchronously. The callback parses the body into APIResultData and logs it. resultCode is
 * updated only when a successful response reports status true, so it keeps its last value
 * otherwise.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner

import android.content.Context
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqBannerClickData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.common.CommonDataInterface
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class BannerRepository(val context: Context) {

    private val tag : String = this.javaClass.simpleName

    /**
     * getClient may return null; in that case postBannerClick silently sends nothing.
     */
    private val retrofitClient : Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)

    /**
     * Stays "900" until the first response that parses with status true.
     */
    private var resultCode: String = "900"

    fun postBannerClick(reqBannerClickData: ReqBannerClickData){
        BPLogManager.i(tag, "banner click request data : $reqBannerClickData")
        if(retrofitClient != null) {
            // A new service proxy is created on each click.
            val retrofitCreate = retrofitClient.create(CommonDataInterface::class.java)
            // enqueue returns at once; Retrofit delivers the callbacks later on Android's main
            // thread.
            retrofitCreate.postBannerClickCount(reqBannerClickData).enqueue(object :
                Callback<ResponseBody?> {
                override fun onResponse( call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        // A null body is ignored, and string() consumes the body, so it can be
                        // read only once.
                        response.body()?.let {
                            try {
                                val resultData = APIResultData(it.string())
                                BPLogManager.i(tag,"api result data : $resultData")
                                // When status is false, the previous resultCode is kept.
                                if(resultData.status){
                                    resultCode = resultData.code
                                    when(resultData.code){
                                        "200" -> {}
                                        else -> {}
                                    }
                                }
                            } catch (e: Exception) {
                                BPLogManager.e(tag, "post send chapter pay data e : ${e.message}")
                            }
                        }
                    }
                }

                // Network or conversion failures are logged and not retried.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    BPLogManager.e(tag, "post chapter pay data failed : ${t.message}")
                }
            })
        }
    }
}
