/*
 * Handles the result of a chapter purchase that AutoPlayBuyChapterPayListener.setBuyType starts,
 * and works like the check-side listener with two differences. On success the toast text comes
 * from the first buy_item instead of the top-level message. A failure with BuyBookData also
 * switches auto-play off before it opens the coupon-charge dialog. Every callback clears
 * activity.isAutoPlayBuyChapter, and viewer reloads go through payListener.moveViewer.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

class AutoPlayBuyBookFromPayListener(private val payListener: AutoPlayBuyChapterPayListener, private val activity: BPViewerActivity, private val type: String, private val chapterInfoData: ChapterLiteInfoData) : CommonBuyBookListener {
    override fun buySuccess(data: BuyBookData) {
        payListener.moveViewer()
        // Reads buy_item at index 0, so a success response must hold at least one item.
        BPViewUtil.showCustomToast(activity, "", data.buy_item[0].msg, "", 0)
        activity.isAutoPlayBuyChapter = false
    }

    override fun failed(code: String, msg: String) {
        activity.isAutoPlayBuyChapter = false
        if (type == "buy") {
            // With code "514" the viewer still moves on after the toast; any other code only shows
            // the toast.
            if (code == "514") {
                BPViewUtil.showCustomToast(activity, "", msg, "", 0)
                payListener.moveViewer()
            } else {
                BPViewUtil.showCustomToast(activity, "", msg, "", 0)
            }
        }
    }

    override fun failed(data: BuyBookData) {
        activity.isAutoPlayBuyChapter = false

        // Fires the auto switch's own click handler only while auto mode is on. This turns auto
        // mode off before the dialog opens and never toggles it back on.
        if (BPViewerDefine.isViewerAuto(activity)) {
            activity.btnAutoSwitch.callOnClick()
        }

        val title = data.title
        val chapterNo = chapterInfoData.chapter_no
        val chapterExtraNo = chapterInfoData.chapter_extra_no

        // Uses the same overwrite order as the check-side builder. For example, non-epub chapter 5
        // with no extra number gives the chapter template formatted with 5, then "를" and the
        // question suffix.
        var msgTpl = String.format(activity.getString(R.string.txt_chapter_count), chapterNo)
        msgTpl+="를"
        if (chapterExtraNo > 0) {
            msgTpl = String.format(activity.getString(R.string.txt_extra_chapter_count), chapterExtraNo)
            msgTpl+="를"
        }

        if (activity.contentsType == "epub") {
            msgTpl = String.format(activity.getString(R.string.txt_chapter_epub_count), chapterNo)
            msgTpl+="을"
            if (chapterExtraNo > 0) {
                msgTpl = String.format(activity.getString(R.string.txt_extra_chapter_epub_count), chapterExtraNo)
                msgTpl+="을"
            }
        }

        msgTpl+= " 열람하시겠습니까?"

        BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
                .setModalTitle(activity.getString(R.string.title_modal_buy))
                .setBookTitle(title).setContents(msgTpl)
                .setCouponInfoData(true, data.my_coupon_cnt, data.price)
                .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
                .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
                .setBottomChapterPayModalDialogListener(CouponChargeFromPayListener(activity))
                .create().show()
    }
}
