/*
 * Pairs a status flag with a DiscountInfoData that has its own status.
 */
package kr.co.dalvatix.webnovel.data.result.buy

data class HotDealBuyCheckData(
    var status : Boolean,
    var discount_info : DiscountInfoData
)
