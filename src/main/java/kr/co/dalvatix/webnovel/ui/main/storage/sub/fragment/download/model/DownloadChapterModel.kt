/*
 * Reads downloaded chapter and book records for the current member from local databases. The
 * member number comes from encrypted preferences under "pref_mb_no", defaulting to 0.
 * setDefaultSelectData must run before getDownloadChapterList, because the lateinit request is
 * only assigned there and reading it earlier throws. The model also exposes a common repository,
 * the device UUID and the shared SaveBookDataManager to its callers.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.model

import android.content.Context
import kr.co.dalvatix.webnovel.data.req.ReqSelectChapterData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.db.ChapterDataEntity
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.service.common.CommonRepository
import kr.co.dalvatix.webnovel.util.BPUtil

class DownloadChapterModel(val context: Context) {
    private val tag = javaClass.simpleName
    private lateinit var reqSelectChapterListData: ReqSelectChapterData
    private val chapterDB = ChapterDatabase.getInstance(context)

    val commonRepository = CommonRepository(context)

    val deviceID = BPUtil.getDeviceUUID(context)

    private val saveBookDataManager = SaveBookDataManager.getInstance(context)
    val bookDB = BookDatabase.getInstance(context)


    /**
     * Stores the member number, content type and book id as the key for later chapter queries.
     * Calling it again switches the model to another book.
     */
    fun setDefaultSelectData(ctType: String, bid: Int) {
        val mbNo = BPEncryptedPreferences.getInstance(context).getEncryptInt("pref_mb_no", 0)
        this.reqSelectChapterListData = ReqSelectChapterData(mbNo, ctType, bid)
    }


    fun getDownloadChapterList(): List<ChapterDataEntity> {
        // Throws if ChapterDatabase.getInstance returned null, because of the !!.
        var list = chapterDB!!.chapterDataDao().getChapterListData(reqSelectChapterListData.mbNo, reqSelectChapterListData.ctType, reqSelectChapterListData.bid)

        BPLogManager.i(tag, "chapter list data : $list")
        return list
    }


    fun getSaveBookDataManager(): SaveBookDataManager {
        return saveBookDataManager!!
    }


    /**
     * Reads the member number again instead of using the stored request, so it works even if
     * setDefaultSelectData has not been called.
     */
    fun deleteBookData(ctType: String, bid: Int){
        val mbNo = BPEncryptedPreferences.getInstance(context).getEncryptInt("pref_mb_no", 0)
        bookDB!!.bookDataDao().deleteBook(mbNo, ctType, bid)
    }

}
