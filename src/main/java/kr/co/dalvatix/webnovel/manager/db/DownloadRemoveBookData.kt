/*
 * Carries mb_no, ct_type and bid as mutable fields; equality compares all three.
 */
package kr.co.dalvatix.webnovel.manager.db

data class DownloadRemoveBookData (
        var mb_no: Int,
        var ct_type: String,
        var bid: Int
)
