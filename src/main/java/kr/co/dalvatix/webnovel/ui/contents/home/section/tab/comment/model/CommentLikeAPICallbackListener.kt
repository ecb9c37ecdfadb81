/*
 * Callback pair for a like request: parsed CommentLikeData on success, or a failure code and
 * message.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model

import kr.co.dalvatix.webnovel.data.result.comment.CommentLikeData

interface CommentLikeAPICallbackListener {
    fun success(data: CommentLikeData)
    fun failed(code: String, msg: String)
}
