/*
 * Mutable pair of product_code and product_iap_code strings, compared by value.
 */
package kr.co.dalvatix.webnovel.data.result.web

data class PayProductInfoData(
    var product_code:String,
    var product_iap_code:String
)
