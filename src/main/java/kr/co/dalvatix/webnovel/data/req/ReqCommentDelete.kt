/*
 * Wraps one reassignable comment_id Int as a data-class value.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqCommentDelete(
    var comment_id : Int
)
