/*
 * Like ReqStorageNewSetExcludeData, but bids holds plain strings with no epub flag.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqStorageSetExcludeData(
    val menu: String,
    val set_type: String,
    val bids: ArrayList<String>
)
