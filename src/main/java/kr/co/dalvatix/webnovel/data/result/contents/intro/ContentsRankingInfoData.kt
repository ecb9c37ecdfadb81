/*
 * Holds the ranking details that ContentsIntroData carries as its nullable ranking_info field.
 */
package kr.co.dalvatix.webnovel.data.result.contents.intro

/**
 * All four fields are non-null, unlike every field of ContentsIntroData.
 */
data class ContentsRankingInfoData (
    var ct_type:String,
    var point:Int,
    var rank_num:Int,
    var more_link: String
)
