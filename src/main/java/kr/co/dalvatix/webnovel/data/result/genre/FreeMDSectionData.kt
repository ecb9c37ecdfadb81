/*
 * Holds a titled section whose tabs each carry their own book list.
 */
package kr.co.dalvatix.webnovel.data.result.genre

data class FreeMDSectionData(
    var title : String,
    var tabs : ArrayList<FreeMDSectionTabsData>,
)
