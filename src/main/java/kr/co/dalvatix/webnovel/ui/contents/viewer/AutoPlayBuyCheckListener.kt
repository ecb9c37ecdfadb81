/*
 * Takes the purchase type chosen after a buy check, starts the purchase and reloads the viewer on
 * the purchased chapter. setBuyType passes itself to AutoPlayBuyBookFromCheckListener, so a
 * success or a "514" failure comes back through moveViewer. Hot-deal results and modal dismissal
 * change nothing.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.view.View
import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * chapterInfoData gives the cid to buy and then open. chapterInfo only supplies the chapter
 * numbers for the purchase dialog.
 */
open class AutoPlayBuyCheckListener(
        private val activity: BPViewerActivity,
        private val chapterInfoData: ChapterLiteInfoData,
        private val chapterInfo: ChapterLiteInfoData)
    : CommonBuyCheckHelperListener {

    /**
     * Left empty, so a hot-deal result has no effect here.
     */
    override fun hotDealCheckSuccess(data: DiscountInfoData) {
    }

    override fun setBuyType(type: String) {
        BPLogManager.i(BPUFile.tag, "call buy api !!! ")

        CommonBuyBookHelper(activity, activity.bid, chapterInfoData.cid, true, type)
                .buyBookItem(AutoPlayBuyBookFromCheckListener(activity, this, type, chapterInfo))
    }

    override fun moveViewer() {
        activity.isAutoPlayBuyChapter = false
        val disVO = activity.disconnectedNetworkView

        disVO.visibility = View.GONE

        val vp = activity.viewerPager
        vp.visibility = View.VISIBLE
        // Set before setReqViewerData, so the cid and e_pid arguments both carry the purchased
        // chapter's cid.
        activity.e_pid = chapterInfoData.cid
        activity.bpViewerViewModel.setReqViewerData(activity.contentsType, chapterInfoData.cid, activity.e_pid)
        activity.bpViewerViewModel.refreshContentsViewerData()
    }

    override fun failed(code: String, msg: String) {
        activity.isAutoPlayBuyChapter = false
        BPViewUtil.showCustomToast(activity, "", msg, "", 0)
    }

    override fun modalDismiss() {}
}
