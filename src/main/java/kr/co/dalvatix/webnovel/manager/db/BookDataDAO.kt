/*
 * Room data-access methods for table_book, where every read, update, delete and count is narrowed
 * to one member by mb_no, and one book is addressed by mb_no, ct_type and bid together. Room
 * generates the implementation and the calls are blocking; since the builder in BookDatabase does
 * not allow main-thread queries, Room rejects them on the main thread.
 */
package kr.co.dalvatix.webnovel.manager.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The list queries sort with CASE: for order 'title_asc' only the last CASE yields title and the
 * other three yield NULL for every row, so only that key decides; any other order string leaves
 * every key NULL and the row order unspecified. findBookSearch hands its strings straight to LIKE,
 * so callers supply the wildcards, e.g. '%sea%'. REPLACE on insert only meets conflicts on the idx
 * key.
 */
@Dao
interface BookDataDAO {

    /**
     * Book Data DB Insert Function
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveBookData(bookDataEntity: BookDataEntity)

    /**
     * Book Data Update Function
     * */
    @Query("UPDATE table_book SET chapter_cnt = :cnt, total_size = :size WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid")
    fun updateChapterCountInfo(cnt:Int, size:Int, mb_no: Int, ct_type: String, bid: Int)

    /**
     * Book Data Select Function
     * */
    @Query("SELECT mb_no, ct_type, bid, title, n_name, cover, genre_kor, is_adult, is_rest, is_finished, down_date, chapter_cnt, total_size, is_sync FROM table_book WHERE mb_no = :mb_no ORDER BY (CASE WHEN :order = 'down_desc' THEN down_date END) DESC, (CASE WHEN :order = 'down_asc' THEN down_date END) ASC, (CASE WHEN :order = 'title_desc' THEN title END) DESC, (CASE WHEN :order = 'title_asc' THEN title END) ASC")
    fun getSelectBookListAll(mb_no: Int, order: String): List<BookDataEntity>

    /**
     * Book Data Search Function
     * */
    @Query("SELECT mb_no, ct_type, bid, title, n_name, cover, genre_kor, is_adult, is_rest, is_finished, down_date, chapter_cnt, total_size, is_sync FROM table_book WHERE mb_no = :mb_no AND (title LIKE :search_title AND n_name LIKE :search_name) ORDER BY down_date DESC")
    fun findBookSearch(mb_no: Int, search_title: String, search_name: String): List<BookDataEntity>

    /**
     * Book Data Select With Content Type Function
     * */
    @Query("SELECT mb_no, ct_type, bid, title, n_name, cover, genre_kor, is_adult, is_rest, is_finished, down_date, chapter_cnt, total_size, is_sync FROM table_book WHERE mb_no = :mb_no AND ct_type = :ct_type ORDER BY (CASE WHEN :order = 'down_desc' THEN down_date END) DESC, (CASE WHEN :order = 'down_asc' THEN down_date END) ASC, (CASE WHEN :order = 'title_desc' THEN title END) DESC, (CASE WHEN :order = 'title_asc' THEN title END) ASC")
    fun getSelectBookListData(mb_no: Int, ct_type: String, order: String): List<BookDataEntity>

    /**
     * Book Data Select Function
     * */
    @Query("SELECT * FROM table_book")
    fun getBookDBData(): List<BookDataEntity>

    /**
     * Book Delete Function
     * */
    @Query("DELETE FROM table_book WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid")
    fun deleteBook(mb_no: Int, ct_type: String, bid: Int)

    /**
     * Book Data Check
     * */
    @Query("SELECT COUNT(*) FROM table_book WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid")
    fun isBookInfo(mb_no: Int, ct_type: String, bid: Int): Int
}
