/*
 * Holds four nullable, mutable Boolean flags, and each one may be null on its own.
 */
package kr.co.dalvatix.webnovel.data.result.my

data class MyPageMenuDotData(
    var alarm_total: Boolean?,
    var event_total: Boolean?,
    var reply_list: Boolean?,
    var help: Boolean?
)
