/*
 * Runs the purchase-to-download flow for one episode row. setBuyType asks CommonBuyBookHelper to
 * buy this item's bid and cid. On success it shows the server message and calls moveViewer.
 * moveViewer swaps the row's download button for a progress indicator and posts a save-book
 * request, whose result goes to ChapterMoveViewerSaveCallback. If the purchase is refused with
 * data, a pay modal is shown instead, and failed(code, msg) puts the button back.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.app.Activity
import android.view.View
import android.widget.Toast
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqSaveBookData
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.BuyItemData
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookListener
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.service.common.CommonRepository
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model.EpisodeListViewModel
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class EpisodeChapterPayListener(
    private val holder: EpisodeListItemViewHolder,
    private val item: ChapterListItemData,
    private val viewModel: EpisodeListViewModel
) :
    CommonChapterPayHelperListener {

    /**
     * The helper is given the item's bid and cid, a fixed false flag and the caller's type; which
     * callback fires decides between opening the viewer, a toast, or the pay modal.
     */
    override fun setBuyType(type: String) {
        BPLogManager.i(this.holder.tag, "call buy api !!! ")
        CommonBuyBookHelper(
            this.holder.context,
            this.item.bid,
            this.item.cid,
            false,
            type
        ).buyBookItem(object : CommonBuyBookListener {
            override fun buySuccess(data: BuyBookData) {
                // Assumes buy_item holds at least one element and that the first is a BuyItemData;
                // only that first entry's msg is shown.
                BPViewUtil.showCustomToast(
                    holder.context as Activity,
                    "",
                    (data.buy_item[0] as BuyItemData).msg,
                    "",
                    Toast.LENGTH_SHORT
                )
                // A successful purchase leads straight into the save request, with no further user
                // action.
                moveViewer()
            }

            override fun failed(code: String, msg: String) {
                BPViewUtil.showCustomToast(holder.context as Activity, "", msg, "", Toast.LENGTH_SHORT)
            }

            // The refusal response supplies the modal's book title, the user's coupon count and
            // the price.
            override fun failed(data: BuyBookData) {
                val title = data.title
                // Sets the side-chapter label's visibility as a side effect while choosing the
                // number; for example, an extra chapter with no_extra 3 yields "3", otherwise no
                // is used.
                val chpName = holder.let {
                    if (item.is_extra) {
                        holder.txtSideChapter.visibility = View.VISIBLE
                        item.no_extra.toString()
                    } else {
                        holder.txtSideChapter.visibility = View.GONE
                        item.no.toString()
                    }
                }

                // getString already fills chpName into the resource, so the outer String.format
                // receives no arguments before the suffix is appended.
                val contents =
                    String.format(holder.context.getString(R.string.txt_chapter_count, chpName)) + "회를 열람하시겠습니까?"

                val myCouponCnt = data.my_coupon_cnt
                val price = data.price
                // The done button is handled by ChapterPayFailedListener bound to this holder.
                val dialog = BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(holder.context)
                    .setModalTitle(holder.context.getString(R.string.title_modal_buy))
                    .setBookTitle(title)
                    .setContents(contents)
                    .setCouponInfoData(true, myCouponCnt, price)
                    .setBtnDoneCaption(holder.context.getString(R.string.caption_btn_coupon_charge))
                    .setBtnCloseCaption(holder.context.getString(R.string.title_btn_cancel))
                    .setBottomChapterPayModalDialogListener(ChapterPayFailedListener(this@EpisodeChapterPayListener.holder))
                    .create()
                dialog.show()
            }
        })
    }

    override fun modalDismiss() {

    }

    /**
     * The epub flag is true only when ct_type equals "epub" exactly. Progress stays visible and
     * the button hidden until the save callback or failed restores them.
     */
    override fun moveViewer() {
        val repository = CommonRepository(holder.context)
        val uuid = BPUtil.getDeviceUUID(holder.context)
        val data = ReqSaveBookData(
            uuid,
            item.bid,
            item.cid,
            item.ct_type == "epub"
        )
        holder.progress.visibility = View.VISIBLE
        holder.btnDownload.visibility = View.GONE
        repository.postSaveBook(
            data,
            ChapterMoveViewerSaveCallback(this.holder, this.viewModel)
        )
    }

    /**
     * Reverses the visibility swap made in moveViewer before showing a fixed toast.
     */
    override fun failed(code: String, msg: String) {
        holder.btnDownload.visibility = View.VISIBLE
        holder.progress.visibility = View.GONE
        BPViewUtil.showCustomToast(
            holder.context as Activity,
            "",
            "다운로드에 실패 하였습니다.",
            "",
            Toast.LENGTH_SHORT
        )
    }
}
