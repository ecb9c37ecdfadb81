/*
 * Holds a tab's title and whether that tab shows a badge; both are mutable.
 */
package kr.co.dalvatix.webnovel.data.view

data class BookInfoTabData(
    var tabTitle: String,
    var showBadge: Boolean
)
