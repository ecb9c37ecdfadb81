/*
 * Handles the result of the purchase that ContinueChapterCheckListener.setBuyType starts. On
 * success it toasts the server message and asks the parent listener to open the viewer. A failure
 * with only a code and message just toasts the message. A failure that returns book data opens a
 * bottom pay dialog with the user's coupon count and the price, and
 * ContinueChapterCheckModalListener handles its buttons.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ContinueChapterBuyListener(private val activity: ContentsHomeActivity, private val parent: ContinueChapterCheckListener): CommonBuyBookListener {

    override fun buySuccess(data: BuyBookData) {
        BPViewUtil.showCustomToast(activity, "", data.msg, "", 0)
        // Navigation goes back through the parent, so the viewer arguments are built only in
        // ContinueChapterCheckListener.moveViewer.
        parent.moveViewer()
    }

    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(activity, "", msg, "", 0)
    }

    override fun failed(data: BuyBookData) {
        val bookTitle = data.title
        // The volume prompt comes from activity.chapterNo; for example, chapterNo 3 gives "3권을
        // 열람하시겠습니까?".
        val contents = "${activity.chapterNo}권을 열람하시겠습니까?"
        val couponCnt = data.my_coupon_cnt
        val couponPrice = data.price

        BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
                .setModalTitle(activity.getString(R.string.title_modal_buy))
                .setBookTitle(bookTitle)
                .setContents(contents)
                .setCouponInfoData(true, couponCnt, couponPrice)
                .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
                .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
                .setBottomChapterPayModalDialogListener(ContinueChapterCheckModalListener(activity))
                .create()
                .show()
    }
}
