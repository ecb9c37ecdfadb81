/*
 * Room data-access methods for table_chapter, where a chapter is addressed by mb_no, ct_type, bid
 * and cid, and reads fill only the listed columns. getChapterCountInfo aggregates one book: with
 * no matching rows COUNT gives 0 while SUM gives NULL, so size arrives null, and
 * ChapterCountInfo's fields are nullable to hold that.
 */
package kr.co.dalvatix.webnovel.manager.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * getChapterListData orders by cid ascending. nextChapter and prevChapter compare inclusively, so
 * the row at the given cid itself qualifies for both; each returns at most one row through LIMIT
 * 1, or null when none match. deleteChapter removes by the full four-part key.
 */
@Dao
interface ChapterDataDAO {

    /**
     * Chapter DB Insert Function
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChapterData(chapterDataEntity: ChapterDataEntity)

    /**
     * Chapter Cnt Total Size Select Function
     * */
    @Query("SELECT COUNT(mb_no) AS cnt, SUM(chapter_size) AS size FROM table_chapter WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid")
    fun getChapterCountInfo(mb_no: Int, ct_type: String, bid: Int): ChapterCountInfo?

    /**
     * Chapter List Select Function
     * */
    @Query("SELECT mb_no, ct_type, bid, cid, chapter_no, chapter_title, chapter_path, chapter_index ,chapter_size FROM table_chapter WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid ORDER BY cid ASC")
    fun getChapterListData(mb_no: Int, ct_type: String, bid: Int): List<ChapterDataEntity>

    /**
     * Chapter Select Function
     * */
    @Query("SELECT mb_no, ct_type, bid, cid, chapter_no, chapter_title, chapter_path, chapter_index ,chapter_size FROM table_chapter WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid AND cid = :cid")
    fun getChapter(mb_no: Int, ct_type: String, bid: Int, cid: Int): ChapterDataEntity?

    /**
     * Next Chapter Select Function
     * */
    @Query("SELECT mb_no, ct_type, bid, cid, chapter_no, chapter_title, chapter_path, chapter_index ,chapter_size FROM table_chapter WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid AND cid >= :cid LIMIT 1")
    fun nextChapter(mb_no: Int, ct_type: String, bid: Int, cid: Int): ChapterDataEntity?

    /**
     * Prev Chapter Select Function
     * */
    @Query("SELECT mb_no, ct_type, bid, cid, chapter_no, chapter_title, chapter_path, chapter_index ,chapter_size FROM table_chapter WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid AND cid <= :cid LIMIT 1")
    fun prevChapter(mb_no: Int, ct_type: String, bid: Int, cid: Int): ChapterDataEntity?

    /**
     * Chapter Select Data Function
     * */
    @Query("SELECT * FROM table_chapter")
    fun getChapterDBData(): List<ChapterDataEntity>

    /**
     * Chapter Delete Function
     * */
    @Query("DELETE FROM table_chapter WHERE mb_no = :mb_no AND ct_type = :ct_type AND bid = :bid AND cid = :cid")
    fun deleteChapter(mb_no: Int, ct_type: String, bid: Int, cid: Int)
}
