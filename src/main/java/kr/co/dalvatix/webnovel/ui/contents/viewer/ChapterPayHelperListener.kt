/*
 * Connects chapter payment in the viewer to the common buy helper. setBuyType forwards the
 * caller's type, and the outcome reaches this object again through BuyBookResultListener.
 * moveViewer hides the offline view, shows the pager and reloads the chapter. failed logs the code
 * and the message, then shows the message as a toast.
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

class ChapterPayHelperListener(
    private val activity: BPViewerActivity,
    private val chapterInfoData: ChapterLiteInfoData) : CommonChapterPayHelperListener {


    override fun setBuyType(type : String) {
        BPLogManager.i(BPUFile.tag, "call buy api !!! ")

        // Forwards the caller's buy type with the flag false. Results go to BuyBookResultListener,
        // which receives this listener so it can call back into it.
        CommonBuyBookHelper(
            activity,
            activity.bid,
            chapterInfoData.cid,
            false,
            type
        ).buyBookItem(BuyBookResultListener(this, activity, chapterInfoData))
    }

    override fun moveViewer() {
        activity.disconnectedNetworkView.visibility = View.GONE
        activity.viewerPager.visibility = View.VISIBLE

        // Unlike BuyCheckListener, e_pid is passed unchanged, so the requested page id may differ
        // from the chapter's cid.
        activity.bpViewerViewModel.setReqViewerData(activity.contentsType, chapterInfoData.cid, activity.e_pid)
        activity.bpViewerViewModel.refreshContentsViewerData()
    }

    override fun modalDismiss() {

    }

    override fun failed(code: String, msg: String) {
        BPLogManager.e(BPUFile.tag, "chapter pay failed : code : " + code + ", message: " + msg)

        BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
    }
}
