/*
 * Callback for a bookmark request: the returned BookmarkSetData on success, or a failure code and
 * message.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model

import kr.co.dalvatix.webnovel.data.result.my.BookmarkSetData

interface BookmarkSetCallbackListener {
    fun success(data: BookmarkSetData)
    fun failed(code: String, msg: String)
}
