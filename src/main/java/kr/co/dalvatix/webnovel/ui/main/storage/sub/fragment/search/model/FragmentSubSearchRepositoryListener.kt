/*
 * Callback contract the repository uses to report parsed search results or a failure code.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search.model

import kr.co.dalvatix.webnovel.data.result.storage.StorageRecentData

interface FragmentSubSearchRepositoryListener {
    fun success(data: StorageRecentData)
    fun failed(code: String, msg: String)
}
