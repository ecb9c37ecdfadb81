/*
 * Reassignable pair of reject_id and reject_type, compared by value.
 */
package kr.co.dalvatix.webnovel.data.req

data class ReqCommentReject(
    var reject_id : Int ,
    var reject_type : String
)
