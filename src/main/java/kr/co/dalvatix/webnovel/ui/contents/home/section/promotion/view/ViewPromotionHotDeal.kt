/*
 * Renders a home-screen promotion card for a hot deal or an e-book deal and, for hot deals, runs a
 * two-step purchase from its button. setPromotionHotDeal fills the title and time text from
 * whichever deal object it gets, then builds a CommonBuyCheckHelper from the view model's bid and
 * cid. A tap first calls buyHotDealCheck; on success a bottom modal shows the coupon count and
 * discount, and its done button starts CommonBuyBookHelper.buyHotDeal. Outcomes go back through
 * the view model as toasts, a home data reload or a failure modal. initView runs from init, so the
 * binding and the lateinit views are ready before setPromotionHotDeal is called.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.DiscountInfoData
import kr.co.dalvatix.webnovel.data.result.promotion.EpubDealData
import kr.co.dalvatix.webnovel.data.result.promotion.HotDealData
import kr.co.dalvatix.webnovel.databinding.ItemPromotionHotDealBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyBookHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyHotDealCheckHelperListener
import kr.co.dalvatix.webnovel.service.common.CommonBuyHotDealListener
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRound
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomHotDealBuyCheckModalListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomHotDealModalDialog
import kr.co.dalvatix.webnovel.ui.contents.home.model.ContentsHomeViewModel

class ViewPromotionHotDeal : FrameLayout {
    private val tag = this.javaClass.simpleName
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The layout is inflated with attachToRoot false and then added once by initView, so this
     * FrameLayout is its only parent.
     */
    private val viewBinding by lazy {
        ItemPromotionHotDealBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_promotion_hot_deal,
                this,
                false
            )
        )
    }

    /**
     * Kotlin runs initializers in declaration order, so tag and the lazy delegate above already
     * exist here; the lateinit fields below have no initializers that could overwrite what
     * initView sets.
     */
    init {
        initView()
    }

    private lateinit var txtPromotionTitle: AppCompatTextView
    private lateinit var txtDay: AppCompatTextView

    private lateinit var btnHotDeal: ButtonRound

    private lateinit var commonBuyCheckHelper: CommonBuyCheckHelper

    fun initView() {
        addView(viewBinding.root)

        txtPromotionTitle = viewBinding.txtPromotionHotDealTitle
        txtDay = viewBinding.txtHotDealDDay
        btnHotDeal = viewBinding.btnPromotion

        // The button label is fixed here and does not change with the deal type passed later.
        val btnTitle = context.getString(R.string.title_btn_hot_deal_discount)
        btnHotDeal.setRoundButton(btnTitle, false)
    }

    /**
     * hotDealData is typed Any; only HotDealData and EpubDealData change the texts, and for any
     * other object both flags stay false while the helper and click listener are still set up.
     */
    fun setPromotionHotDeal(viewModel: ContentsHomeViewModel, hotDealData: Any) {
        var isHotDeal = false
        var isEpub = false

        if (hotDealData is HotDealData) {
            BPLogManager.i(tag, "hotDeal data : ${hotDealData}")
            isHotDeal = true
            //이용권(핫딜) 할인율 및 기간
            val discount = hotDealData.discount_info.discount
            val eventEndTime = hotDealData.discount_info.event_end_time_txt

            val promotionTitle = String.format(context.getString(R.string.title_promotion_hot_deal), discount)
            // The percent sign and label are appended after formatting instead of being part of
            // the format string.
            txtPromotionTitle.text = promotionTitle + "%할인"
            txtDay.text = eventEndTime
        } else if (hotDealData is EpubDealData) {
            BPLogManager.i(tag, "epub Deal data : ${hotDealData}")
            isEpub = true
            // A GONE view takes no taps, so for e-book deals the purchase flow set up below cannot
            // be started from this button.
            btnHotDeal.visibility = View.GONE

            //이용권(핫딜) 할인율 및 기간
            val discount = hotDealData.discount_info.discount
            // E-book deals show date_left where hot deals show event_end_time_txt.
            val eventEndTime = hotDealData.discount_info.date_left

            val promotionTitle = String.format(context.getString(R.string.title_promotion_epub_deal), discount)
            txtPromotionTitle.text = promotionTitle + "%할인"
            txtDay.text = eventEndTime
        }

        val bid = viewModel.bid
        val cid = viewModel.cid
        val isHotDealEpubBook = isEpub

        // Each call replaces the helper, and the click lambda reads this field at tap time, so it
        // always uses the latest one.
        commonBuyCheckHelper = CommonBuyCheckHelper(context,bid, cid, isHotDealEpubBook, isHotDeal)

        // setOnClickListener replaces any earlier listener, so binding the card again does not
        // stack handlers.
        btnHotDeal.setOnClickListener {
            commonBuyCheckHelper.buyHotDealCheck(
                object : CommonBuyHotDealCheckHelperListener {
                    override fun hotDealCheckSuccess(data: DiscountInfoData) {
                        val couponCount = String.format(context.getString(R.string.text_promotion_user_coupon_count), data.coupon_sell)
                        // Built from coupon_discount and discount, with the closing percent label
                        // and parenthesis appended after formatting.
                        val discountCoast = String.format(context.getString(R.string.txt_hot_deal_coupon_coast), data.coupon_discount, data.discount) + "%할인)"

                        val modalDialog = BPBottomHotDealModalDialog.BPBottomHotDealDialogBuilder(context).setModalContents(couponCount, discountCoast)
                        modalDialog.setBottomHotDealModalDialogListener(
                            object : BPBottomHotDealBuyCheckModalListener {
                                override fun onClickDoneButton() {

                                    // bid and cid are read from the view model again at tap time
                                    // rather than the values taken when the card was bound.
                                    val commonBuyBook = CommonBuyBookHelper(context, viewModel.bid, viewModel.cid, isEpub, "buy")
                                    commonBuyBook.buyHotDeal(
                                        object : CommonBuyHotDealListener {
                                            override fun success(data: BuyBookData) {
                                                // A false status means the server refused the
                                                // purchase; the whole BuyBookData is handed to the
                                                // view model to explain why.
                                                if (data.status) {
                                                    //이용권 사용 성공
                                                    val toastMessage = String.format(context.getString(R.string.text_hot_deal_buy_success), data.coupon_discount)
                                                    viewModel.makeToastMessage(toastMessage)
                                                    // Reloading the home data lets the screen reflect
                                                    // the coupon just used.
                                                    viewModel.getContentsHomeData()
                                                } else {
                                                    //이용권 부족등 구매 불가능시 처리
                                                    viewModel.showHotDealFailedDialogModal(data)
                                                }
                                            }

                                            // A request failure shows a fixed message; code and
                                            // msg are not used.
                                            override fun failed(code: String, msg: String) {
                                                val toastMessage = context.getString(R.string.text_hot_deal_buy_failed)
                                                viewModel.makeToastMessage(toastMessage)
                                            }
                                        }
                                    )
                                }

                                // Closing the modal ends the flow without any purchase call.
                                override fun onClickCloseButton() {
                                }
                            }
                        ).create().show()
                    }

                    // The server's msg is shown as a toast in both branches.
                    override fun failed(code: String, msg: String) {
                        if (code == "") {
                            viewModel.makeToastMessage(msg)
                        } else {
                            viewModel.makeToastMessage(msg)
                        }
                    }
                }
            )
        }
    }
}
