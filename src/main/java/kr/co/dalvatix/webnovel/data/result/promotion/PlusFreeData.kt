/*
 * Holds one promotion's status, text, end time and event item list.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class PlusFreeData(
    var status: Boolean,
    var content: String,
    var event_end_time: String,
    var event_end_time_txt: String,
    var item_count: Int,
    var event_items: ArrayList<String>
)
