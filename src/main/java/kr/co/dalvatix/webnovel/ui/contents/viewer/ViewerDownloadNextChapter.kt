/*
 * Loads the next downloaded chapter into the viewer when the view model holds its info, and
 * otherwise tells the user that no further downloaded chapter exists.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.widget.Toast

import kr.co.dalvatix.webnovel.util.BPViewUtil

internal fun BPViewerActivity.showDownloadNextChapter() {
    val downloadNextChapterInfoData = bpViewerViewModel.downloadNextChapterInfoData
    downloadNextChapterInfoData?.let {
        bpViewerViewModel.setReqDownloadViewerData(
            it.mb_no,
            it.ct_type,
            it.bid,
            it.cid
        )
        bpViewerViewModel.refreshContentsViewerData()
    } ?: kotlin.run {
        // Only the toast goes through runOnUiThread, so it runs on the main thread whichever
        // thread calls this function.
        runOnUiThread {
            BPViewUtil.showCustomToast(
                this,
                "",
                "다운로드한 회차가 더 이상 없습니다.",
                "",
                Toast.LENGTH_SHORT
            )
        }
    }
}
