/*
 * Handles the result of a chapter purchase started from the viewer. A success, or a failure with
 * code "514", calls buyListener.moveViewer() so the chapter is reloaded. Other coded failures only
 * show the message. A failure that carries BuyBookData opens a bottom payment modal whose confirm
 * button leads to the coupon charge page.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.widget.Toast

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * 소장처리에 대한 콜백
 */
class ViewerBuyBookListener(
    private val buyListener: CommonBuyCheckHelperListener,
    private val activity: BPViewerActivity,
    private val chapterInfoData: ChapterLiteInfoData
) : CommonBuyBookListener {
    /**
     * Reloads the viewer first, then shows the message of the first buy_item entry; buy_item must
     * hold at least one entry, or indexing it throws.
     */
    override fun buySuccess(data: BuyBookData) {
        buyListener.moveViewer()
        BPViewUtil.showCustomToast(
            activity,
            "",
            data.buy_item[0].msg,
            "",
            Toast.LENGTH_SHORT
        )
    }

    override fun failed(code: String, msg: String) {
        // Code "514" reloads the viewer before the toast, just as a success does; any other code
        // leaves the viewer as it is and only shows msg.
        if (code == "514") {
            buyListener.moveViewer()
            BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
        } else {
            BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
        }
    }

    override fun failed(data: BuyBookData) {
        val title = data.title
        val chapterNo = chapterInfoData.chapter_no
        val chapterExtraNo = chapterInfoData.chapter_extra_no
        // The body text comes from one of four format strings: the plain chapter string, the extra
        // chapter string when chapter_extra_no > 0, or their epub variants when contentsType is
        // "epub", which also end in "을" instead of "를". Example: chapter_no 12, chapter_extra_no
        // 0, non-epub gives txt_chapter_count formatted with 12, then "를", then the question
        // suffix.
        var bodyText = String.format(activity.getString(R.string.txt_chapter_count), chapterNo) + "를"
        if (chapterExtraNo > 0) {
            bodyText = String.format(activity.getString(R.string.txt_extra_chapter_count), chapterExtraNo) + "를"
        }
        if (activity.contentsType == "epub") {
            bodyText = String.format(activity.getString(R.string.txt_chapter_epub_count), chapterNo) + "을"
            if (chapterExtraNo > 0) {
                bodyText = String.format(activity.getString(R.string.txt_extra_chapter_epub_count), chapterExtraNo) + "을"
            }
        }
        bodyText += " 열람하시겠습니까?"
        val couponCnt = data.my_coupon_cnt
        // The modal gets the user's coupon count and the chapter price from data.
        val reqCouponCnt = data.price
        val modalDialog = BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
        modalDialog.setModalTitle(activity.getString(R.string.title_modal_buy))
            .setBookTitle(title)
            .setContents(bodyText)
            .setCouponInfoData(true, couponCnt, reqCouponCnt)
            .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
            .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
            .setBottomChapterPayModalDialogListener(object :
                BPBottomChapterPayModalListener {
                override fun onClickDoneButton(isOwn: Boolean) {
                    // Opens the coupon charge page in a web view; the close and cancel handlers
                    // below take no action here.
                    ViewLinkManager.moveWebViewActivity(
                            activity,
                            "/order_android/android",
                            activity.getString(R.string.title_charge_coupon),
                            null
                    )
                }

                override fun onClickCloseButton() {

                }

                override fun onClickCancelButton() {

                }
            })
            .create()
            .show()
    }

}
