/*
 * Pairs an Int count with a Boolean status as one value.
 */
package kr.co.dalvatix.webnovel.data.result.comment

data class CommentLikeData(
    var likes: Int,
    var like_status: Boolean
)
