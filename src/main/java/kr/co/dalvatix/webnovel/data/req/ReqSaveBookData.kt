/*
 * Pairs a device string with integer bid and cid plus a read-only epub flag.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqSaveBookData (
    val device: String,
    val bid: Int,
    val cid: Int,
    val epub: Boolean
)
