/*
 * Sends the intro request through Retrofit and reports back through a callback listener: success
 * with a list of tagged sections, or failed with a code and a message. The network check and the
 * Retrofit client are taken once when the object is built, so the same instance does not see a
 * later change in connectivity. On success, the response body is read as API result data, its
 * result field is mapped with Gson, and the present sections are turned into a list in a fixed
 * order.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqContentsIntroData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.contents.intro.ContentsIntroData
import kr.co.dalvatix.webnovel.data.result.contents.intro.ContentsIntroItemData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.contents.ContentsHomeDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 작품 홈 - 작품소개 데이터 요청 Repository Class
 **/
class IntroduceRepository(val context: Context) {
    private val tag = javaClass.simpleName
    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * This value is read once at construction, and postContentsIntro uses this snapshot rather
     * than the current state.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    /**
     * 작품 홈 - 작품소개 데이터 요청
     *
     * @param reqContentsIntroData The ContentsIntroData Object for request data
     * @param callbackListener The IntroduceRepositoryCallbackListener Object to send result to caller
     */
    fun postContentsIntro(reqContentsIntroData: ReqContentsIntroData, callbackListener: IntroduceRepositoryCallbackListener) {
        BPLogManager.i(tag, "contents intro request data : $reqContentsIntroData")
        if (isNetwork) {
            retrofitClient?.create(ContentsHomeDataInterface::class.java)?.
                postContentsIntro(reqContentsIntroData)?.
                    enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            // Any exception here, including a null body hitting the !! or a Gson
                            // parse error, ends as code 900 with the common message.
                            try {
                                BPLogManager.e(tag, "post send contents intro response : $response")
                                if (response.isSuccessful) {
                                    val resultData = APIResultData(response.body()!!.string())
                                    BPLogManager.e(tag,"post send contents intro result data : $resultData")
                                    // The check requires status to be true as well. For example,
                                    // status true with code 204 goes to failed with the server's
                                    // own code and message, which the caller can show as an empty
                                    // state.
                                    if (resultData.status && (resultData.code == "200" || resultData.code.isEmpty())) { // 200 OK or empty code
                                        // The toString text of the result field is what Gson
                                        // parses, so it must be JSON matching ContentsIntroData.
                                        val introduceData = GsonBuilder().create().fromJson(resultData.result.toString(), ContentsIntroData::class.java)
                                        if (introduceData != null) {
                                            BPLogManager.i(tag, "post send result contents intro list data : $introduceData")
                                            val introListData = setContentsIntroListData(introduceData)
                                            callbackListener.success(introListData)
                                        } else {
                                            // Gson yields null for empty input, and that case is
                                            // reported as the generic 900 failure.
                                            callbackListener.failed("900", commonFailedMessage)
                                        }
                                    } else {
                                        callbackListener.failed(resultData.code, resultData.message)
                                    }
                                } else {
                                    // For a non-2xx HTTP status, the body is not read and the
                                    // generic 900 code is reported.
                                    callbackListener.failed("900", commonFailedMessage)
                                }
                            } catch (e: Exception) {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            BPLogManager.e(tag,"post send result contents intro list data failed : " + t.message)
                            // For transport errors such as timeouts or no route, the message is
                            // logged, but the caller only sees code 900.
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    })
        } else {
            // With no network, no request is made, and the listener gets code 10001 with an empty
            // message.
            callbackListener.failed("10001","")
        }
    }

    /**
     * 받은 작품 홈 - 작품소개 데이터를 파싱하여 ContentsIntroItemData 객체의 모음으로 변경
     *
     * @param introduceData The ContentsIntroData Object
     * @return ArrayList<ContentsIntroItemData> Object
     */
    private fun setContentsIntroListData(introduceData: ContentsIntroData) : ArrayList<ContentsIntroItemData> {
        // Each present section becomes one entry tagged with its field name, in the order related,
        // ranking, keyword, introduce, other work, recommend. Null sections are skipped, so a
        // response carrying only keyword and introduce gives a two-item list in that order.
        val introList = ArrayList<ContentsIntroItemData>()

        if (introduceData.related_info != null) introList.add(ContentsIntroItemData("related_info", introduceData.related_info))

        if (introduceData.ranking_info != null) introList.add(ContentsIntroItemData("ranking_info", introduceData.ranking_info))

        if (introduceData.keyword != null) introList.add(ContentsIntroItemData("keyword", introduceData.keyword))

        if (introduceData.introduce != null) introList.add(ContentsIntroItemData("introduce", introduceData.introduce))

        if (introduceData.other_work != null) introList.add(ContentsIntroItemData("other_work", introduceData.other_work))

        if (introduceData.recommend_info != null) introList.add(ContentsIntroItemData("recommend_info", introduceData.recommend_info))
        BPLogManager.e(tag, "contents intro list data : $introList")
        // If every section is null, the list is empty, and it is still passed to success.
        return introList
    }
}
