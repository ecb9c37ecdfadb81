/*
 * Immutable holder whose bids entries are StorageExcludeData objects, each carrying an epub flag.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqStorageNewSetExcludeData(
    val menu: String,
    val set_type: String,
    val bids: ArrayList<StorageExcludeData>
)
