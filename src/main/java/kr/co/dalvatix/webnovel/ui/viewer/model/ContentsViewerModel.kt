/*
 * Constants for the contents viewer: zone names, reading direction keys with their Korean labels,
 * and the buy type.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

object ContentsViewerModel {
    const val ZONE_TOON: String         = "toon"
    const val ZONE_COMIC: String        = "comic"

    /**
     * Result codes. Values 0 and 2 match FragmentViewerModel, and 1 marks a download.
     */
    const val TYPE_API: Int             = 0
    const val TYPE_DOWNLOAD: Int        = 1
    const val TYPE_FAILED: Int          = 2

    const val DIRECTION_NORMAL: String  = "normal"
    const val DIRECTION_REVERSE: String = "reverse"

    const val STRING_DIRECTION_SCROLL: String           = "스크롤"
    const val STRING_DIRECTION_SLIDE: String            = "좌우 넘김"
    const val STRING_DIRECTION_SLIDE_REVERSE: String    = "역방향"

    const val BUY_TYPE_BUY = "buy"
}
