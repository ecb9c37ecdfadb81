/*
 * Loads a chapter's content for the viewer in one of two ways: by an asynchronous Retrofit request
 * to the server, or by reading a downloaded JSON file from the app's external files directory. It
 * also looks up the previous and next chapters in a local chapter database. The network methods
 * report every outcome through the listener's success or failed callback: "900" with a common
 * message for general failures and "10001" with an empty message when there is no network. Network
 * availability is checked once, when the repository is constructed, and every later request uses
 * that value.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.model

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerChapterList
import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerData
import kr.co.dalvatix.webnovel.data.req.ReqDownloadViewerData
import kr.co.dalvatix.webnovel.data.result.APIResultArray
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerData
import kr.co.dalvatix.webnovel.data.result.viewer.EpubContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.db.ChapterDataEntity
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.viewer.ContentsViewerDataInterface
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 뷰어 정보 데이터 레포지토리
 */
class BPViewerRepository(val context : Context) {

    private val tag = javaClass.simpleName

    /**
     * May be null; in that case the let blocks in the request methods are skipped and neither
     * listener callback is ever called.
     */
    private val retrofitClient : Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)

    private val isNetwork : Boolean = BPUtil.isConnectedNetwork(context)
    private var commonFailedMessage : String = context.getString(R.string.text_api_failed)

    // 뷰어 데이터 가져오기
    fun postContentsViewerData(reqContentsViewerData : ReqContentsViewerData, callbackListener : BPViewerDataAPICallbackListener) {

        BPLogManager.i(tag, "request viewer : $reqContentsViewerData")

        if(isNetwork) {
            retrofitClient?.let {
                val contentsViewerDataInterface = it.create(ContentsViewerDataInterface::class.java)
                // The novel endpoint is the default, so any ct_type other than "toon" or "epub" is
                // sent to it; the default call object is simply discarded when replaced.
                var call = contentsViewerDataInterface.postNovelViewerContentsData(reqContentsViewerData)

                when(reqContentsViewerData.ct_type) {
                    "toon" -> call = contentsViewerDataInterface.postToonViewerContentsData(reqContentsViewerData)
                    "epub" -> call = contentsViewerDataInterface.postEpubViewerContentsData(reqContentsViewerData)
                }

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            BPLogManager.e(tag, "api viewer response : $response")
                            if(response.isSuccessful) {
                                // A null body throws here and is caught below, so it reaches the
                                // listener as failure "900".
                                val data = APIResultData(response.body()!!.string())

                                BPLogManager.i(tag, "post send viewer data : $data")

                                // The request counts as successful only when status is true and
                                // the code is "200" or empty; the result JSON must parse as
                                // ContentsViewerData.
                                if(data.status && (data.code == "200" || data.code == ""))  {
                                    val viewerData = GsonBuilder().create().fromJson(data.result.toString(), ContentsViewerData::class.java)
                                    viewerData?.let {
                                        BPLogManager.i(tag, "viewer data : $it")

                                        callbackListener.success(it)
                                    } ?: run {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // For codes "310" and "320" the helper takes over, showing the
                                    // service inspection screen or a forced update dialog, and the
                                    // listener gets no callback.
                                    if(data.code == "310") {
                                        CommonAPIResultCodeHelper(context).moveServiceInspection(data.message, data.link)
                                    } else if(data.code == "320") {
                                        CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(data.message)
                                    } else {
                                        callbackListener.failed(data.code, data.message)
                                    }
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }

                        }catch (e: Exception) {

                            // Any exception, including a JSON parse error, is reported as the
                            // generic failure "900".
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post viewer api failed : ${t.message}")

                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            // Code "10001" marks the offline case; its message is empty, so callers supply their
            // own text.
            callbackListener.failed("10001", "")
        }
    }

    // 뷰어 회차 리스트 정보 가져오기
    fun postContentsViewerChapterListData(reqContentsViewerChapterList : ReqContentsViewerChapterList, callbackListener : BPViewerChapterListAPICallbackListener) {

        BPLogManager.i(tag, "request viewer chapter list : $reqContentsViewerChapterList")

        if(isNetwork) {
            retrofitClient?.let {
                val contentsViewerDataInterface = it.create(ContentsViewerDataInterface::class.java)
                val call = contentsViewerDataInterface.postViewerChapterList(reqContentsViewerChapterList)

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            BPLogManager.e(tag, "api viewer chapter list response : $response")
                            if(response.isSuccessful) {
                                val data = APIResultArray(response.body()!!.string())

                                BPLogManager.i(tag, "post viewer chapter list data : $data")

                                if(data.status && (data.code == "200" || data.code == ""))  {

                                    // A TypeToken is needed because Gson cannot recover the
                                    // element type of a generic ArrayList from the class alone.
                                    val chapterListData =
                                        GsonBuilder().create().fromJson<ArrayList<ContentsViewerChapterListData>>(data.result.toString(),
                                            object : TypeToken<ArrayList<ContentsViewerChapterListData>>() {})


                                    chapterListData?.let { viewerData ->
                                        BPLogManager.i(tag, "viewer chapter list data : $viewerData")

                                        callbackListener.success(viewerData)
                                    } ?: run {
                                        callbackListener.failed("900", commonFailedMessage)
                                    }
                                } else {
                                    // Unlike the viewer data request, codes "310" and "320" get no
                                    // special handling here and are passed straight to the
                                    // listener.
                                    callbackListener.failed(data.code, data.message)
                                }
                            } else {
                                callbackListener.failed("900", commonFailedMessage)
                            }
                        }catch (e: Exception) {
                            callbackListener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post viewer chapter list api failed : ${t.message}")

                        callbackListener.failed("900", commonFailedMessage)
                    }
                })
            }
        } else {
            callbackListener.failed("10001", "")
        }
    }


    // 뷰어 데이터 가져오기
    fun getDownloadChapterData(reqDownloadViewerData : ReqDownloadViewerData, callbackListener : BPViewerDownloadDataCallbackListener,) {
        val mbNo = reqDownloadViewerData.mb_no
        val ctType = reqDownloadViewerData.ct_type
        val bid = reqDownloadViewerData.bid
        val cid = reqDownloadViewerData.cid

        // For example, mb_no 12, ct_type "novel", bid 34 and cid 56 resolve to <external files
        // dir>/12/novel/34/56_json.data.
        val folderPath = context.getExternalFilesDir(null)!!.path +
            String.format("/%s/%s/%s", mbNo, ctType, bid)

        val fileName = String.format("%s_json.data", cid)

        // Stays empty when readFile returns null, so a missing file goes through the same parse
        // path as an empty file.
        var readData = ""

        BPUFile.readFile(folderPath, fileName)?.let {
             readData = String(it)
        }

        val gson = GsonBuilder().create()
        if(ctType == "epub") {
            // 읽은 데이터가 없으면 빈 목록으로 처리
            val epubData = try {
                gson.fromJson<ArrayList<EpubContentsData>>(readData, object : TypeToken<ArrayList<EpubContentsData>>() {})
            } catch (e: Exception) {
                BPLogManager.e(tag, "read viewer data failed : ${e.message}")
                null
            } ?: arrayListOf()

            val epubContentsList : ArrayList<ViewerRawData> = arrayListOf()

            // Flattens every section's contents into one list, keeping only "text" and "image"
            // items. For example, sections [text, video, image] and [image] give three items.
            for(i in epubData.indices) {
                for(j in 0 until epubData[i].contents.size) {
                    if(epubData[i].contents[j].type == "text" || epubData[i].contents[j].type == "image") {
                        epubContentsList.add(epubData[i].contents[j])
                    }
                }
            }

            // An empty flattened list counts as failure "900" with an empty message.
            if(epubContentsList.size > 0) {
                BPLogManager.i(tag, "viewer data : $epubContentsList")
                callbackListener.success(epubContentsList)
            } else {
                callbackListener.failed("900", "")
            }
        } else {
            // Empty input makes fromJson return null, which leads to failure "900". A file holding
            // "[]", however, yields an empty list that is passed to success, unlike the epub
            // branch.
            val viewerData = try {
                gson.fromJson<ArrayList<ViewerRawData>>(readData, object : TypeToken<ArrayList<ViewerRawData>>() {})
            } catch (e: Exception) {
                BPLogManager.e(tag, "read viewer data failed : ${e.message}")
                null
            }

            viewerData?.let {
                BPLogManager.i(tag, "viewer data : $it")

                callbackListener.success(it)
            } ?: run {
                callbackListener.failed("900", "")
            }
        }

    }

    /**
     * Runs the DAO query on the calling thread and returns its result directly; it may be null.
     * The database instance is asserted non-null.
     */
    fun getPrevChapterInfo(reqDownloadViewerData : ReqDownloadViewerData) : ChapterDataEntity? {

        val db = ChapterDatabase.getInstance(context)!!

        return db.chapterDataDao().prevChapter(reqDownloadViewerData.mb_no, reqDownloadViewerData.ct_type, reqDownloadViewerData.bid, reqDownloadViewerData.cid)
    }

    /**
     * Mirrors getPrevChapterInfo with the same four keys, calling nextChapter instead.
     */
    fun getNextChapterInfo(reqDownloadViewerData : ReqDownloadViewerData) : ChapterDataEntity? {

        val db = ChapterDatabase.getInstance(context)!!

        return db.chapterDataDao().nextChapter(reqDownloadViewerData.mb_no, reqDownloadViewerData.ct_type, reqDownloadViewerData.bid, reqDownloadViewerData.cid)
    }
}
