/*
 * Receives the outcome of postRecentList; failed carries parsed data only for code 204, otherwise
 * null.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent.model

import kr.co.dalvatix.webnovel.data.result.storage.StorageRecentData

interface RecentRepositoryCallbackListener {
    fun success(data: StorageRecentData)
    fun failed(code: String, msg: String, recommentData: StorageRecentData?)
}
