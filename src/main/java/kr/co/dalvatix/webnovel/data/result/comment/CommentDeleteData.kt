/*
 * Wraps a single Boolean flag in a mutable data class.
 */
package kr.co.dalvatix.webnovel.data.result.comment

data class CommentDeleteData(
    var is_delete: Boolean
)
