/*
 * Integer constants naming the recent and download kinds of search list.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search

object SearchListType {
    const val TYPE_SEARCH_RECENT: Int = 0
    const val TYPE_SEARCH_DOWNLOAD: Int = 1
}
