/*
 * Reads push-consent fields from a JSON object once at construction; status falls back to false
 * when the key is absent.
 */
package kr.co.dalvatix.webnovel.data.result

import kr.co.dalvatix.webnovel.util.BPJson

import org.json.JSONObject

data class PushAgreeData(val json: JSONObject) {
    val status: Boolean
    val pushYN: String
    val date: String

    init {
        status = BPJson.getBoolean(json, "status", false)
        pushYN = BPJson.getString(json, "push_yn")
        date = BPJson.getString(json, "date")
    }
}
