/*
 * Holds a status flag, an end-date string and a nested DiscountInfoData.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class HotDealData(
    var status: Boolean,
    var date_end: String,
    var discount_info: DiscountInfoData
)
