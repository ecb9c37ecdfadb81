/*
 * Room row of table_book describing one downloaded book for one member, with catalog fields, Int
 * flags, a chapter count and size total that updateChapterCountInfo rewrites, and a sync marker.
 */
package kr.co.dalvatix.webnovel.manager.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_book")
data class BookDataEntity (

    /**
     * 회원 고유번호
     * */
    @ColumnInfo(name = "mb_no")
    var mb_no: Int,

    /**
     * 컨텐츠 회차 유형
     * */
    @ColumnInfo(name = "ct_type")
    var ct_type: String,

    /**
     * 작품 구분코드
     * */
    @ColumnInfo(name = "bid")
    var bid: Int,

    /**
     * 작품제목
     * */
    @ColumnInfo(name = "title")
    var title: String,

    /**
     * 작가명
     * */
    @ColumnInfo(name = "n_name")
    var n_name: String,

    /**
     * 커버 이미지 경로
     * */
    @ColumnInfo(name = "cover")
    var cover: String,

    /**
     * 장르명(한글)
     * */
    @ColumnInfo(name = "genre_kor")
    var genre_kor: String,

    /**
     * 성인물 여부
     * */
    @ColumnInfo(name = "is_adult")
    var is_adult: Int,

    /**
     * 휴재 여부
     * */
    @ColumnInfo(name = "is_rest")
    var is_rest: Int,

    /**
     * 완결 여부
     * */
    @ColumnInfo(name = "is_finished")
    var is_finished: Int,

    /**
     * 연재회차 수
     * */
    @ColumnInfo(name = "chapter_cnt")
    var chapter_cnt: Int,

    /**
     * 도서파일 용량
     * */
    @ColumnInfo(name = "total_size")
    var total_size: Int,

    /**
     * 다운로드일시
     * */
    @ColumnInfo(name = "down_date")
    var down_date: String,

    /**
     * 서버 싱크여부
     * */
    @ColumnInfo(name = "is_sync")
    var is_sync: Int
) {
        /**
         * idx sits in the class body, so it is left out of the generated equals, hashCode, copy
         * and toString; with autoGenerate, a value of 0 tells Room to assign a new rowid on
         * insert. The DAO's column-listed SELECTs omit idx, so the rows they return keep 0.
         */
        @PrimaryKey(autoGenerate = true)
        var idx: Long = 0
}
