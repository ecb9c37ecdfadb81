/*
 * Holds one chapter record: its ids, dates, title, numbering and content length, plus two nullable
 * lists of Gson JSON objects, one for its contents and one for its EPUB contents.
 */
package kr.co.dalvatix.webnovel.data.result.buy

import com.google.gson.JsonObject

import java.util.ArrayList

data class ChapterData(
    var bid: Int,
    var cid: Int,
    var reg_date: String,
    var update_date: String,
    var title: String,
    var no: Int,
    var extra: Boolean,
    var no_extra: Int,
    var content_len: Int,
    var contents: ArrayList<JsonObject>?,
    var epub_contents: ArrayList<JsonObject>?
)
