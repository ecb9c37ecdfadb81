/*
 * Holds integer discount and coupon figures, with start, end and left dates kept as plain strings.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class EpubDiscountInfoData(
    var discount: Int,
    var coupon_total: Int,
    var coupon_sell: Int,
    var coupon_sell_min: Int,
    var coupon_discount: Int,
    var date_start: String,
    var date_end: String,
    var date_left: String
)
