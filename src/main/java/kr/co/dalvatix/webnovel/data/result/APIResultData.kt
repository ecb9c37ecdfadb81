/*
 * Turns a JSON response string into a code, status flag, message, link and an object under
 * "result", all read once at construction.
 */
package kr.co.dalvatix.webnovel.data.result

import kr.co.dalvatix.webnovel.util.BPJson

import org.json.JSONObject

class APIResultData(jsonString: String) {
    var code = ""
    var status = false
    var message = ""
    var link = ""
    var result: JSONObject? = null

    init {

        val jsonObject = BPJson.createJsonObject(jsonString)

        code =
            BPJson.getString(jsonObject, "code", "").toString()
        status =
            BPJson.getBoolean(jsonObject, "status", false)
        message =
            BPJson.getString(jsonObject, "message", "").toString()
        // link uses the same empty-string fallback as code and message.
        link =
            BPJson.getString(jsonObject, "link", "").toString()
        // The payload is read with getJSONObjectAny, so result stays nullable.
        result =
            BPJson.getJSONObjectAny(jsonObject, "result")
    }

    override fun toString(): String {
        return "APIResultData(code='$code', status=$status, message='$message', result=$result)"
    }
}
