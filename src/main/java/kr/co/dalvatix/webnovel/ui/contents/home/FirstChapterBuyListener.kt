/*
 * Handles the result of the purchase that FirstChapterCheckListener.setBuyType starts. On success
 * it toasts the server message and asks the parent to open the viewer. A plain failure just toasts
 * the message. A failure that returns book data opens a bottom pay dialog with the coupon count
 * and price, and FirstChapterCheckModalListener handles its buttons.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FirstChapterBuyListener(private val activity: ContentsHomeActivity, private val parent: FirstChapterCheckListener): CommonBuyBookListener {
    override fun buySuccess(data: BuyBookData) {
        BPViewUtil.showCustomToast(activity, "", data.msg, "", 0)
        // The viewer opens only after the toast is queued, through the parent's moveViewer, which
        // passes cid twice.
        parent.moveViewer()
    }

    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(activity, "", msg, "", 0)
    }

    override fun failed(data: BuyBookData) {
        val bookTitle = data.title
        val couponCnt = data.my_coupon_cnt
        val couponPrice = data.price

        BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
                .setModalTitle(activity.getString(R.string.title_modal_buy))
                .setBookTitle(bookTitle)
                .setContents("첫권을 열람하시겠습니까?")
                .setCouponInfoData(true, couponCnt, couponPrice)
                .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
                .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
                .setBottomChapterPayModalDialogListener(FirstChapterCheckModalListener(activity))
                .create()
                .show()
    }
}
