/*
 * Callback for exclude requests: success carries no data, failed carries a code and a message.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model

interface SetExcludeAPICallbackListener {
    fun success()
    fun failed(code: String, msg: String)
}
