/*
 * Groups a set of Boolean flags, Int ids, prices and counts, String titles and a nested
 * VoucherInfoData into one mutable Kotlin data class.
 */
package kr.co.dalvatix.webnovel.data.result.buy

import kr.co.dalvatix.webnovel.data.result.voucher.VoucherInfoData

/**
 * Every property is a non-null var with no default, so all must be passed at construction; the
 * generated equals, hashCode and copy cover each of them, with copy sharing the same my_voucher
 * object.
 */
data class ChapterPayData(
    var is_adult: Boolean,
    var is_event_chapter_free: Boolean,
    var is_event_chapter_free_used: Boolean,
    var is_mypocket: Boolean,
    var is_paid: Boolean,
    var is_payable: Boolean,
    var is_rent: Boolean,
    var is_writer_book: Boolean,
    var bid: Int,
    var cid: Int,
    var book_title: String,
    var chapter_title: String,
    var no_use_limit: Int,
    var chapter_no: Int,
    var ct_type: String,

    var voucher_ok: Boolean,
    var coupon_alarm: Boolean,
    var coupon_buy_ok: Boolean,
    var coupon_rent_ok: Boolean,

    var toon_price_rent:Int,
    var toon_price_buy:Int,
    var my_coupon_cnt:Int,
    var my_voucher: VoucherInfoData
)
