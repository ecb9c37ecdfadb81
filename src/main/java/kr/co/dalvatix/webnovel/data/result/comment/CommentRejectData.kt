/*
 * Wraps a single Boolean reject flag as a data class for comment results.
 */
package kr.co.dalvatix.webnovel.data.result.comment

data class CommentRejectData(
    var reject: Boolean
)
