/*
 * Runs the purchase flow for a viewer chapter and reloads the viewer afterwards. setBuyType starts
 * a CommonBuyBookHelper purchase for the current chapter and handles its result inline. A success
 * or code "514" gives a toast and a reload, other codes give a toast only, and a result carrying
 * BuyBookData opens a coupon payment modal. moveViewer is the shared exit: it swaps the offline
 * view for the pager and asks the view model to load the chapter.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.view.View
import android.widget.Toast

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * chapterInfoData is the chapter being bought and then shown; prevChapterInfoData supplies the cid
 * stored in e_pid when the viewer reloads.
 */
class ViewerBuyCheckListener(
    private val activity: BPViewerActivity,
    private val chapterInfoData: ChapterLiteInfoData,
    private val prevChapterInfoData: ChapterLiteInfoData
) : CommonBuyCheckHelperListener {

    /**
     * Takes no action on a hot deal check result.
     */
    override fun hotDealCheckSuccess(discountInfo: DiscountInfoData) {
    }

    /**
     * Builds a helper for activity.bid and chapterInfoData.cid with the fixed mode "buy" and
     * starts the purchase; the listener object below receives its result.
     */
    override fun setBuyType(type: String) {
        BPLogManager.i(BPUFile.tag, "call buy api !!! ")
        val commonBuyHelper =
            CommonBuyBookHelper(
                activity,
                activity.bid,
                chapterInfoData.cid,
                true,
                "buy"
            )
        commonBuyHelper.buyBookItem(object : CommonBuyBookListener {
            // Unlike ViewerBuyBookListener, the toast shows data.msg and comes before the reload.
            override fun buySuccess(data: BuyBookData) {
                BPViewUtil.showCustomToast(activity, "", data.msg, "", Toast.LENGTH_SHORT)
                moveViewer()
            }

            override fun failed(code: String, msg: String) {
                // Code "514" reloads the viewer the same way a success does; other codes only show
                // msg.
                if (code == "514") {
                    moveViewer()
                    BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
                } else {
                    BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
                }
            }

            override fun failed(data: BuyBookData) {
                val title = data.title
                val chapterNo = chapterInfoData.chapter_no
                val chapterExtraNo = chapterInfoData.chapter_extra_no
                // Builds the text the same way as ViewerBuyBookListener. Example: chapter_no 5,
                // chapter_extra_no 2, epub uses txt_extra_chapter_epub_count formatted with 2,
                // then "을", then the question suffix.
                var bodyText = String.format(activity.getString(R.string.txt_chapter_count), chapterNo) + "를"
                if (chapterExtraNo > 0) {
                    bodyText =
                        String.format(
                            activity.getString(R.string.txt_extra_chapter_count),
                            chapterExtraNo
                        ) + "를"
                }
                if (activity.contentsType == "epub") {
                    bodyText = String.format(
                        activity.getString(R.string.txt_chapter_epub_count),
                        chapterNo
                    ) + "을"
                    if (chapterExtraNo > 0) {
                        bodyText =
                            String.format(
                                activity.getString(R.string.txt_extra_chapter_epub_count),
                                chapterExtraNo
                            ) + "을"
                    }
                }
                bodyText += " 열람하시겠습니까?"
                val couponCnt = data.my_coupon_cnt
                val reqCouponCnt = data.price
                val modalDialog = BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
                modalDialog.setModalTitle(activity.getString(R.string.title_modal_buy))
                    .setBookTitle(title)
                    .setContents(bodyText)
                    .setCouponInfoData(true, couponCnt, reqCouponCnt)
                    .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
                    .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
                    .setBottomChapterPayModalDialogListener(CouponChargeModalListener(activity))
                    .create()
                    .show()
            }
        })
    }

    override fun moveViewer() {
        // Hides the disconnected-network view and shows the pager so the reloaded content can be
        // seen.
        activity.disconnectedNetworkView.visibility = View.GONE
        activity.viewerPager.visibility = View.VISIBLE
        // e_pid is set first because it is passed to setReqViewerData, and the request is set
        // before the refresh is triggered.
        activity.e_pid = prevChapterInfoData.cid
        activity.bpViewerViewModel.setReqViewerData(activity.contentsType, chapterInfoData.cid, activity.e_pid)
        activity.bpViewerViewModel.refreshContentsViewerData()
    }

    /**
     * A failure of the buy check itself only shows msg; the viewer is not reloaded.
     */
    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
    }

    override fun modalDismiss() {
    }
}
