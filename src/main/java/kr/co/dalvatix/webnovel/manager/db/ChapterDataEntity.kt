/*
 * Defines the Room row for one chapter in table_chapter. Rows are identified by member number,
 * content type, book id and chapter id together.
 */
package kr.co.dalvatix.webnovel.manager.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "table_chapter",
    primaryKeys = ["mb_no", "ct_type", "bid", "cid"],
)
data class ChapterDataEntity(
    @ColumnInfo var mb_no: Int,
    @ColumnInfo var ct_type: String,
    @ColumnInfo var bid: Int,
    @ColumnInfo var cid: Int,
    @ColumnInfo var title: String,
    @ColumnInfo var no: Int,
    @ColumnInfo var extra: Int,
    @ColumnInfo var no_extra: Int,
    @ColumnInfo var content_len: Int,
    @ColumnInfo var reg_date: String,
    @ColumnInfo var update_date: String,
)
{
    /**
     * idx is declared outside the constructor, so it starts at 0 and is left out of the data
     * class's equals, hashCode and copy.
     */
    @ColumnInfo(name = "idx")
    var idx: Long = 0
}
