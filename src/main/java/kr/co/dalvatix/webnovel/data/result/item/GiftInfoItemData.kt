/*
 * Groups gift fields into mutable properties that all accept null, so every read must handle a
 * missing value.
 */
package kr.co.dalvatix.webnovel.data.result.item

data class GiftInfoItemData (
    var title: String?,
    var gift_box_id: Int?,
    var is_get: Boolean?,
    var date_get: String?,
    var d_day: String?,
    var link: String?,
    var voucher_type: Int?,
    var content: String?,
    var date_expire: String?,
    var voucher_cnt: Int?,
    var voucher_ct_type: String?)
