/*
 * Pairs a slice index with the string items of that slice.
 */
package kr.co.dalvatix.webnovel.ui.component.section.srank

data class SmallRankData(
    val sliceIndex: Int,
    val sliceItems: List<String>
)
