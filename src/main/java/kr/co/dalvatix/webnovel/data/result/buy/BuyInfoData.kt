/*
 * Holds purchase and free flags, a message, price, number, title and user_coupon together.
 */
package kr.co.dalvatix.webnovel.data.result.buy

data class BuyInfoData(
    var is_buy: Boolean,
    var is_free: Boolean,
    var msg: String,
    var price: Int,
    var no: Int,
    var title: String,
    var user_coupon: Int
)
