/*
 * Callback for the list request: success receives the parsed data, failed receives a code and a
 * message.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model

import kr.co.dalvatix.webnovel.data.result.storage.StorageRecentData

interface FragmentSubEditRepositoryListener {
    fun success(data: StorageRecentData)
    fun failed(code: String, msg: String)
}
