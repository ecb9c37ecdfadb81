/*
 * Result codes compared with FCVAPIResultData.type. No value 1 is defined here.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model

object FragmentViewerModel {
    const val TYPE_API          = 0
    const val TYPE_FAILED       = 2
}
