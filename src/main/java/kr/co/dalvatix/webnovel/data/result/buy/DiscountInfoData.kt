/*
 * Holds a discount result: an AlertInfoData, a status flag, and integer counts and amounts for
 * chapters and coupons.
 */
package kr.co.dalvatix.webnovel.data.result.buy

data class DiscountInfoData(
    var alert : AlertInfoData,
    var status : Boolean,
    var discount : Int,
    var buy_chapter_cnt : Int,
    var coupon_total : Int,
    var coupon_sell : Int,
    var coupon_sell_min : Int,
    var coupon_discount : Int,
    var my_coupon_cnt : Int,
    var hotdeal_coupon_cnt : Int
)
