/*
 * Sends three Retrofit requests for the storage screen: the favorites list, a book's bell toggle
 * and a book's bookmark toggle. Each result is parsed and handed to a listener. Each method runs
 * the same way: log the request, check the connectivity flag read when the repository was built,
 * and enqueue the call. The response body is then wrapped in APIResultData, and when the status
 * and code are accepted, `result` is parsed with Gson into a data class. Local problems are
 * reported with code "900" and the shared failure text, and lack of network with "10001" and an
 * empty message.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqBookmarkBellData
import kr.co.dalvatix.webnovel.data.req.ReqBookmarkSetData
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.my.BookmarkBellData
import kr.co.dalvatix.webnovel.data.result.my.BookmarkSetResultData
import kr.co.dalvatix.webnovel.data.result.storage.StorageFavoriteData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.my.BookmarkDataInterface
import kr.co.dalvatix.webnovel.service.retrofit.storage.StorageBoxDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance holds one Retrofit client for the base URL. The context is also used to read
 * strings and to build CommonAPIResultCodeHelper.
 */
class FavoriteRepository(val context: Context) {

    private val tag = javaClass.simpleName
    /**
     * Can be null; the `?.` chains below then send nothing and call no listener.
     */
    private val retrofitClient = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Connectivity is read once here, not per request, so every call on this instance uses the
     * state at construction time. A repository built while offline answers "10001" to every call.
     */
    private val isNetwork = BPUtil.isConnectedNetwork(context)
    /**
     * Failure text passed with code "900" by all three methods.
     */
    private var commonFailedMessage = context.getString(R.string.text_api_failed)

