/*
 * Takes the purchase type chosen in the chapter-pay flow, starts the purchase and reloads the
 * viewer for the bought chapter. setBuyType hands itself to AutoPlayBuyBookFromPayListener, which
 * calls moveViewer back on success. moveViewer hides the offline view, shows the pager and asks
 * the view model to reload the chapter's contents.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.view.View
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil

open class AutoPlayBuyChapterPayListener(private val activity: BPViewerActivity, private val chapterInfoData: ChapterLiteInfoData) : CommonChapterPayHelperListener {
    override fun setBuyType(type: String) {
        BPLogManager.i(BPUFile.tag, "call buy api !!! ")

        // Passes false here, where the check-side listener passes true.
        CommonBuyBookHelper(activity, activity.bid, chapterInfoData.cid, false, type)
                .buyBookItem(AutoPlayBuyBookFromPayListener(this, activity, type, chapterInfoData))
    }

    override fun moveViewer() {
        activity.isAutoPlayBuyChapter = false

        val disVO = activity.disconnectedNetworkView

        disVO.visibility = View.GONE

        val vp = activity.viewerPager
        vp.visibility = View.VISIBLE
        // Keeps the activity's current e_pid, unlike the check-side moveViewer, which first
        // overwrites it with the cid.
        activity.bpViewerViewModel.setReqViewerData(activity.contentsType, chapterInfoData.cid, activity.e_pid)
        activity.bpViewerViewModel.refreshContentsViewerData()
    }

    override fun failed(code: String, msg: String) {
        activity.isAutoPlayBuyChapter = false
        BPViewUtil.showCustomToast(activity, "", msg, "", 0)
    }

    override fun modalDismiss() {}
}
