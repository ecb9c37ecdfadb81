/*
 * Handles the result of the purchase that ContinueChapterPayListener.setBuyType starts. On success
 * it toasts the server message and asks the parent to open the viewer. A failure with only a code
 * and message just toasts the message. A failure that returns book data opens a bottom pay dialog
 * with the coupon count and price, and ContinueChapterPayModalListener handles its buttons.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ContinueChapterPayBuyListener(private val activity: ContentsHomeActivity, private val parent: ContinueChapterPayListener): CommonBuyBookListener {

    override fun buySuccess(data: BuyBookData) {
        BPViewUtil.showCustomToast(activity, "", data.msg, "", 0)
        // The parent's moveViewer passes 0 as the fifth argument, so this success path opens the
        // viewer differently from the check flows.
        parent.moveViewer()
    }

    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(activity, "", msg, "", 0)
    }

    override fun failed(data: BuyBookData) {
        val title = data.title
        // This prompt uses the episode wording rather than the volume wording; for example,
        // chapterNo 12 gives "12화를 열람하시겠습니까?".
        val contents = "${activity.chapterNo}화를 열람하시겠습니까?"
        val couponCnt = data.my_coupon_cnt
        val couponPrice = data.price

        BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
                .setModalTitle(activity.getString(R.string.title_modal_buy))
                .setBookTitle(title)
                .setContents(contents)
                .setCouponInfoData(true, couponCnt, couponPrice)
                .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
                .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
                .setBottomChapterPayModalDialogListener(ContinueChapterPayModalListener(activity))
                .create()
                .show()
    }
}
