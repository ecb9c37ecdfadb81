/*
 * Null-tolerant helpers for org.json. Every getter trims the key and returns the caller's default,
 * or null, when the object is null, the key is missing or JSON null, or the value can't be read as
 * the requested type. They never throw. The create methods turn a null or malformed string into an
 * empty container instead of failing. The add methods create a container when given null and
 * return the one they filled.
 */
package kr.co.dalvatix.webnovel.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BPJson {
    fun getJSONArray(jsonObject: JSONObject?, str: String): JSONArray? {
        // Trimming with it <= ' ' strips spaces and control characters from both ends, so " key"
        // and "key" look up the same field.
        val key = str.trim { it <= ' ' }
        var array: JSONArray? = null
        if (jsonObject == null) {
            return null
        }
        try {
            // getJSONArray throws when the key is missing or holds a non-array value, and the
            // catch turns both cases into a null result.
            array = jsonObject.getJSONArray(key)
        } catch (ignored: Exception) {
        }
        return array
    }

    fun createJsonArray(str: String?): JSONArray {
        val array: JSONArray
        array = try {
            // A null or malformed string makes the constructor throw, so the caller always gets an
            // array, which is empty in that case.
            JSONArray(str)
        } catch (e: Exception) {
            JSONArray()
        }

        return array
    }

    fun createJsonObject(str: String?): JSONObject {
        val obj: JSONObject
        obj = try {
            // Same fallback as createJsonArray: bad or null input yields an empty object, never an
            // exception.
            JSONObject(str)
        } catch (e: Exception) {
            JSONObject()
        }

        return obj
    }

    fun getJSONObject(jsonObject: JSONObject?, str: String): JSONObject? {
        val key = str.trim { it <= ' ' }
        var result: JSONObject? = null
        if (jsonObject == null) {
            return null
        }
        try {
            result = jsonObject.getJSONObject(key)
        } catch (ignored: Exception) {
        }

        return result
    }

    fun getJSONObjectAny(jsonObject: Any?, str: String): JSONObject? {
        val key = str.trim { it <= ' ' }
        var result: JSONObject? = null
        var jObject: JSONObject? = null
        // Any argument that is not a JSONObject, null included, ends here with null before the key
        // is read.
        if (jsonObject is JSONObject) {
            jObject = jsonObject
        } else {
            return null
        }
        try {
            result = jObject!!.getJSONObject(key)
        } catch (e: Exception) {
            result = null
        }

        return result
    }


    @JvmOverloads
    fun getString(jsonObject: JSONObject?, str: String, defString: String = ""): String {
        val key = str.trim { it <= ' ' }
        if (jsonObject == null) {
            return defString.trim { it <= ' ' }
        }
        // isNull is true both for a missing key and for an explicit JSON null.
        return if (jsonObject.isNull(key)) {
            defString
        } else {
            // optString renders non-string values as text, so 5 becomes "5". An empty string falls
            // through to the trimmed default. A value of only spaces is not empty at this point,
            // so it comes back trimmed to "".
            val value = jsonObject.optString(key, "")
            if (value.isNotEmpty()) {
                value.trim { it <= ' ' }
            } else defString.trim { it <= ' ' }

        }
    }

    fun getBoolean(jsonObject: JSONObject?, str: String, trueValue: String, defBoolean: Boolean): Boolean {
        val key = str.trim { it <= ' ' }
        if (jsonObject != null) {
            if (jsonObject.isNull(key)) {
                return defBoolean
            }
            val value = jsonObject.optString(key, "")

            // Exact, case-sensitive match: with trueValue "Y", "Y" gives true while "y" or "N"
            // give false. Only a missing or null key returns defBoolean.
            return value == trueValue
        }
        return defBoolean

    }

    fun getBoolean(jsonObject: JSONObject?, str: String, defBoolean: Boolean): Boolean {
        val key = str.trim { it <= ' ' }
        return if (jsonObject == null || jsonObject.isNull(key)) {
            defBoolean
        } else jsonObject.optBoolean(key, defBoolean)

    }

    fun getInt(jsonObject: JSONObject?, str: String, defInt: Int): Int {
        val key = str.trim { it <= ' ' }
        if (jsonObject != null) {
            if (jsonObject.isNull(key)) {
                return defInt
            }
            // optInt returns defInt when the value can't be read as a number.
            return jsonObject.optInt(key, defInt)
        }
        return defInt
    }

    fun getLong(jsonObject: JSONObject?, str: String, defLong: Long): Long {
        val key = str.trim { it <= ' ' }
        if (jsonObject != null) {
            if (jsonObject.isNull(key)) {
                return defLong
            }
            // Same fallback as getInt, but reads a long.
            return jsonObject.optLong(key, defLong)
        }
        return defLong
    }

    // Appends every element of tArr after the array's existing elements.
    fun <T> addJArray(jsonArr: JSONArray?, tArr: Array<T>): JSONArray {
        var jsonArr = jsonArr
        // A null array is replaced by a new one. Otherwise the caller's array is changed in place
        // and the same instance is returned.
        jsonArr = jsonArr ?: JSONArray()
        var i = 0
        while (i < tArr.size) {
            jsonArr.put(tArr[i])
            i++
        }

        return jsonArr
    }

    @Throws(JSONException::class)
    fun <T> addJObject(jsonObj: JSONObject?, key: String?, t: T): JSONObject {
        var jsonObj = jsonObj
        // Same null handling as addJArray. put replaces any value already stored under key.
        jsonObj = jsonObj ?: JSONObject()

        jsonObj.put(key, t)

        return jsonObj
    }


}
