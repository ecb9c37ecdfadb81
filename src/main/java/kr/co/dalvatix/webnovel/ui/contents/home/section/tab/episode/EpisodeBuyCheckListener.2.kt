/*
 * Drives the purchase of one episode row in the episode list. setBuyType starts a buy through
 * CommonBuyBookHelper for this item's bid and epid. A successful buy shows a toast and goes
 * straight into moveViewer. A failure that carries BuyBookData opens a bottom pay dialog built
 * from that data and this item. moveViewer posts a save-book request and hands the reply to
 * BuyMoveViewerListener, and failed undoes the progress state that moveViewer set.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import android.view.View

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqSaveBookData
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.service.common.CommonRepository
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class EpisodeBuyCheckListener(
    private val holder: EpisodeListItemViewHolder,
    private val item: ChapterListItemData,
    private val viewModel: EpisodeListViewModel,
) : CommonBuyCheckHelperListener {

    override fun setBuyType(type: String) {
        BPLogManager.i(holder.tag, "call buy api !!! ")
        // A new helper is built on every call, using the holder's context and this row's ids.
        val buyHelper = CommonBuyBookHelper(holder.context, item.bid, item.epid, true, type)
        buyHelper.buyBookItem(object : CommonBuyBookListener {
            override fun buySuccess(data: BuyBookData) {
                // Each toast here casts holder.context to Activity, so the holder must be attached
                // to an Activity context or the cast throws ClassCastException.
                BPViewUtil.showCustomToast(holder.context as Activity, "", "구매가 완료 되었습니다.", "", 0)

                moveViewer()
            }

            override fun failed(code: String, msg: String) {
                BPViewUtil.showCustomToast(holder.context as Activity, "", msg, "", 0)
            }

            override fun failed(data: BuyBookData) {
                val bookTitle = data.title
                val epNo: String
                // Extra episodes are numbered by no_extra and show the side-chapter label; for
                // example, is_extra with no_extra 3 gives epNo "3" even if no is 40.
                if (item.is_extra) {
                    holder.txtSideChapter.visibility = View.VISIBLE
                    epNo = item.no_extra.toString()
                } else {
                    holder.txtSideChapter.visibility = View.GONE
                    epNo = item.no.toString()
                }
                val chapterStr = String.format(holder.context.getString(R.string.txt_chapter_count, epNo))
                // epub content uses its own chapter template with the same epNo, and other types
                // reuse chapterStr.
                val buyMsg = if (item.ct_type == "epub") {
                    String.format(holder.context.getString(R.string.txt_chapter_epub_count, epNo))
                } else {
                    "$chapterStr"
                } + "을 열람하시겠습니까?"
                // The coupon count and price come from the failed purchase reply, not from the
                // list item, and they fill the dialog's coupon info.
                val couponAmount = data.my_coupon_cnt
                val price = data.price

                val buyModalDialog = BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(
                    holder.context
                )
                    .setModalTitle(holder.context.getString(R.string.title_modal_buy))
                    .setBookTitle(bookTitle)
                    .setContents(buyMsg)
                    .setCouponInfoData(true, couponAmount, price)
                    .setBtnDoneCaption(holder.context.getString(R.string.caption_btn_coupon_charge))
                    .setBtnCloseCaption(holder.context.getString(R.string.title_btn_cancel))
                    .setBottomChapterPayModalDialogListener(
                        BuyFailedModalListener(holder)
                    )
                    .create()
                buyModalDialog.show()
            }
        })
    }

    override fun moveViewer() {
        val repository = CommonRepository(holder.context)
        val deviceID = BPUtil.getDeviceUUID(holder.context)
        val saveData = ReqSaveBookData(deviceID, item.bid, item.epid, true)
        // Progress is shown and the download button hidden before the request is sent; failed()
        // below restores both.
        holder.progress.visibility = View.VISIBLE
        holder.btnDownload.visibility = View.GONE
        repository.postSaveBook(saveData, BuyMoveViewerListener(holder, viewModel))
    }

    /**
     * Reverses the visibility set in moveViewer, then shows a fixed download-failed toast instead
     * of msg.
     */
    override fun failed(code: String, msg: String) {
        holder.btnDownload.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE
        BPViewUtil.showCustomToast(holder.context as Activity, "", "다운로드에 실패 하였습니다.", "", 0)
    }

    override fun hotDealCheckSuccess(data: DiscountInfoData) {
    }

    override fun modalDismiss() {
    }
}
