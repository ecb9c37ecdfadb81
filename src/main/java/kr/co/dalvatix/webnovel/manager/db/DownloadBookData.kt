/*
 * Carries one downloaded book's summary, keyed by the same mb_no, ct_type and bid values as
 * chapter rows.
 */
package kr.co.dalvatix.webnovel.manager.db

import androidx.room.ColumnInfo
import androidx.room.Ignore

data class DownloadBookData(
    @ColumnInfo var mb_no: Int,
    @ColumnInfo var ct_type: String,
    @ColumnInfo var bid: Int,
    @ColumnInfo var title: String,
    @ColumnInfo var n_name: String,
    @ColumnInfo var cover: String,
    @ColumnInfo var genre_kor: String,
    @ColumnInfo var is_adult: Int,
    @ColumnInfo var is_rest: Int,
    @ColumnInfo var is_finished: Int,
    @ColumnInfo var chapter_cnt: Int,
    @ColumnInfo var total_size: Int,
    @ColumnInfo var down_date: String,
    @ColumnInfo var is_sync: Int,
    @Ignore var is_checked: Boolean
)
{}
