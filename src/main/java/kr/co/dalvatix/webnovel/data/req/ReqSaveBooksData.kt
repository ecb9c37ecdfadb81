/*
 * Carries a device, a bid and an ArrayList of cids; val fixes the list reference, not its
 * contents.
 */
package kr.co.dalvatix.webnovel.data.req

import java.util.ArrayList

data class ReqSaveBooksData (
    val device: String,
    val bid: Int,
    val cids: ArrayList<Int>,
    val epub: Boolean
)
