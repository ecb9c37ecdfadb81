/*
 * Single callback that delivers one ContentsViewerResultData.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

interface ViewerDataListener {
    fun resultData(data: ContentsViewerResultData)
}
