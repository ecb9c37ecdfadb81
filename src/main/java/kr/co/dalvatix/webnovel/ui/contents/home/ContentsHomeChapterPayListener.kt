/*
 * Handles chapter payment choices on the contents home screen. setBuyType sends a purchase for the
 * view model's current bid and cid, and the result decides what comes next. On success the server
 * message is shown and the viewer opens. A failure with a code just shows its message. A failure
 * that carries BuyBookData opens a bottom modal with the user's coupon count and price, and
 * FirstChapterPayModalListener handles that modal. The activity's viewModel bid, cid and
 * contentsType are read at the moment of each call, so they must be set before any method here
 * runs.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ContentsHomeChapterPayListener(private val activity: ContentsHomeActivity) :
    CommonChapterPayHelperListener {

    /**
     * Each call builds a new helper and starts a new purchase with the chosen type.
     */
    override fun setBuyType(type: String) {
        BPLogManager.i(activity.tag, "call buy api !!! ")
        CommonBuyBookHelper(
            activity,
            activity.viewModel.bid,
            activity.viewModel.cid,
            false,
            type
        ).buyBookItem(object : CommonBuyBookListener {
            override fun buySuccess(data: BuyBookData) {
                BPViewUtil.showCustomToast(
                    activity,
                    "",
                    data.msg,
                    "",
                    0
                )
                // The viewer opens only after the purchase succeeds, through this listener's own
                // moveViewer.
                moveViewer()
            }

            override fun failed(code: String, msg: String) {
                BPViewUtil.showCustomToast(
                    activity,
                    "",
                    msg,
                    "",
                    0
                )
            }

            override fun failed(data: BuyBookData) {
                val bookTitle = data.title
                val myCouponCnt = data.my_coupon_cnt
                // The price field is passed into the modal's coupon info as the cost, next to the
                // user's coupon count.
                val buyEdgeCnt = data.price
                BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
                    .setModalTitle(activity.getString(R.string.title_modal_buy))
                    .setBookTitle(bookTitle)
                    .setContents("첫화를 열람하시겠습니까?")
                    .setCouponInfoData(true, myCouponCnt, buyEdgeCnt)
                    .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
                    .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
                    .setBottomChapterPayModalDialogListener(
                        FirstChapterPayModalListener(
                            activity
                        )
                    )
                    .create()
                    .show()
            }
        })
    }

    /**
     * Nothing needs to happen when the pay modal closes.
     */
    override fun modalDismiss() {
    }

    override fun moveViewer() {
        ViewLinkManager.moveViewer(
            activity,
            activity.viewModel.contentsType,
            activity.viewModel.bid,
            activity.viewModel.cid,
            0,
            activity.activityLauncher
        )
    }

    /**
     * Failures from the pay flow are logged and shown as a toast. No retry is attempted.
     */
    override fun failed(code: String, msg: String) {
        BPLogManager.e(activity.tag, "chapter pay failed : code : $code, message: $msg")
        BPViewUtil.showCustomToast(
            activity,
            "",
            msg,
            "",
            0
        )
    }
}
