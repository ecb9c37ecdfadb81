/*
 * Holds a message, a Boolean flag and the left time as two strings.
 */
package kr.co.dalvatix.webnovel.data.result.promotion

data class PromotionGetMidnight(
    var message: String,
    var get_yn: Boolean,
    var get_left_time: String,
    var get_left_time_txt: String
)
