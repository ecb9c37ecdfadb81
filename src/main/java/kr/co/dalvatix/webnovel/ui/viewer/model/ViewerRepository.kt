/*
 * Fetches viewer content and chapter lists from the server, reads downloaded chapter data from
 * device storage, and looks up neighbouring chapters in the local chapter database. The two
 * network methods share one flow: check the connectivity captured at construction, build a service
 * from the shared Retrofit client, enqueue the call, then turn the server's status and code into
 * either a parsed result or a failure code on the caller's listener. The download method works
 * synchronously on a file under the app's external files directory and reports through the same
 * success/failed listener pattern. The database methods return the entity directly, or null when
 * the database or its DAO is unavailable.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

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

class ViewerRepository(
    val context: Context
) {
    private val tag : String = this::class.java.simpleName
    /**
     * Nullable: when it is null, both network methods skip the request entirely and the listener
     * gets no callback at all.
     */
    private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
    /**
     * Evaluated once when the repository is built, so later calls see the connectivity of that
     * moment, not the current one.
     */
    private val isNetwork : Boolean = BPUtil.isConnectedNetwork(context)
    /**
     * Message sent with the generic "900" failure code for transport errors, non-2xx responses,
     * parse errors and null parse results.
     */
    private var commonFailedMessage : String = context.getString(R.string.text_api_failed)

