/*
 * Holds one gift entry: its id, title, two flags, date strings and an integer d_day.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class GiftData(
    var status: Boolean,
    var gift_box_id: Int,
    var get_yn: Boolean,
    var date_get: String,
    var date_insert: String,
    var title: String,
    var d_day: Int
)
