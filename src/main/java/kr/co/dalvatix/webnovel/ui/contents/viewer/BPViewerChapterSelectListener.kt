/*
 * Responds to a chapter picked from the viewer's top list by loading or paying for that chapter,
 * then marking it as selected and firing the chapter list button. In pocket mode it loads the
 * chapter directly through the view model. Otherwise, non-epub chapters go through the chapter pay
 * helper, and epub chapters go through a buy check whose result reaches BPViewerBuyCheckListener.
 * The constructor's list must line up index for index with the top list's items, because the same
 * position indexes both.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelper
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListSelectListener

class BPViewerChapterSelectListener(
        private val activity: BPViewerActivity,
        private val contentsChapterList: ArrayList<ContentsViewerChapterListData>
) : ViewerTopListSelectListener {
    override fun selectedPosition(position: Int) {

        if(activity.isPocket) {
            activity.txtChapterTitle.text = contentsChapterList[position].title
            activity.bpViewerViewModel.setIsPocket(true)
            // The member number comes from encrypted preferences and is 0 when none is stored. The
            // download request must be set before getContentsViewerData runs.
            val mb_no = BPEncryptedPreferences.getInstance(activity).getEncryptInt("pref_mb_no", 0)
            activity.bpViewerViewModel.setReqDownloadViewerData(mb_no, activity.contentsType, activity.bid, contentsChapterList[position].cid)
            activity.bpViewerViewModel.getContentsViewerData()
        } else {
            if(activity.contentsType != "epub") {
                CommonChapterPayHelper(
                    context = activity,
                    contentsType = activity.bpViewerViewModel.reqViewerData.ct_type,
                    bid = activity.bid,
                    cid = contentsChapterList[position].cid
                )
                    .chapterPay(
                        SelectedPositionPayListener(
                            activity = activity,
                            contentsChapterList = contentsChapterList,
                            position = position
                        )
                    )
            } else {
                CommonBuyCheckHelper(
                    context = activity,
                    bid = activity.bid,
                    cid = contentsChapterList[position].cid,
                    epub = true,
                    hotdeal = false)
                    .buyCheck(
                        listener = BPViewerBuyCheckListener(
                            activity = activity,
                            contentsChapterList = contentsChapterList,
                            position = position
                        )
                    )
            }
        }

        val contentsValues = activity.topListView.getListAdapter().selectItemList
        // Every item's flag is rewritten, so only the chosen index stays selected. For example,
        // position 2 among five items leaves just item 2 true. The whole range is refreshed so the
        // old selection is redrawn as well.
        for( i in 0 until contentsValues.size) {
            (contentsValues[i] as SelectItemData).isSelected = i == position
            activity.topListView.getListAdapter().notifyItemRangeChanged(0, activity.topListView.getListAdapter().itemCount)
        }

        // Runs the chapter list button's click handler after the selection has been made.
        activity.btnChapterList.callOnClick()
    }
}