/**
 ******************************************************************************************
  API
 ******************************************************************************************
 **/

    // 웹툰, 일러스트, 소설, epub 뷰어에서 사용하는 API
    fun postContentsViewerData(
        reqContentsViewerData : ReqContentsViewerData,
        listener: ViewerDataAPIListener
    )
    {
        BPLogManager.i(tag, "request viewer : $reqContentsViewerData")

        // Offline requests fail at once with code "10001" and an empty message, without touching
        // Retrofit.
        if(isNetwork)
        {
            retrofitClient?.let {
                val service: ContentsViewerDataInterface = it.create(ContentsViewerDataInterface::class.java)
                // The novel endpoint is the default; only ct_type "toon" or "epub" replaces it
                // below, so any other value goes to the novel endpoint.
                var call : Call<ResponseBody> = service.postNovelViewerContentsData(reqContentsViewerData)

                when(reqContentsViewerData.ct_type) {
                    "toon"->{
                        call = service.postToonViewerContentsData(reqContentsViewerData)
                    }
                    "epub"->{
                        call = service.postEpubViewerContentsData(reqContentsViewerData)
                    }
                }
                // Asynchronous: this method returns immediately and the listener is called later
                // from Retrofit's callback. An exception thrown inside listener.success is caught
                // below and then also reported as failed("900").
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try
                        {
                            BPLogManager.e(tag, "api viewer response : $response")

                            if (response.isSuccessful)
                            {
                                // The non-null assertion throws on a missing body; the catch below
                                // turns that into a "900" failure.
                                val result = response.body()!!.string()
                                val apiResultData = APIResultData(result)
                                BPLogManager.i(tag, "post send viewer data : ${apiResultData}")

                                // Success needs status true and a code of "200" or empty. For
                                // example, status true with code "" parses the result, while
                                // status true with code "500" falls to the last branch and passes
                                // the server's own code and message on.
                                if(apiResultData.status && (apiResultData.code == "200" || apiResultData.code.isEmpty()) )
                                {
                                    // The result is turned into text and mapped onto
                                    // ContentsViewerData; a null from Gson is reported as "900"
                                    // rather than passed on.
                                    val contentsViewerData: ContentsViewerData? = GsonBuilder().create().fromJson(apiResultData.result.toString(), ContentsViewerData::class.java)

                                    if(contentsViewerData != null)
                                    {
                                        BPLogManager.i(tag, "viewer data : ${contentsViewerData}")
                                        listener.success(contentsViewerData)
                                    }
                                    else
                                    {
                                        listener.failed("900", commonFailedMessage)
                                    }
                                }
                                else if(apiResultData.code == "310")
                                {
                                    // 점검페이지
                                    CommonAPIResultCodeHelper(context).moveServiceInspection(apiResultData.message, apiResultData.link)
                                } else if(apiResultData.code == "320")
                                {
                                    // Like the "310" branch above, code "320" only hands off to
                                    // the helper and never calls the listener, so a caller waiting
                                    // on it gets no reply.
                                    CommonAPIResultCodeHelper(context).forceUpdateAlertDialog(apiResultData.message)
                                }
                                else
                                {
                                    listener.failed(apiResultData.code, apiResultData.message)
                                }
                            }
                            else
                            {
                                // Responses with an HTTP status outside 200–299 never reach the
                                // server code check.
                                listener.failed("900", commonFailedMessage)
                            }
                        }
                        catch (e : Exception)
                        {
                            listener.failed("900", commonFailedMessage)
                        }
                    }

                    // Network errors, timeouts and cancellations all end here with the generic
                    // "900" failure.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post viewer api failed : ${t.message}")
                        listener.failed("900", commonFailedMessage)
                    }

                })
            }
        }
        else
        {
            listener.failed("10001", "")
        }
    }

    // 웹툰, 일러스트, 소설, epub 뷰어에서 사용하는 API
    fun postContentsViewerChapterListData(
        reqContentsViewerChapterList : ReqContentsViewerChapterList,
        listener: ViewerChapterListAPIListener
    )
    {
        BPLogManager.i(tag, "request viewer chapter list : $reqContentsViewerChapterList")

        if(isNetwork)
        {
            retrofitClient?.let {

                val service: ContentsViewerDataInterface = it.create(ContentsViewerDataInterface::class.java)
                // Unlike the content request, one endpoint serves every ct_type.
                val call : Call<ResponseBody> = service.postViewerChapterList(reqContentsViewerChapterList)

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try
                        {
                            BPLogManager.e(tag, "api viewer chapter list response : $response")

                            if (response.isSuccessful)
                            {
                                val result = response.body()!!.string()
                                val apiResultArray = APIResultArray(result)
                                BPLogManager.i(tag, "post viewer chapter list data : $apiResultArray")

                                // Same success rule as the content request, but codes "310" and
                                // "320" get no special handling here and reach the listener as
                                // ordinary failures.
                                if(apiResultArray.status && (apiResultArray.code == "200" || apiResultArray.code.isEmpty()) )
                                {
                                    // The TypeToken keeps the element type at runtime, so Gson
                                    // builds ContentsViewerChapterListData items instead of
                                    // generic maps.
                                    val listType = object : TypeToken<ArrayList<ContentsViewerChapterListData>>() {}
                                    val contentsViewerChapterListData: ArrayList<ContentsViewerChapterListData>? = GsonBuilder().create().fromJson(apiResultArray.result.toString(), listType)

                                    if(contentsViewerChapterListData != null)
                                    {
                                        BPLogManager.i(tag, "viewer chapter list data : $contentsViewerChapterListData")
                                        listener.success(contentsViewerChapterListData)
                                    }
                                    else
                                    {
                                        listener.failed("900", commonFailedMessage)
                                    }
                                }
                                else
                                {
                                    listener.failed(apiResultArray.code, apiResultArray.message)
                                }
                            }
                            else
                            {
                                listener.failed("900", commonFailedMessage)
                            }
                        }
                        catch (e : Exception)
                        {
                            listener.failed("900", commonFailedMessage)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        BPLogManager.e(tag, "post viewer chapter list api failed : ${t.message}")
                        listener.failed("900", commonFailedMessage)
                    }

                })
            }
        }
        else
        {
            listener.failed("10001", "")
        }
    }

    /**
     * Runs synchronously on the caller's thread, doing file reading and JSON parsing before the
     * listener is called; it makes no network request.
     */
    fun getDownloadChapterData(
        reqDownloadViewerData : ReqDownloadViewerData,
        listener: ViewerDownloadDataAPIListener
    )
    {
        val mb_no = reqDownloadViewerData.mb_no
        val ct_type = reqDownloadViewerData.ct_type
        val bid = reqDownloadViewerData.bid
        val cid = reqDownloadViewerData.cid
        // 기기 공간
        val rootPath = context.getExternalFilesDir(null)!!.path
        // Example: mb_no 7, ct_type "novel", bid 3, cid 12 give the folder root + "/7/novel/3" and
        // the file "12_json.data". If getExternalFilesDir returns null, the !! above throws out of
        // this method, since nothing here catches it.
        val folderPath = String.format("/%s/%s/%s", mb_no, ct_type, bid)
        val folderAndRootPath = rootPath + folderPath
        // 파일 명
        val fileName = String.format("%s_json.data", cid)

        // When readFile returns null, readString stays empty, which Gson parses to null, so both
        // branches below report failure.
        val readData = BPUFile.readFile(folderAndRootPath, fileName)
        var readString = ""

        if(readData != null)
        {
            readString = String(readData, Charsets.UTF_8)
        }

        val gson = GsonBuilder().create()

        // Only ct_type "epub" is read as a nested list of sections; any other type is read as a
        // flat list of ViewerRawData.
        if(ct_type == "epub")
        {
            val listType = object : TypeToken<ArrayList<EpubContentsData>>() {}
            // Malformed JSON is swallowed and treated like a missing file.
            val contentsEpubData: ArrayList<EpubContentsData>? = try { gson.fromJson(readString, listType) } catch (e : Exception) { null }
            val filteredContentsData: ArrayList<ViewerRawData> = arrayListOf()

            // 텍스트와 이미지 항목만 모은다
            if(contentsEpubData != null)
            {
                val epubDataSize = contentsEpubData.size
                // Flattens every section's contents into one list in their original order, keeping
                // only "text" and "image" entries. For example, sections holding [text, image,
                // other] and [text] give three items.
                for(i in 0 until epubDataSize)
                {
                    val contentsSize = contentsEpubData[i].contents.size
                    for(j in 0 until contentsSize)
                    {
                        if(contentsEpubData[i].contents[j].type == "text" || contentsEpubData[i].contents[j].type == "image")
                        {
                            filteredContentsData.add(contentsEpubData[i].contents[j])
                        }
                    }
                }
            }

            // An epub with no text or image entries fails with code "900" and an empty message,
            // even when the file parsed.
            if(filteredContentsData.size > 0) {
                BPLogManager.i(tag, "viewer data : $filteredContentsData")
                listener.success(filteredContentsData)
            }else{
                listener.failed("900", "")
            }
        }
        else
        {
            val listType = object : TypeToken<ArrayList<ViewerRawData>>() {}
            // As with epub, malformed or missing data becomes null here and is reported as a "900"
            // failure.
            val contentsData: ArrayList<ViewerRawData>? = try { gson.fromJson(readString, listType) } catch (e : Exception) { null }

            // Unlike epub, a parsed but empty list still counts as success.
            if(contentsData != null)
            {
                BPLogManager.i(tag, "viewer data : $contentsData")
                listener.success(contentsData)
            }
            else
            {
                listener.failed("900", "")
            }
        }

    }

/**
 ******************************************************************************************
 * db
 ******************************************************************************************
 **/

    fun getPrevChapterInfo(
        reqDownloadViewerData: ReqDownloadViewerData
    ): ChapterDataEntity?
    {
        // db
        val db = ChapterDatabase.getInstance(context)
        // Runs the DAO query on the caller's thread. Returns null when the database instance or
        // its DAO is null; otherwise returns whatever prevChapter gives for this member, type,
        // book and chapter.
        db?.chapterDataDao()?.let {
            return it.prevChapter(reqDownloadViewerData.mb_no, reqDownloadViewerData.ct_type, reqDownloadViewerData.bid, reqDownloadViewerData.cid)
        }

        return null
    }

    fun getNextChapterInfo(
        reqDownloadViewerData: ReqDownloadViewerData
    ): ChapterDataEntity?
    {
        // db
        val db = ChapterDatabase.getInstance(context)
        db?.chapterDataDao()?.let {
            // Same lookup as getPrevChapterInfo, but using nextChapter with the same four keys.
            return it.nextChapter(reqDownloadViewerData.mb_no, reqDownloadViewerData.ct_type, reqDownloadViewerData.bid, reqDownloadViewerData.cid)
        }

        return null
    }


}
