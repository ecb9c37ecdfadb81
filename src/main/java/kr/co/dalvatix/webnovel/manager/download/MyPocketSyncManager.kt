/*
 * Copies a member's book list from the server into the local Room database, then fetches and
 * stores chapter content one book at a time. syncMyPocketData loads the list and hands a non-empty
 * result to the listener for confirmation. saveMyPocketBookData inserts the missing rows, and
 * saveMyPocketBookChapterData requests chapter ids, then the save payload, and passes it to
 * SaveBookDataManager. Each step reports back only through the shared listener, which every
 * callback dereferences with !!, so it must be set before any sync call. A preference flag
 * separately records whether sync has been done.
 */
package kr.co.dalvatix.webnovel.manager.download

import android.content.Context
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.data.req.ReqMyPocketChapterData
import kr.co.dalvatix.webnovel.data.req.ReqSaveBooksData
import kr.co.dalvatix.webnovel.data.result.buy.BookInfoData
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.manager.db.BookDataEntity
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManagerListener
import kr.co.dalvatix.webnovel.service.common.CommonRepository
import kr.co.dalvatix.webnovel.service.common.MyPocketBookApiCallbackListener
import kr.co.dalvatix.webnovel.service.common.MyPocketChapterApiCallbackListener
import kr.co.dalvatix.webnovel.service.common.SaveBookDataApiCallbackListener
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class MyPocketSyncManager(val context: Context) {
    private val tag = javaClass.simpleName
    val bookDB = BookDatabase.getInstance(context)
    /**
     * Read once at construction with a default of 0. Every database query and delete here is keyed
     * by this value, so a different member needs a new instance.
     */
    val mbNo = BPEncryptedPreferences.getInstance(context).getEncryptInt("pref_mb_no", 0)

    /**
     * Callbacks may run on a background thread: saveMyPocketBookData and the save-success path
     * call it from inside Dispatchers.IO coroutines.
     */
    private var listener: SyncMyPocketBookDataListener? = null
    fun setSyncMyPocketManagerListener(listener: SyncMyPocketBookDataListener) {
        this.listener = listener
    }

    /**
     * MyPocket 도서 데이터 싱크 여부 확인
     */
    fun isSyncMyPocket(): Boolean {
        // Returns false until setIsSyncMyPocket has run once; nothing in this class sets it back
        // to false.
        return BPSPreferences.getInstance(context).getBoolean("pref_my_pocket_sync", false)
    }

    /**
     * MyPocket 도서 데이터 싱크여부 설정
     */
    fun setIsSyncMyPocket() {
        BPSPreferences.getInstance(context).setBoolean("pref_my_pocket_sync", true)
    }

    /**
     * MyPocket 데이터 불러오기
     * 받아온 데이터가 있으면 사용자 확인을 요청하고,
     * 데이터가 없거나 요청이 실패하면 싱크를 종료
     */
    fun syncMyPocketData() {
        val repository = CommonRepository(context)
        repository.postMyPocketBook(object : MyPocketBookApiCallbackListener {
            override fun success(listData: ArrayList<BookInfoData>) {
                when {
                    // Only a non-empty list goes to user confirmation. An empty list, like a
                    // failed request, ends the sync with no error passed on.
                    listData.size > 0 -> {
                        listener!!.showSyncMyPocketUserConfirm(listData)
                    }
                    else -> {
                        listener!!.syncMyPocketFinish()
                    }
                }
            }

            override fun failed(errCode: String, errMsg: String) {
                listener!!.syncMyPocketFinish()
            }
        })
    }

    /**
     * Room DB 에 저장
     */
    fun saveMyPocketBookData(listData: ArrayList<BookInfoData>) {
        // Runs in a new scope that is not tied to any lifecycle, so the work continues even if the
        // caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            for (idx in listData.indices) {
                val ctType = listData[idx].ct_type
                // Null ids become 0 and null text fields become empty strings, so the entity never
                // receives nulls for these columns.
                val bid = listData[idx].bid ?: 0
                val title = listData[idx].title ?: ""
                val nName = listData[idx].n_name ?: ""
                val cover = listData[idx].cover ?: ""
                val genre = listData[idx].genre_kor ?: ""

                // Nullable booleans are stored as 1 or 0; null counts as false.
                val isAdult = if (listData[idx].is_adult == true) 1 else 0
                val isRest = if (listData[idx].is_rest == true) 1 else 0
                val isFinish = if (listData[idx].is_finish == true) 1 else 0

                val chapterCnt = listData[idx].chapter_cnt ?: 0
                // Every newly inserted row starts with curChapterCnt 0, whatever chapter_cnt the
                // server reports.
                val curChapterCnt = 0
                val downDate = BPViewUtil.getCurrentTimeString()

                val data = BookDataEntity(
                    mbNo,
                    ctType,
                    bid,
                    title,
                    nName,
                    cover,
                    genre,
                    isAdult,
                    isRest,
                    isFinish,
                    chapterCnt,
                    curChapterCnt,
                    downDate,
                    0
                )
                // A row is inserted only when isBookInfo returns 0 for this member, ctType and
                // bid. Existing rows keep their old values, and if the list holds the same book
                // twice, only the first copy is saved.
                if (bookDB!!.bookDataDao().isBookInfo(mbNo, ctType, bid) == 0) bookDB.bookDataDao().saveBookData(data)
            }

            // Checks the member's whole local list, not just this batch, so syncMyPocketBook fires
            // whenever any book is stored, even if nothing new was inserted.
            val selectList = bookDB!!.bookDataDao().getSelectBookListAll(mbNo, "down_date")
            if (selectList.isNotEmpty()) listener!!.syncMyPocketBook()
        }
    }

    /**
     * MyPocket 에 저장된 책의 개별 데이터 추출
     */
    fun saveMyPocketBookChapterData(currentPosition: Int, bookInfoData: BookInfoData) {
        val repository = CommonRepository(context)
        val bid = bookInfoData.bid ?: 0
        val ctType = bookInfoData.ct_type
        // True only when ct_type is exactly "epub"; it is sent with the save request.
        val isBpub = ctType == "epub"

        repository.postMyPocketChapter(ReqMyPocketChapterData(bid, bookInfoData.ct_type), object : MyPocketChapterApiCallbackListener{
            override fun success(listData: ArrayList<Int>) {
                when {
                    listData.size > 0 -> {
                        // The save request combines this device's UUID with the chapter ids the
                        // server just returned.
                        val mbUuid = BPUtil.getDeviceUUID(context)
                        val reqSaveBooksData = ReqSaveBooksData(mbUuid, bid, listData, isBpub)
                        repository.postSaveBooks(reqSaveBooksData, object : SaveBookDataApiCallbackListener{
                            override fun success(saveBookData: SaveBookData) {
                                // The result is reported with currentPosition, so the listener can
                                // tell which book in its list finished.
                                CoroutineScope(Dispatchers.IO).launch {
                                    SaveBookDataManager.getInstance(context)!!.saveBookData(saveBookData, object : SaveBookDataManagerListener{
                                        override fun onSuccess() {
                                            listener!!.syncSuccess(true, currentPosition)
                                        }

                                        override fun onFailed() {
                                            listener!!.syncSuccess(false, currentPosition)
                                        }

                                    })
                                }
                            }

                            override fun failed(errCode: String, errMsg: String) {
                                // Only errCode "204" has an effect: it removes the local book row.
                                // Code "433" and all other codes do nothing extra.
                                when (errCode) {
                                    "433" -> {
                                    }
                                    "204" -> {
                                        // The delete is launched but not awaited, so syncSuccess
                                        // may reach the listener before the row is gone.
                                        CoroutineScope(Dispatchers.IO).launch {
                                            bookDB!!.bookDataDao().deleteBook(mbNo, ctType, bid)
                                        }
                                    }
                                }
                                // Every failure reports false for this position, as below.
                                listener!!.syncSuccess(false, currentPosition)
                            }
                        })
                    }
                    else -> {
                        // 받아온 회차가 없으면 저장된 책 정보 삭제
                        CoroutineScope(Dispatchers.IO).launch {
                            // An empty chapter list removes this book's local row, the same way
                            // errCode "204" does.
                            bookDB!!.bookDataDao().deleteBook(mbNo, ctType, bid)
                        }
                        listener!!.syncSuccess(false, currentPosition)
                    }
                }
            }

            // Failure of the chapter lookup itself: "204" deletes the row, and every code reports
            // false for this position.
            override fun failed(errCode: String, errMsg: String) {
                when(errCode) {
                    "204" -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            bookDB!!.bookDataDao().deleteBook(mbNo, ctType, bid)
                        }
                    }
                }
                listener!!.syncSuccess(false, currentPosition)
            }
        })
    }
}
