/*
 * Result handed to ViewerDataListener. Only type has no default, and the other fields stay null or
 * blank unless set.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerFragmentData

data class ContentsViewerResultData(
    var type: Int,
    var contentsViewerData: ContentsViewerData? = null,
    var viewerFragmentDataList: ArrayList<ViewerFragmentData>? = null,
    var code: String = "",
    var msg: String = ""
)
