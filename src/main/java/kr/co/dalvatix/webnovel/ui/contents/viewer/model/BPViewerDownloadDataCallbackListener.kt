/*
 * Reports downloaded viewer pages: the raw page list on success, or a code and message.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.model

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData

interface BPViewerDownloadDataCallbackListener {
    fun success(data: ArrayList<ViewerRawData>)
    fun failed(code:String, msg:String)
}