    /**
     *  즐겨찾기 리스트 데이터 요청
     * */
    fun postRecentList(
        reqStorageFavoriteData: ReqStorageListData,
        callbackListener: FavoriteRepositoryCallbackListener
    ) {
        BPLogManager.i(tag, "req storage favorite data : $reqStorageFavoriteData")
        // When the construction-time check found no network, the request is skipped and the else
        // branch reports "10001".
        if (isNetwork) {
            retrofitClient?.create(StorageBoxDataInterface::class.java)
                ?.postStorageBookmarkData(reqStorageFavoriteData)
                ?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        // Any exception lands in this catch and is reported as "900". That
                        // includes a null body hitting `!!`, unparsable JSON, or an exception
                        // thrown by the listener's own success or failed.
                        try {
                            BPLogManager.e(tag, "storage favorite response data : $response" )
                            if (response.isSuccessful) {
                                // OkHttp's `string()` consumes the body, so it is read exactly
                                // once and the text is handed to APIResultData.
                                val data = APIResultData(response.body()!!.string())
                                BPLogManager.e(tag, "post send storage favorite result data : $data" )
                                // Accepted only when status is true and the code is "200", "204"
                                // or empty. For example, status true with code "" is parsed and
                                // treated like "200", while status false with "200" falls to the
                                // last else.
                                if(data.status && (data.code == "200" || data.code == "204" || data.code.isEmpty())){
                                    val gson = GsonBuilder().create()
                                    val strResultData = data.result.toString()
                                    BPLogManager.e(tag, "strResult Data : $strResultData" )
                                    // Gson returns null for an empty JSON string, so the null
                                    // check below turns that case into a "900" failure.
                                    val favoriteData = gson.fromJson(strResultData, StorageFavoriteData::class.java)
                                    if(favoriteData!=null) {
                                        BPLogManager.e(tag, "post storage favorite data : $favoriteData")
                                        // A "204" still carries parsed data, so it goes to failed
                                        // together with that data. The view model reads its
                                        // filters and recommendation from it.
                                        if(data.code == "204"){
                                            callbackListener.failed("204","",favoriteData)
                                        }else {
                                            callbackListener.success(favoriteData)
                                        }
                                    }else{
                                        callbackListener.failed("900",commonFailedMessage,null)
                                    }
                                }else if (data.code == "310") {
                                    CommonAPIResultCodeHelper(context).moveServiceInspection(data.message,data.link)
                                } else if (data.code == "320") {
                                    CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(data.message)
                                }else{
                                    // Any other code reaches the listener with the server's own
                                    // code and message and no data.
                                    callbackListener.failed(data.code,data.message,null)
                                }
                            } else {
                                // A non-2xx HTTP response is reported as "900" without reading the
                                // error body.
                                callbackListener.failed("900", commonFailedMessage,null)
                            }
                        }catch(e: Exception){
                            callbackListener.failed("900", commonFailedMessage,null)
                        }
                    }

                    // Transport failures such as timeouts or a dropped connection also map to
                    // "900"; only the log line tells them apart.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post send contents notice data failed : ${t.message}")
                        callbackListener.failed("900",commonFailedMessage,null)
                    }
                })
        } else {
            callbackListener.failed("10001","",null)
        }
    }

    /**
     * Bell 등록/해제 요청
     * */
    fun postSetBookmarkBell(
        reqBookmarkBellData: ReqBookmarkBellData,
        callbackListener: BookmarkBellCallbackListener
    ) {
        // Same flow as postRecentList, but nothing is special-cased: "204" counts as accepted, and
        // "310" or "320" fall through to failed with the server's code and message.
        BPLogManager.i(tag, "req bookmark bell data : $reqBookmarkBellData")
        if (isNetwork) {
            retrofitClient?.create(BookmarkDataInterface::class.java)
                ?.postSetBookmarkBell(reqBookmarkBellData)
                ?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                val data = APIResultData(response.body()!!.string())
                                // Here a "204" is parsed and reported as success, unlike the list
                                // call.
                                if (data.status && (data.code == "200" || data.code.isEmpty() || data.code== "204")) {
                                    val gson = GsonBuilder().create()
                                    val strResultData = data.result.toString()
                                    BPLogManager.e(tag, "strResult Data : $strResultData" )
                                    val bell = gson.fromJson(strResultData, BookmarkBellData::class.java)
                                    if(bell!=null) {
                                        BPLogManager.i(tag,"post set bookmark data : $bell")
                                        // Only the parsed is_bell value is passed on, so the
                                        // caller receives the flag from the response rather than
                                        // the isBell it requested.
                                        callbackListener.success(bell.is_bell)
                                    }else{
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                }else{
                                    callbackListener.failed(data.code, data.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }catch(e: Exception){
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post bookmark data failed : ${t.message}")
                        callbackListener.failed("900",commonFailedMessage)
                    }
                })
        } else {
            // The offline case reuses "10001" with an empty message, matching the list call.
            callbackListener.failed("10001","")
        }
    }

    /**
     * 책 북마크 등록/해제
     * */
    fun postSetBookmark(
        reqBookmarkSetData: ReqBookmarkSetData,
        callbackListener: BookmarkSetCallbackListener
    ) {
        // Mirrors postSetBookmarkBell against postSetBookmark, parsing BookmarkSetResultData
        // instead of BookmarkBellData.
        BPLogManager.i(tag, "req bookmark set data : $reqBookmarkSetData")
        if (isNetwork) {
            retrofitClient?.create(BookmarkDataInterface::class.java)
                ?.postSetBookmark(reqBookmarkSetData)
                ?.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                val data = APIResultData(response.body()!!.string())
                                if (data.status && (data.code == "200" || data.code.isEmpty() || data.code== "204")) {
                                    val gson = GsonBuilder().create()
                                    val strResultData = data.result.toString()
                                    BPLogManager.e(tag, "strResult Data : $strResultData" )
                                    val isBookmark = gson.fromJson(strResultData, BookmarkSetResultData::class.java)
                                    if(isBookmark!=null) {
                                        BPLogManager.i(tag,"post set bookmark data : $isBookmark")
                                        // The value passed on is the bookmark field from the
                                        // response, not anything from the request.
                                        callbackListener.success(isBookmark.bookmark)
                                    }else{
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                }else{
                                    callbackListener.failed(data.code, data.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }catch(e: Exception){
                            // Parsing errors and exceptions from the listener both end here as
                            // "900".
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post set bookmark data failed : ${t.message}")
                        callbackListener.failed("900",commonFailedMessage)
                    }
                })
        } else {
            // Offline answer, identical in shape to the other two methods.
            callbackListener.failed("10001","")
        }
    }
}
