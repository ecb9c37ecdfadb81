/*
 * Builds the chapter-list requests sent by EpisodeListRepository, and marks returned chapters that
 * are stored on the device. setRequestChapterListData must run before
 * getRequestLastChapterListData, because the latter copies every field from the lateinit
 * requestChapterListData. Download flags come from ChapterDatabase queries on the IO dispatcher
 * while the calling thread blocks. Paging info is kept between setListPagingInfoData and
 * getListPagingInfoData.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqChapterListData
import kr.co.dalvatix.webnovel.data.req.ReqLastChapterListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.util.BPUFile

class EpisodeListModel(val context: Context) {

    private val tag: String = this::class.java.simpleName

    private var bid = 0
    private var isEpub = false
    /**
     * viewonly and page are never reassigned in this class, so every request built here sends
     * false and 1.
     */
    private var viewonly = false
    private var sort: String = "asc"
    private var page = 1
    lateinit var requestChapterListData: ReqChapterListData
        private set
    private var listPagingInfoData: ListPagingInfoData? = null

    /**
     * Each call returns a new repository, which reads the network state when it is constructed.
     */
    fun getChapterListRepository() = EpisodeListRepository(context)

    fun setRequestChapterListData(bid: Int, isEpub: Boolean, isFirst: Boolean) {
        this.bid = bid
        this.isEpub = isEpub
        // isFirst true gives ascending order and false gives descending, e.g. isFirst=false stores
        // sort "desc".
        this.sort = if(isFirst) "asc" else "desc"
        requestChapterListData = ReqChapterListData(this.bid, this.sort, this.isEpub, this.viewonly, this.page)
    }

    /**
     * Reuses every field of the current chapter request and adds lastCid. It throws if
     * setRequestChapterListData has not run yet.
     */
    fun getRequestLastChapterListData(lastCid: Int): ReqLastChapterListData {
        return ReqLastChapterListData(requestChapterListData.bid , requestChapterListData.order, requestChapterListData.epub, requestChapterListData.viewonly, requestChapterListData.page, lastCid)
    }

    fun getDownloadChapterCheckedDataList(data: ArrayList<ChapterListItemData>): ArrayList<ChapterListItemData> {

        // The flags are written on IO into the same item objects that this method returns, before
        // it returns.
        runBlocking(Dispatchers.IO) {

            val epubBookDatabase = ChapterDatabase.getInstance(context)
            epubBookDatabase?.let {

                BPLogManager.i(tag,"chapter db data : "+it.chapterDataDao().getChapterDBData())
                // The int stored under pref_mb_no, or 0 when it is absent, scopes both the
                // database lookup and the file path below.
                val usingEMail = BPEncryptedPreferences.getInstance(context).getEncryptInt("pref_mb_no", 0)

                for (i in 0 until data.size) {
                    // Epub items are keyed by epid instead of cid, both in the database lookup and
                    // in the file name.
                    var currentCid = data[i].cid

                    if(data[i].ct_type == "epub"){
                        currentCid = data[i].epid
                    }

                    if (it.chapterDataDao().getChapter(usingEMail, data[i].ct_type, data[i].bid, currentCid) != null) {

                        // is_download only needs a database row, while is_download_file also needs
                        // the file on disk. An item can therefore have the first flag true and the
                        // second false.
                        data[i].is_download = true

                        // For example, value 12, ct_type "epub", bid 34 and currentCid 56 give
                        // "<external files>/12/epub/34" and the file name "56_json.data".
                        val basePath =
                            context.getExternalFilesDir(null)!!.path + String.format(
                                "/%s/%s/%s",
                                usingEMail,
                                data[i].ct_type,
                                bid
                            );

                        val fileNameStr = String.format("%s_json.data", currentCid)

                        if (BPUFile.getFileUri(basePath, fileNameStr) != null) {
                            data[i].is_download_file = true
                        }
                    }
                }
            }
        }
        return  data
    }

    fun setListPagingInfoData(listPagingInfoData: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfoData
    }

    fun getListPagingInfoData(): ListPagingInfoData {
        // Throws a NullPointerException if called before setListPagingInfoData.
        return listPagingInfoData!!
    }

    fun getApiFailedMessage() : String {
        return context.getString(R.string.text_api_failed)
    }
}
