/*
 * Holds a Google purchase receipt: order and product ids, purchase time as a String, state, token,
 * quantity and acknowledgement flag.
 */
package kr.co.dalvatix.webnovel.data.result.inapp

data class GoogleReceiptData(
    var orderId: String,
    var packageName: String,
    var productId: String,
    var purchaseTime: String,
    var purchaseState: Int,
    var purchaseToken: String,
    var quantity: Int,
    var acknowledged: Boolean,
)
