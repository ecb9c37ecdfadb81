/*
 * Holds the state of the storage edit screen and builds the request objects for it. The menu key,
 * page and contents type live in private fields, and the setters turn them into list and exclude
 * requests. It also hands out a new repository, the book and chapter database singletons, and
 * deletes downloaded files under the app's external files directory. Call order matters:
 * setEditRequestData must run before setReqSetExcludeData, and each lateinit request must be set
 * before its getter is read, or the getter throws UninitializedPropertyAccessException.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model

import android.content.Context
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.req.ReqStorageSetExcludeData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.db.DownloadRemoveBookData
import kr.co.dalvatix.webnovel.manager.db.DownloadRemoveData
import kr.co.dalvatix.webnovel.util.BPUFile

class FragmentSubEditModel(context: Context) {
    /**
     * Nothing in this class changes page, so every list request built by setDefaultRequestData
     * asks for page 1.
     */
    private var page: Int = 1
    private var menu: String = "recent" // recent, bookmark, purchase, download_chapter, download
    private var setType: String = "set" // set: 설정
    private var contentsType: String = ""
    private var listPagingInfoData: ListPagingInfoData? = null
    private lateinit var requestEditListData: ReqStorageListData
    private lateinit var requestSetExcludeData: ReqStorageSetExcludeData
    private lateinit var requestRemoveDownloadBookData: ArrayList<DownloadRemoveBookData>
    private lateinit var requestRemoveDownloadData: ArrayList<DownloadRemoveData>
    val context: Context = context

    fun setListPagingInfoData(listPagingInfoData: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfoData
    }

    fun getListPagingInfoData(): ListPagingInfoData {
        // Throws NullPointerException if setListPagingInfoData has not been called first.
        return listPagingInfoData!!
    }

    fun setDefaultRequestData(contentsType: String) {
        this.contentsType = contentsType
        // Fills the remaining fields with empty strings and 0, so the list request carries only
        // the page and the contents type.
        requestEditListData = ReqStorageListData(page, contentsType, "", 0, "", "", "")
    }

    fun getRequestEditListData(): ReqStorageListData {
        return requestEditListData
    }

    fun getEditListRepository(): FragmentSubEditRepository {
        // Each call builds a new repository, and its init reads the network state at that moment,
        // so a fresh instance sees the current connectivity.
        return FragmentSubEditRepository(context)
    }

    fun getChapterDataBase(): ChapterDatabase {
        return ChapterDatabase.getInstance(context)!!
    }

    fun getBookDataBase(): BookDatabase {
        return BookDatabase.getInstance(context)!!
    }

    fun setReqSetExcludeData(unSetDataList: ArrayList<String>) {
        // The current menu and setType are copied in at this point; calling setEditRequestData
        // afterwards does not change a request that was already built.
        requestSetExcludeData = ReqStorageSetExcludeData(menu, setType, unSetDataList)
    }

    fun setReqRemoveDownloadBookData(removeDownloadListData: ArrayList<DownloadRemoveBookData>) {
        requestRemoveDownloadBookData = removeDownloadListData
    }

    fun getReqRemoveDownloadBookData(): ArrayList<DownloadRemoveBookData> {
        return requestRemoveDownloadBookData
    }

    fun setReqRemoveDownloadData(removeDownloadListData: ArrayList<DownloadRemoveData>) {
        requestRemoveDownloadData = removeDownloadListData
    }

    fun getReqRemoveDownloadData(): ArrayList<DownloadRemoveData> {
        return requestRemoveDownloadData
    }

    fun setEditRequestData(editType: Int) {
        // The index picks the menu key, e.g. 3 gives "download" and 4 gives "download_chapter".
        // Any index outside 0..4 leaves the previous menu unchanged.
        when (editType) {
            0 -> {
                menu = "recent" // recent, bookmark, purchase, download_chapter, download
            }
            1 -> {
                menu = "bookmark" // recent, bookmark, purchase, download_chapter, download
            }
            2 -> {
                menu = "purchase" // recent, bookmark, purchase, download_chapter, download
            }
            3 -> {
                menu = "download" // recent, bookmark, purchase, download_chapter, download
            }
            4 -> {
                menu = "download_chapter" // recent, bookmark, purchase, download_chapter, download
            }
        }
    }

    fun getEditType(): String {
        return menu
    }

    fun getReqSetExcludeData(): ReqStorageSetExcludeData {
        return requestSetExcludeData
    }

    fun deleteBookFileDirectory(mbNo: Int, ctType: String, bid: Int) {
        val absolutePath = context.getExternalFilesDir(null)
        // For example, mbNo 12, ctType "novel" and bid 345 give "<external files
        // dir>/12/novel/345". getExternalFilesDir returns null when shared storage is unavailable,
        // and the !! then throws.
        val path = absolutePath!!.path + String.format("/%s/%s/%s", mbNo, ctType, bid)
        BPUFile.deleteFile(path)
    }

    fun deleteChapterFile(mbNo: Int, ctType: String, bid: Int, cid: Int) {
        val absolutePath = context.getExternalFilesDir(null)
        val path = absolutePath!!.path + String.format("/%s/%s/%s", mbNo, ctType, bid)
        // Uses the same book directory as deleteBookFileDirectory; cid 7 gives the file name
        // "7_json.data".
        val fileName = String.format("%s_json.data", cid)
        BPUFile.deleteChapterFile(path, fileName)
    }
}
