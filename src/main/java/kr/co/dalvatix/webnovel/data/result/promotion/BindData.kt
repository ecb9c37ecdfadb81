/*
 * Carries ten non-null, mutable fields: two Booleans, four Ints and four Strings, with the start
 * and end dates kept as unparsed Strings.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class BindData(
    var status: Boolean,
    var title: String,
    var pid: Int,
    var p_type: Int,
    var date_start: String,
    var date_end: String,
    var no_use: Int,
    var gift_url: String,
    var get_remain_cnt: Int,
    var get_yn: Boolean
)
