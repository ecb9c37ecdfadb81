/*
 * Groups a status flag, message, coupon counts, prices, a BuyItemData list and a DiscountInfoData
 * into one mutable data class.
 */
package kr.co.dalvatix.webnovel.data.result.buy

import java.util.ArrayList

/**
 * Every property is a var and feeds the generated equals and hashCode, so changing one changes the
 * object's equality and hash.
 */
data class BuyBookData(
    var status: Boolean,
    var msg: String,
    var use_coupon: Int,
    var use_voucher: Int,
    var cids: ArrayList<Int>,
    var buy_item: ArrayList<BuyItemData>,
    var title: String,
    var cid: Int,
    var price: Int,
    var price_discount: Int,
    var discount: Int,
    var coupon_total: Int,
    var coupon_sell: Int,
    var coupon_sell_min : Int,
    var coupon_discount: Int,
    var coupon_user: Int,
    var my_coupon_cnt: Int,
    var hotdeal_coupon_cnt: Int,
    var discountInfoData: DiscountInfoData,
    var is_event_chapter_free: Boolean,
    var event_chapter_free_end: String,
    var event_chapter_free_end_time: String
)
