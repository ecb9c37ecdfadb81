/*
 * Three compile-time integer codes, -1, 0 and 1, shared as constants.
 */
package kr.co.dalvatix.webnovel.manager.module

object InAPP {

    const val CODE_BILLING_CLIENT_NULL = -1
    const val CODE_PRODUCT_NULL = 0
    const val CODE_PRODUCT_OK = 1

}
