/*
 * Receives the result of a chapter purchase for one episode row. On success it shows the server's
 * message and hands off to the pay listener's moveViewer, which opens the viewer. A plain error
 * code only shows a toast. A failure that carries BuyBookData builds a prompt naming the chapter
 * and opens a pay modal with the coupon count and price, whose done button leads to coupon
 * charging.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import android.view.View
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.util.BPViewUtil

class EpisodeBuyBookListener(
    private val holder: EpisodeListItemViewHolder,
    private val payListener: EpisodeChapterPayListener,
    private val item: ChapterListItemData
) : CommonBuyBookListener {
    /**
     * Only the first buy_item entry's message is shown, so that list must hold at least one entry.
     * holder.context must be an Activity, or the cast throws.
     */
    override fun buySuccess(data: BuyBookData) {
        BPViewUtil.showCustomToast(
            holder.context as Activity,
            "",
            data.buy_item[0].msg,
            "",
            0
        )

        payListener.moveViewer()
    }

    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(holder.context as Activity, "", msg, "", 0)
    }

    override fun failed(data: BuyBookData) {
        val title = data.title
        // Extra chapters are numbered by no_extra instead of no, and the row's side-chapter label
        // is shown or hidden to match. For example, an extra with no_extra 2 gives a chapter count
        // of "2".
        val isExtra = item.is_extra
        var chapterCnt = item.no.toString()
        if (isExtra) {
            holder.txtSideChapter.visibility = View.VISIBLE
            chapterCnt = item.no_extra.toString()
        } else {
            holder.txtSideChapter.visibility = View.GONE
        }

        var message =
            String.format(holder.context.getString(R.string.txt_chapter_count, chapterCnt))
        // epub content uses its own count wording, and the fixed question suffix is added after it
        // in both cases.
        if (item.ct_type == "epub") {
            message =
                String.format(holder.context.getString(R.string.txt_chapter_epub_count, chapterCnt))
        }
        message = "$message\ub97c \uc5f4\ub78c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"
        val myCouponCnt = data.my_coupon_cnt
        val price = data.price

        BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(holder.context)
            .setModalTitle(holder.context.getString(R.string.title_modal_buy))
            .setBookTitle(title)
            .setContents(message)
            .setCouponInfoData(true, myCouponCnt, price)
            .setBtnDoneCaption(holder.context.getString(R.string.caption_btn_coupon_charge))
            .setBtnCloseCaption(holder.context.getString(R.string.title_btn_cancel))
            .setBottomChapterPayModalDialogListener(
                BuyModalCouponChargeListener(
                    holder
                )
            )
            .create().show()
    }
}
