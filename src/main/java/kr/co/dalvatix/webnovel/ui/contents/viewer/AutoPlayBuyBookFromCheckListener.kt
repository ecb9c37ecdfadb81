/*
 * Handles the result of a chapter purchase that AutoPlayBuyCheckListener.setBuyType starts. Each
 * callback first clears activity.isAutoPlayBuyChapter, so the flag is reset whatever the outcome.
 * A success, or a "buy" failure with code "514", calls back into the check listener's moveViewer,
 * which reloads the viewer. A failure that carries BuyBookData opens the coupon-charge payment
 * dialog instead.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * type is the purchase type given to setBuyType. chapterInfo supplies only the chapter numbers
 * shown in the dialog text.
 */
class AutoPlayBuyBookFromCheckListener(private val activity: BPViewerActivity, private val checkListener: AutoPlayBuyCheckListener, private val type: String, private val chapterInfo: ChapterLiteInfoData) : CommonBuyBookListener {
    override fun buySuccess(data: BuyBookData) {
        activity.isAutoPlayBuyChapter = false
        checkListener.moveViewer()
        BPViewUtil.showCustomToast(activity, "", data.msg, "", 0)
    }

    override fun failed(code: String, msg: String) {
        activity.isAutoPlayBuyChapter = false
        // For any type other than "buy", a failure does nothing beyond clearing the flag.
        if (type == "buy") {
            if (code == "514") {
                BPViewUtil.showCustomToast(activity, "", msg, "", 0)
                checkListener.moveViewer()
            } else {
                BPViewUtil.showCustomToast(activity, "", msg, "", 0)
            }
        }
    }

    override fun failed(data: BuyBookData) {
        activity.isAutoPlayBuyChapter = false

        val title = data.title
        val chapterNo = chapterInfo.chapter_no
        val chapterExtraNo = chapterInfo.chapter_extra_no
        // The message is built by overwriting: an extra chapter number replaces the regular one,
        // and the epub templates replace both. For example, epub content with chapter_extra_no 2
        // ends as the epub extra template formatted with 2, then "을" and the question suffix.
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
                .setBottomChapterPayModalDialogListener(CouponChargeFromCheckListener(activity))
                .create().show()
    }
}
