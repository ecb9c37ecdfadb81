/*
 * Receives the outcome of a first-view request: the parsed data, or a failure code and message.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.model

import kr.co.dalvatix.webnovel.data.result.viewer.FirstViewData

interface FirstViewCallbackListener {
    fun success(data: FirstViewData)
    fun failed(code: String, msg: String)
}
