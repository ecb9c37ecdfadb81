/*
 * Holds a rank section's type, title and list of rank tabs.
 */
package kr.co.dalvatix.webnovel.data.result.section.rank

data class SectionRankData(
    val type: String,
    val title: String,
    val tabs: ArrayList<RankTabItemData>
)
