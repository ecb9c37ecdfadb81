/*
 * Receives the outcome of a purchase that SelectedPositionPayListener starts for the chapter at
 * one position in the viewer's chapter list. On success, and on failure code 514, it calls back
 * the pay listener's moveViewer so the viewer reloads that chapter, then shows a toast. Any other
 * coded failure only shows the toast. A failure that carries purchase data opens a bottom pay
 * dialog with the book title, a chapter prompt, the coupon count and the price, and
 * SelectedPositionChargeListener handles its buttons.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.widget.Toast
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

class SelectedPositionBuyBookListener(private val payListener: SelectedPositionPayListener, private val activity: BPViewerActivity, private val contentsChapterList: ArrayList<ContentsViewerChapterListData>, private val position: Int) : CommonBuyBookListener {
    override fun buySuccess(data: BuyBookData) {
        payListener.moveViewer()
        // The message is read from the first buy_item entry, so the result must hold at least one
        // item.
        BPViewUtil.showCustomToast(activity, "", data.buy_item[0].msg, "", Toast.LENGTH_SHORT)
    }

    override fun failed(code: String, msg: String) {
        when(code) {
            "514" -> {
                payListener.moveViewer()
                BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
            }
            else -> {
                BPViewUtil.showCustomToast(activity, "", msg, "", Toast.LENGTH_SHORT)
            }
        }
    }

    override fun failed(data: BuyBookData) {
        val titleStr = data.title
        // position must be a valid index into contentsChapterList, the same index that chose the
        // chapter being bought.
        val chapter_no = contentsChapterList[position].chapter_no
        val chapter_extra_no = contentsChapterList[position].chapter_extra_no

        val str = String.format(activity.getString(R.string.txt_chapter_count), chapter_no)
        var contentText = "${str}를"
        // A positive extra-chapter number replaces the regular label: chapter_no 12 with
        // chapter_extra_no 3 ends up with the extra-chapter text formatted with 3, while
        // chapter_extra_no 0 keeps the text for 12.
        if (chapter_extra_no > 0) {
            val str = String.format(activity.getString(R.string.txt_extra_chapter_count), chapter_extra_no)
            contentText = "${str}를"
        }

        // For epub contents both labels are rebuilt from the epub string resources with 을 instead
        // of 를, discarding the text built above.
        if (activity.contentsType == "epub") {
            var str = String.format(
                activity.getString(R.string.txt_chapter_epub_count),
                chapter_no
            )
            contentText = "${str}을"
            if (chapter_extra_no > 0) {
                str = String.format(activity.getString(R.string.txt_extra_chapter_epub_count), chapter_extra_no)
                contentText = "${str}을"
            }
        }
        contentText += " 열람하시겠습니까?"

        val couponCnt = data.my_coupon_cnt
        val priceStr = data.price

        BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(activity)
            .setModalTitle(activity.getString(R.string.title_modal_buy))
            .setBookTitle(titleStr)
            .setContents(contentText)
            .setCouponInfoData(true, couponCnt, priceStr)
            .setBtnDoneCaption(activity.getString(R.string.caption_btn_coupon_charge))
            .setBtnCloseCaption(activity.getString(R.string.title_btn_cancel))
            .setBottomChapterPayModalDialogListener(
                SelectedPositionChargeListener(activity))
            .create().show()
    }
}
