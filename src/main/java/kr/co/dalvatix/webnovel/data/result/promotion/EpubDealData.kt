/*
 * Holds a status flag, an end-date string and a nested EpubDiscountInfoData.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class EpubDealData(
    var status: Boolean,
    var date_end: String,
    var discount_info: EpubDiscountInfoData
)
