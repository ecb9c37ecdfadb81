/*
 * Holds five Int fields and two String fields, all non-null and mutable; data class equality
 * compares every one of them.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class DiscountInfoData(
    var discount: Int,
    var coupon_total: Int,
    var coupon_sell: Int,
    var coupon_sell_min: Int,
    var coupon_discount: Int,
    var event_end_time: String,
    var event_end_time_txt: String
)
