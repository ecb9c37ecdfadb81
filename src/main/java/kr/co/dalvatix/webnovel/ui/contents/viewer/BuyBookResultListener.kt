/*
 * Handles the result of a chapter purchase request from the viewer. On success it asks the pay
 * listener to reload the viewer and shows the first bought item's message as a toast. On a failure
 * code it shows the message, and for "514" it also reloads the viewer. On a failure that carries
 * BuyBookData, it builds a question naming the chapter and opens a bottom pay dialog showing the
 * coupon count and price, whose done button leads to coupon charging.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.widget.Toast

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.BuyItemData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

class BuyBookResultListener(val payListener: CommonChapterPayHelperListener, val activity: BPViewerActivity, val chapterInfoData: ChapterLiteInfoData) : CommonBuyBookListener {
    override fun buySuccess(data: BuyBookData) {
        // The viewer reload starts before the toast, so the toast shows over the refreshed
        // content.
        payListener.moveViewer()
        with(data) {
            // Only the first purchased item's message is shown.
            val itemData = buy_item[0] as BuyItemData
            BPViewUtil.showCustomToast(activity , "" , itemData.msg, "" , Toast.LENGTH_SHORT)
        }
    }

    override fun failed(code: String, msg: String) {
        when(code) {
            "514" -> {
                payListener.moveViewer()
                BPViewUtil.showCustomToast(activity , "" , msg, "" , Toast.LENGTH_SHORT)
            }
            else -> {
                BPViewUtil.showCustomToast(activity , "" , msg, "" , Toast.LENGTH_SHORT)
            }
        }
    }

    override fun failed(data: BuyBookData) {
        var message = ""
        val title = data.title
        val chapterCnt = chapterInfoData.chapter_no
        val chapter_extra_no = chapterInfoData.chapter_extra_no

        // The extra chapter number replaces the chapter count when it is above zero, and epub
        // contents switch to their own strings with "을" instead of "를". For example, chapter_no 3
        // with extra 0 in non-epub content formats txt_chapter_count with 3 and then appends "를".
        message = String.format(activity.getString(R.string.txt_chapter_count), chapterCnt) + "를"
        if(chapter_extra_no > 0){
            message = String.format(activity.getString(R.string.txt_extra_chapter_count), chapter_extra_no)+"를"
        }
        if(activity.contentsType == "epub"){
            message = String.format(activity.getString(R.string.txt_chapter_epub_count), chapterCnt) + "을"
            if(chapter_extra_no > 0){
                message = String.format(activity.getString(R.string.txt_extra_chapter_epub_count), chapter_extra_no)+"을"
            }

        }
        message = "$message 열람하시겠습니까?"

        val couponCnt = data.my_coupon_cnt
        val price = data.price
        // The coupon info flag is true, so the dialog shows the user's coupon count next to the
        // price, and its done button opens coupon charging.
        BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
            .setModalTitle(activity.getString(R.string.title_modal_buy))
            .setBookTitle(title)
            .setContents(message)
            .setCouponInfoData(true, couponCnt, price)
            .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
            .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
            .setBottomChapterPayModalDialogListener(CouponChargeModalListener(activity))
            .create()
                .show()
    }
}
