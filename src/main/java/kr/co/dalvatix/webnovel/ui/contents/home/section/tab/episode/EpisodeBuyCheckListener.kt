/*
 * Runs the purchase and opening steps after the buy check for one chapter row. When a purchase is
 * asked for, setBuyType sends the buy request for the row's book and episode. A successful buy
 * shows a toast and goes on through moveViewer. A failure that returns BuyBookData opens a pay
 * modal comparing the coupon balance with the price. moveViewer may first trigger the row's
 * download, then asks the view model to open the viewer. holder.context is cast to Activity for
 * every toast, so it must be an Activity or the cast throws.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

open class EpisodeBuyCheckListener(private val holder: EpisodeListItemViewHolder, private val item: ChapterListItemData, private val viewModel: EpisodeListViewModel) : CommonBuyCheckHelperListener {

    /**
     * The type argument is not used: every call sends the same buy request for item.bid and
     * item.epid.
     */
    override fun setBuyType(type: String) {
        BPLogManager.i(holder.tag, "call buy api !!! ")
        val apiHelper = CommonBuyBookHelper(holder.context, item.bid, item.epid, true, "buy")
        apiHelper.buyBookItem(object : CommonBuyBookListener {
            override fun buySuccess(data: BuyBookData) {
                BPViewUtil.showCustomToast(holder.context as Activity, "", "구매가 완료 되었습니다.", "", 0)
                moveViewer()
            }

            override fun failed(code: String, msg: String) {
                BPViewUtil.showCustomToast(holder.context as Activity, "", msg, "", 0)
            }

            // Builds the pay modal from the failed response instead of only showing a toast.
            override fun failed(data: BuyBookData) {
                val title = data.title
                var resultText = ""
                // Extra chapters are numbered by no_extra and show the side-chapter label, while
                // regular ones use no and hide it. For example, regular chapter 12 gives "12".
                // This also changes the row's own view.
                if(item.is_extra) {
                    holder.txtSideChapter.visibility = View.VISIBLE
                    resultText = item.no_extra.toString()
                }
                else {
                    holder.txtSideChapter.visibility = View.GONE
                    resultText = item.no.toString()
                }
                // Only ct_type "epub" uses the epub count string; every other type uses the
                // regular one.
                val textChapter = if(item.ct_type == "epub"){
                    holder.context.getString(R.string.txt_chapter_epub_count, resultText)
                }
                else {
                    holder.context.getString(R.string.txt_chapter_count, resultText)
                }
                val contents = "${String.format(textChapter)}을 열람하시겠습니까?"
                val myCouponCount = data.my_coupon_cnt
                val requiredCoupon = data.price
                // The modal shows my_coupon_cnt next to price from the response. Its done button
                // is wired to ChapterPayModalListener, so it leads to coupon charging and does not
                // retry the purchase.
                BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(holder.context)
                    .setModalTitle(holder.context.getString(R.string.title_modal_buy))
                    .setBookTitle(title)
                    .setContents(contents)
                    .setCouponInfoData(true, myCouponCount, requiredCoupon)
                    .setBtnDoneCaption(holder.context.getString(R.string.caption_btn_coupon_charge))
                    .setBtnCloseCaption(holder.context.getString(R.string.title_btn_cancel))
                    .setBottomChapterPayModalDialogListener(ChapterPayModalListener(holder))
                    .create()
                    .show()
            }
        })
    }

    override fun hotDealCheckSuccess(discountInfo: DiscountInfoData) {
    }

    override fun moveViewer() {
        if (BPAccountUtil.isAutoDownload(holder.context)) {
            // launch on Dispatchers.Main posts the click instead of running it here, so it can run
            // after viewModel.moveViewer has already been called. The viewer is opened whether or
            // not auto download is on.
            CoroutineScope(Dispatchers.Main).launch {
                clickDownloadButton(holder)
            }
        }
        viewModel.moveViewer(item)
    }

    /**
     * Failures of the check itself show a fixed retry toast, and the server code and message are
     * dropped.
     */
    override fun failed(code: String, msg: String) {
        BPViewUtil.showCustomToast(holder.context as Activity, "", "재시도 부탁 드립니다.", "", 0)
    }

    override fun modalDismiss() {

    }
}
