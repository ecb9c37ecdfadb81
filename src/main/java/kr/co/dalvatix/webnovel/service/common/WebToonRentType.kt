/*
 * Integer codes that tell coupon rent and voucher rent apart.
 */
package kr.co.dalvatix.webnovel.service.common

object WebToonRentType {
    const val COUPON_RENT = 0
    const val VOUCHER_RENT = 1
}
