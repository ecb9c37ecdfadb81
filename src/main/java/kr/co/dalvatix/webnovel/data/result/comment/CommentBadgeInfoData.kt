/*
 * Holds three independent Boolean flags; the data class gives value-based equality.
 */
package kr.co.dalvatix.webnovel.data.result.comment

data class CommentBadgeInfoData(
    var writer_choice: Boolean,
    var best: Boolean,
    var my: Boolean
)
