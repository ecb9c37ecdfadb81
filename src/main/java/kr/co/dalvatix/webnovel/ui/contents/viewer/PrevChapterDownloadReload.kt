/*
 * Reloads the previous downloaded chapter held by the view model. When no such chapter is set, it
 * shows a toast saying no more downloaded chapters remain.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.widget.Toast

import kr.co.dalvatix.webnovel.util.BPViewUtil

fun BPViewerActivity.reloadPrevChapterDownload() {
    val chapterInfoData = bpViewerViewModel.downloadPrevChapterInfoData
    if (chapterInfoData != null) {
        // The download request must be set before the refresh so the refresh loads this chapter.
        bpViewerViewModel.setReqDownloadViewerData(chapterInfoData.mb_no,
                                                   chapterInfoData.ct_type,
                                                   chapterInfoData.bid,
                                                   chapterInfoData.cid)
        bpViewerViewModel.refreshContentsViewerData()
    } else {
        // runOnUiThread lets this toast be shown even when the function runs off the main thread.
        runOnUiThread { BPViewUtil.showCustomToast(this, "", "다운로드한 회차가 더 이상 없습니다.", "", Toast.LENGTH_SHORT) }
    }
}
