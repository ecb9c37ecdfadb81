/*
 * Immutable type string and Int id; equality and hashCode use both.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqBannerClickData (
    val type: String,
    val id: Int
)
