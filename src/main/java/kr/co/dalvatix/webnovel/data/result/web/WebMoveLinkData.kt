/*
 * Read-only pair of msg and link strings; neither field can be reassigned.
 */
package kr.co.dalvatix.webnovel.data.result.web

data class WebMoveLinkData(
    val msg:String,
    val link:String
)
