/*
 * Pairs a type string with a Gson JsonObject payload holding its value.
 */
package kr.co.dalvatix.webnovel.data.result

import com.google.gson.JsonObject

data class WebViewResultData(
    val type: String,
    val value: JsonObject
)
