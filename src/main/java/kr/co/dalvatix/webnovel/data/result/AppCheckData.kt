/*
 * Copies a checkup flag, start and end dates, title, content and image out of the given JSON
 * object at construction.
 */
package kr.co.dalvatix.webnovel.data.result

import kr.co.dalvatix.webnovel.util.BPJson

import org.json.JSONObject

data class AppCheckData(val json: JSONObject) {
    /**
     * Only isCheck is given an explicit fallback, false.
     */
    val isCheck: Boolean = BPJson.getBoolean(json, "is_checkup", false)
    val startDate = BPJson.getString(json, "date_start")
    val endDate = BPJson.getString(json, "date_end")
    val title = BPJson.getString(json, "title")
    val content = BPJson.getString(json, "content")
    val image = BPJson.getString(json, "image")
}
