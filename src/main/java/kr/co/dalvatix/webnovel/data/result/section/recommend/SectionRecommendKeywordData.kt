/*
 * Holds a keyword section's type, keyword genre, image string and list of keyword items.
 */
package kr.co.dalvatix.webnovel.data.result.section.recommend

import kr.co.dalvatix.webnovel.data.result.item.KeywordItemData

data class SectionRecommendKeywordData(
    val type: String,
    val keyword_genre: String,
    val image: String,
    val keyword : ArrayList<KeywordItemData>
)
