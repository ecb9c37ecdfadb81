/*
 * Bundles one nullable record per promotion kind, so callers must null-check each before use.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class PromotionData(
    var plusfree: PlusFreeData?,
    var midnight: MidnightData?,
    var plusone: PlusOneData?,
    var bind: BindData?,
    var gift: GiftData?,
    var hotdeal: HotDealData?,
    var review: ReviewData?,
    var epubdeal: EpubDealData?
)
