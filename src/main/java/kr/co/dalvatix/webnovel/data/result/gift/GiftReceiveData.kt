package kr.co.dalvatix.webnovel.data.result.gift

/**
 * Holds a gift-receive result: success flag, message, title, content, expiry date, item count and
 * voucher type.
 */
data class GiftReceiveData(
    var success: Boolean,
    var msg: String,
    var title: String,
    var content: String,
    var date_expire: String,
    var item_count: Int,
    var voucher_type: Int,
)
