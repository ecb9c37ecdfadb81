/*
 * Pairs a title with an ordered, mutable list of ViewerRawData entries.
 */
package kr.co.dalvatix.webnovel.data.result.viewer

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData

data class EpubContentsData(
    var title: String,
    var contents: ArrayList<ViewerRawData>
)
