/*
 * Reports the result of a viewer data request: the data on success, or a code and message.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.model

import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerData

interface BPViewerDataAPICallbackListener {
    fun success(data: ContentsViewerData)
    fun failed(code: String, msg: String)
}
