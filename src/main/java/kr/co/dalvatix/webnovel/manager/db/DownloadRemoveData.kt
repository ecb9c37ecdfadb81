/*
 * Holds DownloadRemoveBookData's three fields plus cid; equality and hashing use all four.
 */
package kr.co.dalvatix.webnovel.manager.db

data class DownloadRemoveData (
        var mb_no: Int,
        var ct_type: String,
        var bid: Int,
        var cid: Int
)
