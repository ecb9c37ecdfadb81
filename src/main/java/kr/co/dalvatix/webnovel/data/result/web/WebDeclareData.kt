/*
 * Mutable holder of the type, chapter_id and reply_id ints plus a string comment_reply_id.
 */
package kr.co.dalvatix.webnovel.data.result.web

data class WebDeclareData(
    var type:Int,
    var chapter_id:Int,
    var reply_id:Int,
    var comment_reply_id:String
)
