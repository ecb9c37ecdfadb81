/*
 * Receives recommendation data on success, or a result code and message on failure.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model

import kr.co.dalvatix.webnovel.data.result.storage.StorageRecommentData

interface DownloadRepositoryListener {
    fun success(data : StorageRecommentData)
    fun failed(code : String, msg : String)
}
