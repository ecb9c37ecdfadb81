/*
 * Turns a JSON response string into a code, a status flag, a message and a JSON array under
 * "result", all read once in the constructor.
 */
package kr.co.dalvatix.webnovel.data.result

import kr.co.dalvatix.webnovel.util.BPJson

import org.json.JSONArray

class APIResultArray(jsonString: String) {
    var code = ""
    var status = false
    var message = ""
    var result: JSONArray? = null

    init {

        val jsonObject = BPJson.createJsonObject(jsonString)

        // The "" and false arguments are the fallbacks passed to BPJson; result gets none and
        // stays nullable.
        code =
            BPJson.getString(jsonObject, "code", "").toString()
        status =
            BPJson.getBoolean(jsonObject, "status", false)
        message =
            BPJson.getString(jsonObject, "message", "").toString()
        result =
            BPJson.getJSONArray(jsonObject, "result")
    }

    override fun toString(): String {
        return "APIResultArrayData(code='$code', status=$status, message='$message', result=$result)"
    }
}
