/*
 * Pairs a tab title with the list of books shown under it.
 */
package kr.co.dalvatix.webnovel.data.result.genre

import kr.co.dalvatix.webnovel.data.result.item.BookItemData

data class FreeMDSectionTabsData(
    var title : String,
    var items : ArrayList<BookItemData>
)
