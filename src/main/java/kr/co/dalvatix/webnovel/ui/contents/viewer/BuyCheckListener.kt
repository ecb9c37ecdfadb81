/*
 * Handles the purchase flow for one chapter inside the viewer activity. setBuyType starts a
 * purchase of the chapter with the flag true and the type "buy". A success, or a failure with code
 * "514", reloads the viewer through moveViewer; any other coded failure only shows a toast. A
 * failure that carries BuyBookData opens a bottom pay dialog with the coupon count and price, and
 * its done button opens a web view for charging coupons. moveViewer writes the chapter's cid into
 * the activity's e_pid, so this class changes activity state that other viewer code reads.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.view.View
import android.widget.Toast
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil

open class BuyCheckListener(
    private val activity: BPViewerActivity,
    private val chapterInfoData: ChapterLiteInfoData) : CommonBuyCheckHelperListener {


    /**
     * The type argument is ignored; the request always goes out with the literal "buy".
     */
    override fun setBuyType(type : String) {
        BPLogManager.i(BPUFile.tag, "call buy api !!! ")

        CommonBuyBookHelper(
            activity,
            activity.bid,
            chapterInfoData.cid,
            true,
            "buy"
        ).buyBookItem(object : CommonBuyBookListener {
            override fun buySuccess(data: BuyBookData) {
                BPViewUtil.showCustomToast(activity,"", data.msg, "", Toast.LENGTH_SHORT)

                moveViewer()
            }

            override fun failed(code: String, message: String) {
                // For "514" the viewer is reloaded first and the server message is then shown as a
                // toast; other codes leave the viewer as it is.
                if(code == "514") {
                    moveViewer()
                    BPViewUtil.showCustomToast(activity,"", message, "", Toast.LENGTH_SHORT)
                }
                else {
                    BPViewUtil.showCustomToast(activity,"", message, "", Toast.LENGTH_SHORT)
                }
            }

            override fun failed(data: BuyBookData) {
                var title = data.title
                val chapter_no = chapterInfoData.chapter_no
                val chapter_extra_no = chapterInfoData.chapter_extra_no
                // Picks the chapter label, with each later check overriding the earlier one. For
                // example, an epub with chapter_extra_no 2 ends up with the extra epub label and
                // 2, while a non-epub with chapter_extra_no 0 keeps the plain label with
                // chapter_no. The Korean object particle differs between the two families ("를" or
                // "을").
                var tempString = String.format(activity.getString(R.string.txt_chapter_count), chapter_no) + "를"
                if (chapter_extra_no > 0){
                    tempString = String.format(activity.getString(R.string.txt_extra_chapter_count), chapter_extra_no) + "를"
                }
                if (activity.contentsType == "epub"){
                    tempString = String.format(activity.getString(R.string.txt_chapter_epub_count), chapter_no) + "을"
                    if (chapter_extra_no > 0){
                        tempString = String.format(activity.getString(R.string.txt_extra_chapter_epub_count), chapter_extra_no) + "을"
                    }
                }
                // The question suffix is appended whichever label was chosen.
                tempString += " 열람하시겠습니까?"

                val my_coupon_cnt = data.my_coupon_cnt
                val price = data.price

                val dialogBuilder = BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
                val dialog = dialogBuilder
                    .setModalTitle(activity.getString(R.string.title_modal_buy))
                    .setBookTitle(title)
                    .setContents(tempString)
                    .setCouponInfoData(true, my_coupon_cnt, price)
                    .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
                    .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
                    .setBottomChapterPayModalDialogListener(object : BPBottomChapterPayModalListener {
                        // Close and cancel do nothing here, so any dismissal is left to the dialog
                        // itself.
                        override fun onClickCloseButton() {
                        }

                        override fun onClickCancelButton() {
                        }

                        // isOwn is not used; the done button always opens the coupon charge page.
                        override fun onClickDoneButton(isOwn: Boolean) {
                            ViewLinkManager.moveWebViewActivity(
                                activity,
                                "/order_android/android",
                                activity.getString(R.string.title_charge_coupon),
                                null
                        )
                        }

                    })
                    .create()

                dialog.show()
            }
        })
    }

    /**
     * The hot deal result is ignored by this listener.
     */
    override fun hotDealCheckSuccess(discountInfo: DiscountInfoData) {

    }

    override fun modalDismiss() {

    }

    override fun moveViewer() {
        activity.disconnectedNetworkView.visibility = View.GONE
        activity.viewerPager.visibility = View.VISIBLE

        // e_pid must be set before setReqViewerData, so that both id arguments equal the chapter's
        // cid.
        activity.e_pid = chapterInfoData.cid

        activity.bpViewerViewModel.setReqViewerData(activity.contentsType, chapterInfoData.cid, activity.e_pid)
        activity.bpViewerViewModel.refreshContentsViewerData()
    }

    /**
     * This failure path only shows the message as a toast, without logging.
     */
    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(activity ,"", msg, "", Toast.LENGTH_SHORT)
    }
}
