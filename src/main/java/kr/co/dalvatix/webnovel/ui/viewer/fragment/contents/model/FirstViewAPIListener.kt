/*
 * Callback for a first-view request: the data on success, or a code and message on failure.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model

import kr.co.dalvatix.webnovel.data.result.viewer.FirstViewData

interface FirstViewAPIListener {
    fun success(data: FirstViewData)
    fun failed(code: String, msg: String)
}
