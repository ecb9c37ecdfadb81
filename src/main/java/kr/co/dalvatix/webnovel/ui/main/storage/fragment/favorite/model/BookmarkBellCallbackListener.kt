/*
 * Callback for a bell toggle: the resulting bell state, or a failure code and message.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model

interface BookmarkBellCallbackListener {
    fun success(isBell: Boolean)
    fun failed(code: String, msg: String)
}
