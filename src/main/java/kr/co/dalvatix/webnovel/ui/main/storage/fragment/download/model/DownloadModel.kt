/*
 * Reads downloaded books from the local BookDatabase for the current member, whose number comes
 * from encrypted preferences (0 if unset). Two request objects hold the query state.
 * setDefaultSelectData fills the filter and sort that downloadBookList uses, and
 * setDefaultSearchBookData fills the text that getSearchBookList uses. Each setter must run before
 * its reader, since both fields are lateinit. selectBoxData supplies the option values those
 * queries understand.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqSearchBookData
import kr.co.dalvatix.webnovel.data.req.ReqSelectBookData
import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.db.BookDataEntity
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences

class DownloadModel(context: Context) {
    val context = context
    private val tag = this.javaClass.simpleName
    private val bookDB = BookDatabase.getInstance(context)
    private lateinit var reqSearchBookDatabase: ReqSearchBookData
    private lateinit var reqSelectBookData: ReqSelectBookData

    fun setDefaultSelectData() {
        val mbNo = BPEncryptedPreferences.getInstance(context).getEncryptInt("pref_mb_no", 0)

        reqSelectBookData = ReqSelectBookData(mbNo, "all", "down_date")
    }
    fun setDefaultSearchBookData(search: String) {
        reqSearchBookDatabase = ReqSearchBookData(
            search)
    }

    fun getDefaultSearchBookData(): ReqSearchBookData {
        return reqSearchBookDatabase
    }

    fun getSearchBookList(): List<BookDataEntity> {
        val mbNo = BPEncryptedPreferences.getInstance(context).getEncryptInt("pref_mb_no", 0)
        // The same search text is passed for both DAO parameters; a null search throws here.
        val bookData = bookDB!!.bookDataDao().findBookSearch(mbNo, reqSearchBookDatabase.search!!,
            reqSearchBookDatabase.search!!)

        BPLogManager.i(tag, "book db search data : " + bookData)

        return bookData
    }

    val defaultSelectData: ReqSelectBookData get() {
        return reqSelectBookData
    }

    fun getDownloadRepository(): DownloadRepository {
        return DownloadRepository(context)
    }

    val downloadBookList: List<BookDataEntity> get() {
        val mbNo = reqSelectBookData.mbNo
        val ctType = reqSelectBookData.ctType

        // Sort keys map to order clauses: "title" gives "title asc", "total_size" gives
        // "total_size desc", and anything else, including "down_date", gives "down_date desc".
        val order = if (reqSelectBookData.order == "title") {
            "title asc"
        } else if (reqSelectBookData.order == "total_size") {
            "total_size desc"
        } else {
            "down_date desc"
        }

        // ctType "all" uses the unfiltered query; any other value, such as "novel", filters by
        // that type.
        val bookData : List<BookDataEntity> = if (ctType != "all") {
            bookDB!!.bookDataDao().getSelectBookListData(mbNo, ctType, order)
        } else {
            bookDB!!.bookDataDao().getSelectBookListAll(mbNo, order)
        }

        BPLogManager.i(tag, "book db data : " + bookData)

        return bookData
    }

    /**
     * A fresh object is built on every access. Its values match what downloadBookList reads, and
     * the first option of each list is preselected, matching the defaults that
     * setDefaultSelectData sets.
     */
    val selectBoxData: SelectBoxData get() {
        val getBookCT =  arrayListOf<SelectItemData>()
        val getSort =  arrayListOf<SelectItemData>()
        getBookCT.add(SelectItemData("전체", "all", true))
        getBookCT.add(SelectItemData("웹소설", "novel", false))
        getBookCT.add(SelectItemData("단행본", "epub", false))

        getSort.add(SelectItemData("다운로드순", "down_date", true))
        getSort.add(SelectItemData("제목순", "title", false))
        getSort.add(SelectItemData("용량순", "total_size", false))

        return SelectBoxData(getBookCT, getSort)
    }
}
