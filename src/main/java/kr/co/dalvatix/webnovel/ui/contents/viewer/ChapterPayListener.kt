/*
 * Links a viewer chapter's pay flow to the purchase API and to the viewer reload. setBuyType sends
 * a purchase for the activity's book and this chapter through CommonBuyBookHelper. It passes
 * itself into BuyBookResultListener, so a success or a "514" failure comes back to moveViewer,
 * which re-requests this chapter's viewer data.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.view.View
import android.widget.Toast

import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil

open class ChapterPayListener (private val activity: BPViewerActivity, private val chapterInfoData: ChapterLiteInfoData) : CommonChapterPayHelperListener {
    override fun setBuyType(type: String) {
        BPLogManager.i(BPUFile.tag, "call buy api !!! ")
        val helper = CommonBuyBookHelper(activity, activity.bid , chapterInfoData.cid, false , type)
        helper.buyBookItem(BuyBookResultListener(this@ChapterPayListener, activity, chapterInfoData))
    }

    override fun moveViewer() {
        // The offline view is hidden and the pager is shown before the data reloads, so the fresh
        // chapter is visible.
        activity.disconnectedNetworkView.visibility = View.GONE
        activity.viewerPager.visibility = View.VISIBLE
        // The request must be set before the refresh, or the refresh would load the previous
        // request.
        activity.bpViewerViewModel.setReqViewerData(activity.contentsType, chapterInfoData.cid, activity.e_pid)
        activity.bpViewerViewModel.refreshContentsViewerData()
    }

    override fun failed(code: String, msg: String) {
        BPLogManager.e(BPUFile.tag, "chapter pay failed : code : $code, message: $msg")
        BPViewUtil.showCustomToast(activity , "" , msg, "" , Toast.LENGTH_SHORT)
    }

    /**
     * Dismissing the pay modal has no effect here.
     */
    override fun modalDismiss() {
    }
}
