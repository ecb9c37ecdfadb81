/*
 * Holds one notice entry's type, step, title, body text and post date, all as strings.
 */
package kr.co.dalvatix.webnovel.data.result.contents.notice

data class ContentsNoticeData(
    var type:String,
    var step:String,
    var title:String,
    var contents:String,
    var post_date:String
)
