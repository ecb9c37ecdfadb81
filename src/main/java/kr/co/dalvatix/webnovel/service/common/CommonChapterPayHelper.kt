/*
 * Asks the server whether one chapter of a book must be paid for, and turns the reply into an
 * outcome for the caller. The outcome is to open the viewer, to report a buy type string, or to
 * show a bottom payment modal whose buttons report a buy type. Each public method posts the same
 * request, built from bid and cid, through a repository, and picks the novel or toon endpoint from
 * contentsType. The reply's ownership flags are tested the same way in every path before voucher,
 * coupon and price fields are read. chapterPay and downloadChapterPay configure the one shared
 * modal builder, while chapterPayAutoMode chooses a buy type without any dialog, and every failed
 * reply is passed to the listener unchanged.
 */
package kr.co.dalvatix.webnovel.service.common

import android.content.Context

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqChapterPayData
import kr.co.dalvatix.webnovel.data.result.buy.ChapterPayData
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayDismissListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener

/**
 * Bound to a single chapter: bid and cid are fixed at construction and baked into the request
 * below, so a helper instance always asks about the same chapter. contentsType is compared against
 * literal strings in each method; a value that a method does not test, such as "toon" in
 * downloadChapterPay, makes that method return without sending a request or calling the listener.
 */
class CommonChapterPayHelper(val context: Context, val contentsType: String, val bid : Int, val cid : Int) {
    /**
     * Every request in this class goes through this repository, and each result comes back through
     * a ChapterPayApiCallbackListener object rather than as a return value, so the methods below
     * return before any listener call is made.
     */
    private val commonRepository = CommonRepository(context)
    /**
     * Built once and passed unchanged to every post call, so repeated calls on the same helper
     * send the same bid and cid.
     */
    private val reqChapterPayData = ReqChapterPayData(bid, cid)
    /**
     * A single builder instance is shared by all three methods and by repeated calls on this
     * helper. Each dialog branch calls the setters it needs on it and then create().show(). It is
     * internal, so code elsewhere in the module can also reach it.
     */
    internal val modalDialogBuilder = BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(context)


