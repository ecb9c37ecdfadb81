/*
 * Wraps one BookmarkSetData, the bookmark state and count, under a bookmark field.
 */
package kr.co.dalvatix.webnovel.data.result.my

data class BookmarkSetResultData(
    var bookmark: BookmarkSetData
)
