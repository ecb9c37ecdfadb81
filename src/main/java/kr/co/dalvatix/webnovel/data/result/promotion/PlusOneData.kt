/*
 * Holds a promotion's id, type, start and end dates and integer counters.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class PlusOneData(
    var status: Boolean,
    var pid: Int,
    var p_type: Int,
    var date_start: String,
    var date_end: String,
    var no_use: Int,
    var my_plusone_total: Int,
    var my_plusone_cnt: Int,
    var get_left: Int,
    var get_interval: Int
)
