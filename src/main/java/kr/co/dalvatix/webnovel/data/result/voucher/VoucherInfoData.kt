/*
 * Mutable holder for rent_cnt, own_cnt, total and coupon_cnt counts, plus paired rent and own ids,
 * flags and texts.
 */
package kr.co.dalvatix.webnovel.data.result.voucher

data class VoucherInfoData(
    var rent_cnt:Int,
    var own_cnt:Int,
    var total:Int,
    var coupon_cnt:Int,
    var voucher_rent_use_id:Int,
    var voucher_own_use_id:Int,
    var voucher_rent_ok:Boolean,
    var voucher_own_ok:Boolean,
    var voucher_rent_ok_txt:String,
    var voucher_own_ok_txt:String,
)
