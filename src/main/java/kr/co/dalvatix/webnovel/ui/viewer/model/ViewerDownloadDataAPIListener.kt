/*
 * Callback pair for loading downloaded chapter data, either as a parsed item list or a failure
 * code and message.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

import java.util.ArrayList

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData

interface ViewerDownloadDataAPIListener {
    fun success(data: ArrayList<ViewerRawData>)
    fun failed(code: String, msg: String)
}
