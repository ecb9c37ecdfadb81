/*
 * Stores a purchased book for offline reading: each chapter becomes a Room row plus a JSON file on
 * app-specific external storage, then the book row is inserted or its chapter totals refreshed.
 * getInstance must be called first, since it supplies the Context kept in the companion that every
 * preference, database and file call reads. saveBookData runs on the calling thread. It reports
 * through SaveBookDataManagerListener, calling onSuccess after the book step, or onFailed if any
 * exception is thrown along the way, including a failed non-null assertion.
 */
package kr.co.dalvatix.webnovel.manager.task

import android.content.Context
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.manager.db.BookDataEntity
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.db.ChapterDataEntity
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * 보관함에 들어갈 데이터를 저장(Room)
 */
class SaveBookDataManager {

    companion object {
        private var instance: SaveBookDataManager? = null

        @Synchronized
        fun getInstance(context: Context): SaveBookDataManager? {
            if (instance == null) {
                // mContext is set only while no instance exists, so later calls keep the first
                // Context until destroyInstance clears the instance.
                mContext = context
                synchronized(SaveBookDataManager::class) {
                    instance = SaveBookDataManager()
                }
            }
            return instance
        }

        private var mContext: Context? = null

        /**
         * The next getInstance builds a new instance and takes that call's Context; mContext
         * itself is not cleared here.
         */
        fun destroyInstance() {
            instance = null
        }
    }

    private val tag = javaClass.simpleName

    fun saveBookData(saveBookData: SaveBookData, listener: SaveBookDataManagerListener) {
        try {
            var count: Int = 0
            var size: Int = 0
            var udt_date: String = ""

            // Member number, defaulting to 0, that keys every chapter row, count query, book row
            // and file folder written below.
            val SELECT_MB_NO = BPEncryptedPreferences.getInstance(mContext!!).getEncryptInt("pref_mb_no", 0)

            // 챕터 데이터 저장
            val info = saveBookData.bookinfo
            val data = saveBookData.data

            // With a null or empty chapter list the chapter step is skipped and count, size and
            // udt_date keep their initial values, so an existing book row gets its totals set to
            // 0.
            if(!data.isNullOrEmpty()) {
                // ========== 챕터 인서트 로직-Start ==========
                // db 인스턴스 생성
                val chapterDb = ChapterDatabase.getInstance(mContext!!)

                for (i in 0 until data.size) {
                    val CT_TYPE = saveBookData.bookinfo.ct_type
                    // A null bid is stored as 0, the same fallback the count query and book row
                    // use, so their keys match.
                    val BID = saveBookData.bookinfo.bid ?: 0
                    val CID = data.get(i).cid
                    val CHAPTER_TITLE = data.get(i).title
                    val NO = data.get(i).no
                    val EXTRA = if (data.get(i).extra) 1 else 0
                    val NO_EXTRA = data.get(i).no_extra
                    val CONTENT_LEN = data.get(i).content_len
                    val REG_DATE = data.get(i).reg_date
                    val UPDATE_DATE = data.get(i).update_date

                    // 챕터 데이터 저장 파일경로
                    val DATA_FILE_PATH = mContext!!.getExternalFilesDir(null)!!.path + String.format("/%s/%s/%s", SELECT_MB_NO, CT_TYPE, BID)
                    val entity = ChapterDataEntity(SELECT_MB_NO, CT_TYPE, BID, CID, CHAPTER_TITLE, NO, EXTRA, NO_EXTRA, CONTENT_LEN, REG_DATE, UPDATE_DATE)
                    // Each chapter's row is written before its file, in list order.
                    chapterDb!!.chapterDataDao().saveChapterData(entity)

                    // Files are named by cid inside the folder built above from the external files
                    // dir, member, content type and bid; for member 12, type T, bid 345 and cid
                    // 678 this gives .../12/T/345/678_json.data.
                    val jsonName = String.format("%s_json.data", CID)
                    data.get(i).contents?.let {
                        if (data.get(i).contents!!.isNotEmpty()) {
                            // Only non-null, non-empty contents are written, as the UTF-8 bytes of
                            // their toString() form.
                            val jsonData = data.get(i).contents.toString().toByteArray()
                            BPUFile.saveFile(DATA_FILE_PATH, jsonName, jsonData)
                        }
                    }

                    data.get(i).epub_contents?.let {
                        if (data.get(i).epub_contents!!.isNotEmpty()) {
                            val jsonData = data.get(i).epub_contents.toString().toByteArray()
                            // This uses the same file name as the contents branch, so when a
                            // chapter has both, the epub write is the one left on disk.
                            BPUFile.saveFile(DATA_FILE_PATH, jsonName, jsonData)
                        }
                    }
                }
                // ========== 챕터 인서트 로직-End ==========

                // 보관함에 저장된 책정보 업데이트하기 위해 저장된 챕터정보 가져오기
                val count_size = chapterDb!!.chapterDataDao().getChapterCountInfo(SELECT_MB_NO, info.ct_type, info.bid ?: 0)

                // A null result, cnt or size throws here, which ends in onFailed with the book
                // step skipped.
                count = count_size!!.cnt!!
                size = count_size.size!!
                udt_date = BPViewUtil.getCurrentTimeString()
            }

            // ========== 북 인서트 로직-Start ==========

            val UDT_DATE = udt_date
            val CT_TYPE = info.ct_type
            val BID = info.bid ?: 0
            val TITLE = info.title ?: ""
            val N_NAME = info.n_name ?: ""
            val COVER = info.cover ?: ""
            val GENRE = info.genre_kor ?: ""
            // Null flags count as false and are stored as 0.
            val IS_ADULT = if(info.is_adult == true) 1 else 0
            val IS_REST = if(info.is_rest == true) 1 else 0
            val IS_FINISH = if(info.is_finish == true) 1 else 0
            val TOTAL_COUNT = count
            val TOTAL_SIZE = size
            val DOWN_TYPE = 0

            // db 인스턴스 생성
            val bookDb = BookDatabase.getInstance(mContext!!)
            val bookEntity = BookDataEntity(SELECT_MB_NO, CT_TYPE, BID, TITLE, N_NAME, COVER,
                GENRE, IS_ADULT, IS_REST, IS_FINISH, TOTAL_COUNT, TOTAL_SIZE, UDT_DATE, DOWN_TYPE)

            // An existing book row only gets its count and size updated; title, cover, flags and
            // UDT_DATE in bookEntity take effect only on a first insert.
            if (bookDb!!.bookDataDao().isBookInfo(SELECT_MB_NO, CT_TYPE, BID) > 0) {
                bookDb.bookDataDao().updateChapterCountInfo(TOTAL_COUNT, TOTAL_SIZE, SELECT_MB_NO, CT_TYPE, BID)
            } else {
                bookDb.bookDataDao().saveBookData(bookEntity)
            }

            // ========== 북 인서트 로직-End ==========

            listener.onSuccess()
        } catch (e: Exception) {
            // The exception's details are not passed on to the listener.
            listener.onFailed()
        }
    }
}
