/*
 * Holds status, pid and p_type, start and end date strings, integer counters, two flags and two
 * left-time strings.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class MidnightData(
    var status: Boolean,
    var pid: Int,
    var p_type: Int,
    var date_start: String,
    var date_end: String,
    var first_gift_cnt: Int,
    var no_use: Int,
    var first_gift_get_yn: Boolean,
    var get_yn: Boolean,
    var get_left_time: String,
    var get_left_time_txt: String
)
