/*
 * Asks the server whether a book or chapter is already bought and routes the answer to a listener.
 * The constructor values go into request objects once. Each check method posts one of them through
 * CommonRepository and answers later through its listener. buyCheck shows a payment bottom sheet
 * for unbought epub content and passes discount info for an unbought hot deal.
 * epubAutoModeBuyCheck skips the sheet and asks for a purchase directly. Repository failures reach
 * the listener with the same code and message.
 */
package kr.co.dalvatix.webnovel.service.common

import android.content.Context

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqBuyBookCheckData
import kr.co.dalvatix.webnovel.data.req.ReqBuyHotDealCheckData
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookCheckData
import kr.co.dalvatix.webnovel.data.result.buy.HotDealBuyCheckData
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayDismissListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

class CommonBuyCheckHelper(
    val context : Context,
    val bid : Int,
    val cid : Int,
    val epub : Boolean,
    val hotdeal : Boolean
) {

    private var commonRepository : CommonRepository = CommonRepository(this.context)

    /**
     * Built once from the constructor values, so every check from this helper sends the same
     * request.
     */
    private var reqBuyCheckData = ReqBuyBookCheckData(bid, cid, epub, hotdeal)
    private var reqBuyHotDealCheckData = ReqBuyHotDealCheckData(this.bid, this.hotdeal)

    /**
     * One builder lasts as long as the helper; buyCheck sets its title, contents, caption and
     * listeners again before each create.
     */
    private var modalDialogBuilder : BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder
            = BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(context)

    fun buyCheck(listener: CommonBuyCheckHelperListener) {
        commonRepository.postBuyBookCheck(this.reqBuyCheckData, object : BuyCheckApiCallbackListener {
            override fun success(data: BuyBookCheckData) {
                // If both epub and hotdeal are false, neither branch runs and the listener hears
                // nothing on success.
                if(epub) {
                    if(data.buy_info.is_buy) {
                        listener.moveViewer()
                    } else {
                        val title = data.buy_info.title
                        val no = data.buy_info.no
                        var content = ""

                        // When no is zero or less the contents stay empty; for example, no = 3 is
                        // formatted into the chapter pay text resource.
                        if(no > 0) {
                            val contentFormat = this@CommonBuyCheckHelper.context.getString(R.string.text_epub_chapter_pay_contents)
                            content = String.format(contentFormat, no)
                        }

                        modalDialogBuilder.setModalTitle("구매 안내")
                        modalDialogBuilder.setBookTitle(title)
                        modalDialogBuilder.setContents(content)

                        val price = data.buy_info.price
                        val captionFormat = this@CommonBuyCheckHelper.context.getString(R.string.caption_coupon_own)
                        // The price from the response fills the format of the done button caption
                        // resource.
                        val caption = String.format(captionFormat, price)
                        modalDialogBuilder.setBtnDoneCaption(caption)

                        modalDialogBuilder.setBottomChapterPayModalDialogListener(object : BPBottomChapterPayModalListener {
                            // Any done click, whatever isOwn is, sets the buy type to "buy";
                            // cancel and close do nothing here.
                            override fun onClickDoneButton(isOwn: Boolean) {
                                listener.setBuyType("buy")
                            }

                            override fun onClickCancelButton() {

                            }

                            override fun onClickCloseButton() {

                            }
                        })

                        // Dismissal of the sheet reaches the listener as modalDismiss.
                        modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(object : BPBottomChapterPayDismissListener {
                            override fun onChapterPayDismiss() {
                                listener.modalDismiss()
                            }
                        })

                        modalDialogBuilder.create().show()
                    }
                }

                // Runs after the epub branch, not instead of it, so with both flags set both
                // branches act on one response.
                if(hotdeal) {
                    if(data.buy_info.is_buy) {
                        listener.moveViewer()
                    }
                    else {
                        listener.hotDealCheckSuccess(data.discount_info)
                    }
                }
            }

            override fun failed(code: String, msg: String) {
                listener.failed(code, msg)
            }

        })
    }

    fun buyHotDealCheck(listener: CommonBuyHotDealCheckHelperListener) {
        commonRepository.postBuyHotDealCheck(this.reqBuyHotDealCheckData, object : BuyHotDealCheckApiCallbackListener {
            override fun success(data: HotDealBuyCheckData) {
                // A false status becomes a failure with an empty code and the alert content as its
                // message; this failed is the callback's own override, which passes it to the
                // listener.
                if(!data.status) {
                    failed("", data.discount_info.alert.content)
                }
                else {
                    listener.hotDealCheckSuccess(data.discount_info)
                }
            }

            override fun failed(code: String, msg: String) {
                listener.failed(code, msg)
            }
        })
    }

    /**
     * Sends the same request as buyCheck, but an unbought result asks for a purchase at once
     * instead of showing the sheet.
     */
    fun epubAutoModeBuyCheck(listener: CommonBuyCheckHelperListener) {
        commonRepository.postBuyBookCheck(this.reqBuyCheckData, object : BuyCheckApiCallbackListener {
            override fun success(data: BuyBookCheckData) {
                if(data.buy_info.is_buy) {
                    listener.moveViewer()
                }
                else {
                    listener.setBuyType("buy")
                }
            }

            override fun failed(code: String, msg: String) {
                listener.failed(code, msg)
            }
        })
    }
}