    /**
     * Interactive flow. The listener receives exactly one of moveViewer, setBuyType, failed, or,
     * once the dialog is shown, the button and dismiss callbacks wired below. Only "novel" and
     * "toon" are handled here.
     */
    fun chapterPay(listener:CommonChapterPayHelperListener) {
        if (contentsType == "novel") {
            // The novel endpoint; control returns at once and success or failed runs later with
            // the server's reply.
            commonRepository.postChapterPay(reqChapterPayData = reqChapterPayData, callbackListener = object :
                ChapterPayApiCallbackListener {
                override fun success(data: ChapterPayData) {
                    // A writer book opens the viewer before any ownership or price flag is looked
                    // at, and the return skips the rest of the decision tree.
                    if (data.is_writer_book) {
                        listener.moveViewer()
                        return
                    }
                    // The chapter counts as readable when any one of these holds: it is in the
                    // pocket, already paid, not payable, rented, or its event-free use is spent.
                    // For example, is_paid true with every other flag false enters this branch
                    // and, with no unused event, opens the viewer.
                    if (data.is_mypocket || data.is_paid || !data.is_payable || data.is_rent || data.is_event_chapter_free_used) {
                        // Inside the readable branch, an event-free chapter whose free use is
                        // still unused reports "buy" instead of opening the viewer. For example,
                        // is_rent true, is_event_chapter_free true and is_event_chapter_free_used
                        // false gives "buy".
                        if (data.is_event_chapter_free && !data.is_event_chapter_free_used) {
                            listener.setBuyType("buy")
                        } else {
                            listener.moveViewer()
                        }
                    } else {
                        // Reaching here means is_event_chapter_free_used is false, because a true
                        // value would have taken the first branch. An event-free chapter therefore
                        // always reports "buy" with no dialog.
                        if (data.is_event_chapter_free) {
                            listener.setBuyType("buy")
                        } else {
                            val modalTitle = context.getString(R.string.title_modal_buy)
                            val bookTitle = data.book_title
                            val contentStr =
                                if (data.chapter_no > 0) String.format(context.getString(R.string.text_chapter_pay_contents),data.chapter_no) else ""

                            // Title, book title and content are set before the voucher test, so
                            // every dialog variant in this path shares them.
                            modalDialogBuilder.setModalTitle(title = modalTitle)
                            modalDialogBuilder.setBookTitle(bookTitle = bookTitle)
                            modalDialogBuilder.setContents(contents = contentStr)

                            // voucher_ok false gives a single action: buy with the done button,
                            // whose caption is formatted with the fixed argument 1.
                            if (!data.voucher_ok) {
                                //쿠폰 없는 상황
                                val doneCaption =
                                    String.format(context.getString(R.string.caption_coupon_own), 1)
                                modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                    BPBottomChapterPayModalListener {
                                    // isOwn is ignored here, so the done button always reports
                                    // "buy".
                                    override fun onClickDoneButton(isOwn: Boolean) {
                                        listener.setBuyType("buy")
                                    }

                                    // Cancel and close report nothing to the listener in this
                                    // variant; the dismiss listener below is the only other route
                                    // back to the caller.
                                    override fun onClickCancelButton() {

                                    }

                                    override fun onClickCloseButton() {}
                                })
                                // Each dialog in this class forwards its dismissal to
                                // modalDismiss, so the caller can react however the dialog was
                                // closed.
                                modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                    object : BPBottomChapterPayDismissListener {
                                        override fun onChapterPayDismiss() {
                                            listener.modalDismiss()
                                        }
                                    }
                                )
                                // The dialog is created only after the listeners are attached, so
                                // every button and dismiss event reaches the callbacks set above.
                                modalDialogBuilder.create().show()
                            } else {
                                // my_voucher is read only when voucher_ok is true; the two flags
                                // then choose among the dialog variants below.
                                val voucherRentOk =
                                    data.my_voucher.voucher_rent_ok
                                val voucherOwnOk =
                                    data.my_voucher.voucher_own_ok
                                // Both voucher kinds are usable: the done button carries the own
                                // caption and the cancel button carries the voucher-rent caption,
                                // both formatted with 1.
                                if (voucherRentOk && voucherOwnOk) {
                                    val doneCaption =
                                        String.format(context.getString(R.string.caption_coupon_own), 1)
                                    val cancelCaption =
                                        String.format(context.getString(R.string.caption_voucher_rent), 1)
                                    modalDialogBuilder.showVoucherOwn(true)
                                    modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                    modalDialogBuilder.setBtnCancelCaption(
                                        caption = cancelCaption
                                    )
                                    // The same fixed values, 1 and 1, are passed here and in the
                                    // download voucher dialog.
                                    modalDialogBuilder.setBuyPay(1,1)
                                    modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                        BPBottomChapterPayModalListener {
                                        // The dialog supplies isOwn: true reports "v_buy" and
                                        // false reports "buy". For example, a done click with
                                        // isOwn true gives "v_buy".
                                        override fun onClickDoneButton(isOwn: Boolean) {
                                            if (isOwn) {
                                                listener.setBuyType("v_buy")
                                            } else {
                                                listener.setBuyType("buy")
                                            }
                                        }

                                        // In this variant the cancel button is the voucher-rent
                                        // action rather than a plain dismissal, so it reports
                                        // "v_rent".
                                        override fun onClickCancelButton() {
                                            listener.setBuyType("v_rent")
                                        }

                                        override fun onClickCloseButton() {}
                                    })
                                    modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                        object : BPBottomChapterPayDismissListener {
                                            override fun onChapterPayDismiss() {
                                                listener.modalDismiss()
                                            }
                                        }
                                    )
                                    modalDialogBuilder.create().show()
                                } else if (voucherRentOk && !voucherOwnOk) {
                                    val doneCaption =
                                        String.format(context.getString(R.string.caption_coupon_own), 1)
                                    val cancelCaption =
                                        String.format(context.getString(R.string.caption_voucher_rent), 1)
                                    modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                    modalDialogBuilder.setBtnCancelCaption(
                                        caption = cancelCaption
                                    )
                                    modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                        BPBottomChapterPayModalListener {
                                        override fun onClickDoneButton(isOwn: Boolean) {
                                            listener.setBuyType("buy")
                                        }

                                        override fun onClickCancelButton() {
                                            listener.setBuyType("v_rent")
                                        }

                                        override fun onClickCloseButton() {}
                                    })
                                    modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                        object : BPBottomChapterPayDismissListener {
                                            override fun onChapterPayDismiss() {
                                                listener.modalDismiss()
                                            }
                                        }
                                    )
                                    modalDialogBuilder.create().show()
                                } else if (!voucherRentOk && voucherOwnOk) {
                                    modalDialogBuilder.showVoucherOwn(true)
                                    val doneCaption =
                                        String.format(context.getString(R.string.caption_coupon_own), 1)
                                    modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                    modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                        BPBottomChapterPayModalListener {
                                        override fun onClickDoneButton(isOwn: Boolean) {
                                            if (isOwn) {
                                                listener.setBuyType("v_buy")
                                            } else {
                                                listener.setBuyType("buy")
                                            }
                                        }
                                        override fun onClickCancelButton() { }
                                        override fun onClickCloseButton() {}
                                    })
                                    modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                        object : BPBottomChapterPayDismissListener {
                                            override fun onChapterPayDismiss() {
                                                listener.modalDismiss()
                                            }
                                        }
                                    )
                                    modalDialogBuilder.create().show()
                                }
                            }
                        }
                    }
                }

                override fun failed(code: String, msg: String) {
                    listener.failed(code,msg)
                }

            })
        } else if (contentsType == "toon") {
            // The toon endpoint receives the same request object; the readable and event-free
            // checks that follow mirror the novel path.
            commonRepository.postChapterPayToon(reqChapterPayData = reqChapterPayData, callbackListener = object :
                ChapterPayApiCallbackListener {
                override fun success(data: ChapterPayData) {
                    // As in the novel path, a writer book skips every price and coupon check.
                    if (data.is_writer_book) {
                        listener.moveViewer()
                        return
                    }
                    if (data.is_mypocket || data.is_paid || !data.is_payable || data.is_rent || data.is_event_chapter_free_used) {
                        if (data.is_event_chapter_free && !data.is_event_chapter_free_used) {
                            listener.setBuyType("buy")

                        } else {
                            listener.moveViewer()
                        }
                    } else {
                        if (data.is_event_chapter_free) {
                            listener.setBuyType("buy")
                        } else {
                            // Coupon flags and prices are read before the voucher test because
                            // both the voucher and no-voucher branches use them to choose the
                            // buttons and format the captions.
                            val couponBuyOk = data.coupon_buy_ok
                            val couponRentOk = data.coupon_rent_ok
                            val toonPriceBuy = data.toon_price_buy
                            val toonPriceRent = data.toon_price_rent
                            val modalTitle = context.getString(R.string.title_modal_buy)
                            val bookTitle = data.book_title
                            // The content line comes from chapter_no exactly as in the novel path:
                            // empty when chapter_no is not positive.
                            val contentStr =
                                if (data.chapter_no > 0) String.format(context.getString(R.string.text_chapter_pay_contents),data.chapter_no) else ""

                            modalDialogBuilder.setModalTitle(title = modalTitle)
                            modalDialogBuilder.setBookTitle(bookTitle = bookTitle)
                            modalDialogBuilder.setContents(contents = contentStr)

                            if (!data.voucher_ok) {
                                // Buying with a coupon is allowed but renting is not: a single
                                // done button whose caption is formatted with toon_price_buy. For
                                // example, a buy price of 3 gives the own caption formatted with
                                // 3.
                                if (couponBuyOk && !couponRentOk) {
                                    //쿠폰 구매만 가능한 상황
                                    val doneCaption =
                                        String.format(context.getString(R.string.caption_coupon_own), toonPriceBuy)
                                    modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                    modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                        BPBottomChapterPayModalListener {
                                        // Only the done button reports anything in this variant,
                                        // and it always reports "buy".
                                        override fun onClickDoneButton(isOwn: Boolean) {
                                            listener.setBuyType("buy")
                                        }

                                        override fun onClickCancelButton() {

                                        }

                                        override fun onClickCloseButton() {}
                                    })

                                    modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                        object : BPBottomChapterPayDismissListener {
                                            override fun onChapterPayDismiss() {
                                                listener.modalDismiss()
                                            }
                                        }
                                    )
                                    modalDialogBuilder.create().show()
                                } else {
                                    //쿠폰 구매/대여가 가능한 상황
                                    val doneCaption =
                                        String.format(context.getString(R.string.caption_coupon_own), toonPriceBuy)
                                    // Every other coupon combination, including both flags false,
                                    // gets two buttons. Done carries the buy price and reports
                                    // "buy", and cancel carries toon_price_rent and reports
                                    // "rent".
                                    val cancelCaption =
                                        String.format(context.getString(R.string.caption_coupon_rent), toonPriceRent)
                                    modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                    modalDialogBuilder.setBtnCancelCaption(
                                        caption = cancelCaption
                                    )

                                    modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                        BPBottomChapterPayModalListener {
                                        override fun onClickDoneButton(isOwn: Boolean) {
                                            listener.setBuyType("buy")
                                        }

                                        override fun onClickCancelButton() {
                                            listener.setBuyType("rent")
                                        }

                                        override fun onClickCloseButton() {}
                                    })
                                    modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                        object : BPBottomChapterPayDismissListener {
                                            override fun onChapterPayDismiss() {
                                                listener.modalDismiss()
                                            }
                                        }
                                    )
                                    modalDialogBuilder.create().show()
                                }
                            } else {
                                // With vouchers present the coupon flags still decide the layout,
                                // and the voucher flags only adjust it.
                                val voucherRentOk =
                                    data.my_voucher.voucher_rent_ok
                                val voucherOwnOk =
                                    data.my_voucher.voucher_own_ok
                                // Buy-only coupon with vouchers: showVoucherOwn receives
                                // voucherOwnOk as is, no cancel caption is set, and done reports
                                // "v_buy" or "buy" from isOwn.
                                if (couponBuyOk && !couponRentOk) {
                                    //쿠폰 구매만 가능한 상황
                                    val doneCaption =
                                        String.format(context.getString(R.string.caption_coupon_own), toonPriceBuy)
                                    modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                    modalDialogBuilder.showVoucherOwn(voucherOwnOk)
                                    modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                        BPBottomChapterPayModalListener {
                                        override fun onClickDoneButton(isOwn: Boolean) {
                                            if (isOwn) {
                                                listener.setBuyType("v_buy")
                                            } else {
                                                listener.setBuyType("buy")
                                            }
                                        }
                                        override fun onClickCancelButton() {        }

                                        override fun onClickCloseButton() {}
                                    })
                                    modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                        object : BPBottomChapterPayDismissListener {
                                            override fun onChapterPayDismiss() {
                                                listener.modalDismiss()
                                            }
                                        }
                                    )
                                    modalDialogBuilder.create().show()
                                } else {
                                    //구매/대여 모두 가능한 상황
                                    val doneCaption =
                                        String.format(context.getString(R.string.caption_coupon_own), toonPriceBuy)
                                    // rentType records which rent the cancel button stands for. It
                                    // starts at 0, the coupon rent, with the caption formatted
                                    // with toon_price_rent. A usable rent voucher switches it to 1
                                    // and formats the caption with 1 instead, so cancel then
                                    // reports "v_rent" in place of "rent".
                                    var rentType = 0
                                    var cancelCaption =
                                        String.format(context.getString(R.string.caption_coupon_rent), toonPriceRent)
                                    if (voucherRentOk) {
                                        rentType = 1
                                        cancelCaption =
                                            String.format(context.getString(R.string.caption_voucher_rent), 1)
                                    }
                                    modalDialogBuilder.showVoucherOwn(voucherOwnOk)
                                    modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                    // The cancel caption is set only when buying costs more than
                                    // renting. For example, buy 3 and rent 2 sets it, while buy 2
                                    // and rent 2 leaves it unset, although the cancel handler
                                    // below is still registered.
                                    if (toonPriceBuy > toonPriceRent) {
                                        modalDialogBuilder.setBtnCancelCaption(
                                            caption = cancelCaption
                                        )
                                    }
                                    modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                        BPBottomChapterPayModalListener {
                                        override fun onClickDoneButton(isOwn: Boolean) {
                                            if (isOwn) {
                                                listener.setBuyType("v_buy")
                                            } else {
                                                listener.setBuyType("buy")
                                            }
                                        }
                                        override fun onClickCancelButton() {
                                            // rentType is captured by the handler and is not
                                            // changed after the dialog is shown, so the choice
                                            // made above decides the reported type.
                                            if (rentType == 0) {
                                                listener.setBuyType("rent")
                                            } else {
                                                listener.setBuyType("v_rent")
                                            }
                                        }
                                        override fun onClickCloseButton() {}
                                    })
                                    modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                        object : BPBottomChapterPayDismissListener {
                                            override fun onChapterPayDismiss() {
                                                listener.modalDismiss()
                                            }
                                        }
                                    )
                                    modalDialogBuilder.create().show()
                                }
                            }
                        }
                    }
                }

                override fun failed(code: String, msg: String) {
                    listener.failed(code,msg)
                }

            })
        }
    }
    /**
     * Same request and readable test as chapterPay, but the buy type is chosen in code and no
     * dialog is shown, so modalDismiss is never called from here.
     */
    fun chapterPayAutoMode(listener:CommonChapterPayHelperListener) {
        if (contentsType == "novel") {
            commonRepository.postChapterPay(reqChapterPayData = reqChapterPayData, callbackListener = object :
                ChapterPayApiCallbackListener {
                override fun success(data: ChapterPayData) {
                    // The readable test comes first here, with no writer-book shortcut before it.
                    if (data.is_mypocket || data.is_paid || !data.is_payable || data.is_rent || data.is_event_chapter_free_used) {
                        if (data.is_event_chapter_free && !data.is_event_chapter_free_used) {
                            listener.setBuyType("buy")
                        } else {
                            listener.moveViewer()
                        }
                    } else {
                        if (data.is_event_chapter_free) {
                            listener.setBuyType("buy")
                        } else {
                            // Without vouchers the choice is always "buy".
                            if (!data.voucher_ok) {
                                //쿠폰 없는 상황
                                listener.setBuyType("buy")
                            } else {
                                val voucherRentOk =
                                    data.my_voucher.voucher_rent_ok
                                val voucherOwnOk =
                                    data.my_voucher.voucher_own_ok
                                // The order sets a preference: a rent voucher wins over an own
                                // voucher. Both true gives "v_rent", only own gives "v_buy", and
                                // neither gives "buy".
                                if (voucherRentOk) {
                                    listener.setBuyType("v_rent")
                                } else if (voucherOwnOk) {
                                    listener.setBuyType("v_buy")
                                } else {
                                    listener.setBuyType("buy")
                                }
                            }
                        }
                    }
                }
                override fun failed(code: String, msg: String) {
                    listener.failed(code,msg)
                }

            })
        } else if (contentsType == "toon") {
            // Toon auto mode reads none of the coupon, price or voucher fields.
            commonRepository.postChapterPayToon(reqChapterPayData = reqChapterPayData, callbackListener = object : ChapterPayApiCallbackListener {
                override fun success(data: ChapterPayData) {
                    // Same readable test as the other paths: an unused event-free chapter reports
                    // "buy", and anything else in this branch opens the viewer.
                    if (data.is_mypocket || data.is_paid || !data.is_payable || data.is_rent || data.is_event_chapter_free_used) {
                        if (data.is_event_chapter_free && !data.is_event_chapter_free_used) {
                            listener.setBuyType("buy")

                        } else {
                            listener.moveViewer()
                        }
                    } else {
                        // Every chapter that needs payment reports "buy" here, including
                        // event-free chapters.
                        listener.setBuyType("buy")
                    }
                }

                override fun failed(code: String, msg: String) {
                    listener.failed(code,msg)
                }

            })
        }
    }

    /**
     * Download flow: "novel" and "epub" both go to the novel endpoint, and any other contentsType
     * sends nothing. The decision tree matches chapterPay for novels, except that the dialogs set
     * a close caption and offer no rent action.
     */
    fun downloadChapterPay(listener:CommonChapterPayHelperListener) {
        if (contentsType == "novel" || contentsType == "epub") {
            commonRepository.postChapterPay(reqChapterPayData = reqChapterPayData, callbackListener = object :
                ChapterPayApiCallbackListener {
                override fun success(data: ChapterPayData) {
                    // A writer book opens the viewer directly, as in chapterPay.
                    if (data.is_writer_book) {
                        listener.moveViewer()
                        return
                    }
                    if (data.is_mypocket || data.is_paid || !data.is_payable || data.is_rent || data.is_event_chapter_free_used) {
                        if (data.is_event_chapter_free && !data.is_event_chapter_free_used) {
                            listener.setBuyType("buy")
                        } else {
                            listener.moveViewer()
                        }
                    } else {
                        if (data.is_event_chapter_free) {
                            listener.setBuyType("buy")
                        } else {
                            val modalTitle = context.getString(R.string.title_modal_buy)
                            val bookTitle = data.book_title
                            val chapterNo = data.chapter_no
                            // Same rule as the other dialogs: chapter_no 0 or below leaves the
                            // content empty.
                            val contentStr = if (chapterNo > 0) {
                                    String.format(context.getString(R.string.text_chapter_pay_contents),chapterNo)
                            } else ""

                            modalDialogBuilder.setModalTitle(title = modalTitle)
                            modalDialogBuilder.setBookTitle(bookTitle = bookTitle)
                            modalDialogBuilder.setContents(contents = contentStr)


                            if (!data.voucher_ok) {
                                //쿠폰 없는 상황
                                val doneCaption =
                                    String.format(context.getString(R.string.caption_coupon_own), 1)
                                modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)

                                // The close button is given the cancel text; chapterPay sets no
                                // close caption in any of its dialogs.
                                modalDialogBuilder.setBtnCloseCaption(
                                    caption = context.getString(R.string.title_btn_cancel)
                                )

                                modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                    BPBottomChapterPayModalListener {
                                    // The only reported action is "buy"; cancel and close report
                                    // nothing.
                                    override fun onClickDoneButton(isOwn: Boolean) {
                                        listener.setBuyType("buy")
                                    }
                                    override fun onClickCancelButton() { }
                                    override fun onClickCloseButton() {} })
                                modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                    object: BPBottomChapterPayDismissListener {
                                        override fun onChapterPayDismiss() {
                                            listener.modalDismiss()
                                        }
                                    }
                                )
                                modalDialogBuilder.create().show()
                            } else {
                                // Only voucher_own_ok is read in this branch, so a rent voucher
                                // never changes this dialog and no rent buy type can be reported
                                // from it.
                                val voucherOwnOk =
                                    data.my_voucher.voucher_own_ok
                                val doneCaption =
                                    String.format(context.getString(R.string.caption_coupon_own), 1)
                                // Both arms pass voucherOwnOk's own value to showVoucherOwn.
                                if (voucherOwnOk) {
                                    modalDialogBuilder.showVoucherOwn(true)
                                } else {
                                    modalDialogBuilder.showVoucherOwn(false)
                                }
                                modalDialogBuilder.setBtnDoneCaption(caption = doneCaption)
                                modalDialogBuilder.setBtnCloseCaption(
                                    caption = context.getString(R.string.title_btn_cancel)
                                )
                                modalDialogBuilder.setBuyPay(1,1)
                                modalDialogBuilder.setBottomChapterPayModalDialogListener(object :
                                    BPBottomChapterPayModalListener {
                                    // isOwn from the dialog picks the type: true reports "v_buy"
                                    // and false reports "buy".
                                    override fun onClickDoneButton(isOwn: Boolean) {
                                        if (isOwn) {
                                            listener.setBuyType("v_buy")
                                        } else {
                                            listener.setBuyType("buy")
                                        }
                                    }
                                    override fun onClickCancelButton() {

                                    }
                                    override fun onClickCloseButton() {}
                                })
                                // Dismissal is forwarded to modalDismiss, as in every other dialog
                                // built by this class.
                                modalDialogBuilder.setBottomChapterPayModalDismissDialogListener(
                                    object : BPBottomChapterPayDismissListener {
                                        override fun onChapterPayDismiss() {
                                            listener.modalDismiss()
                                        }
                                    }
                                )
                                modalDialogBuilder.create().show()
                            }
                        }
                    }
                }

                // The repository's code and message reach the caller unchanged, the same as in
                // every other path.
                override fun failed(code: String, msg: String) {
                    listener.failed(code,msg)
                }

            })
        }
    }
}
