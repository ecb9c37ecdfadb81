/*
 * Immutable Int bid with two non-null Boolean flags, epub and bell.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqBookmarkBellData (
    val bid: Int,
    val epub: Boolean,
    val bell: Boolean
)
