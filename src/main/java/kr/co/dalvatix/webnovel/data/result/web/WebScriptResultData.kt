/*
 * Read-only pairing of a type string with a Gson JsonObject as its value.
 */
package kr.co.dalvatix.webnovel.data.result.web

import com.google.gson.JsonObject

data class WebScriptResultData(
    val type:String,
    val value: JsonObject
)
