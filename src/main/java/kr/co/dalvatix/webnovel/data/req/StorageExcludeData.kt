/*
 * Pairs a string bid with an is_epub flag, and both can be changed.
 */
package kr.co.dalvatix.webnovel.data.req

data class StorageExcludeData(
    var bid: String,
    var is_epub: Boolean
)
