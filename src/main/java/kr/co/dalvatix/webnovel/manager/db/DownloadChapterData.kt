/*
 * Holds a record of twelve mutable fields; generated equality, hashing and copy use all of them,
 * including is_checked.
 */
package kr.co.dalvatix.webnovel.manager.db

data class DownloadChapterData(
    var mb_no: Int,
    var ct_type: String,
    var bid: Int,
    var cid: Int,
    var title: String,
    var no: Int,
    var extra: Int,
    var no_extra: Int,
    var content_len: Int,
    var reg_date: String,
    var update_date: String,
    var is_checked: Boolean
)
