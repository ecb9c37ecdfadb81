/*
 * Receives favorites-list results: success gets parsed data; failed gets a code, a message, and
 * the data for "204" only.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model

import kr.co.dalvatix.webnovel.data.result.storage.StorageFavoriteData

interface FavoriteRepositoryCallbackListener {
    fun success(data: StorageFavoriteData)
    fun failed(code:String, msg:String, recommentData: StorageFavoriteData?)
}
