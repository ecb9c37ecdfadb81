/*
 * Drives the purchase of the chapter at one position in the viewer's chapter list once a buy type
 * is chosen, and reloads the viewer afterwards. setBuyType starts a buy request for that chapter's
 * cid and hands the result to a SelectedPositionBuyBookListener. That listener calls back
 * moveViewer on success, while failed only logs and shows a toast.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.view.View
import android.widget.Toast
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SelectedPositionPayListener(private val activity: BPViewerActivity, private val contentsChapterList: ArrayList<ContentsViewerChapterListData>, private val position: Int) : CommonChapterPayHelperListener {
    override fun setBuyType(type: String) {
        BPLogManager.i(BPUFile.tag, "call buy api !!! ")
        val helper = CommonBuyBookHelper(activity, activity.bid, contentsChapterList[position].cid, false, type)
        helper.buyBookItem(SelectedPositionBuyBookListener(this, activity, contentsChapterList, position))
    }

    override fun moveViewer() {
        activity.disconnectedNetworkView.visibility = View.GONE
        activity.viewerPager.visibility = View.VISIBLE

        // 뷰어 요청 데이터 설정 및 재요청
        activity.bpViewerViewModel.apply {
            // The request data must be set before refreshContentsViewerData so that the refresh
            // loads the chapter at position rather than the previous one.
            setReqViewerData(activity.contentsType, this@SelectedPositionPayListener.contentsChapterList[position].cid, activity.e_pid)
            refreshContentsViewerData()
        }
    }

    override fun failed(code: String, msg: String) {
        BPLogManager.e(BPUFile.tag, "chapter pay failed : code : $code, message: $msg")
        BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
    }

    override fun modalDismiss() {

    }
}
