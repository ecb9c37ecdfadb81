/*
 * Data-class wrapper around a single var comment_id Int.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqCommentLike(
    var comment_id : Int
)
