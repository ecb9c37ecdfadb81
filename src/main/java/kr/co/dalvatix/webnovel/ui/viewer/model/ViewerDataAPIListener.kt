/*
 * Callback for a viewer data request: ContentsViewerData on success, or a code and message on
 * failure.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerData

interface ViewerDataAPIListener {
    fun success(data: ContentsViewerData)
    fun failed(code: String, msg: String)
}
