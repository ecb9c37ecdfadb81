/*
 * Callback pair delivering either CommentRejectData or a failure code with message.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model

import kr.co.dalvatix.webnovel.data.result.comment.CommentRejectData

interface CommentRejectAPICallbackListener {
    fun success(data: CommentRejectData)
    fun failed(code: String, msg: String)
}
