/*
 * Builds the home promotion section: a FrameLayout that inflates one layout, attaches its root,
 * then fills a container with one child view per active promotion. promotionInfoDatabind clears
 * that container and rebuilds the promotion children from a PromotionData. voucherInfoDataBind
 * replaces any user coupon view with a new one appended after the current children, and writes the
 * rent and own counts into two text views. Because promotionInfoDatabind clears every child,
 * calling it after voucherInfoDataBind drops the coupon view until the voucher bind runs again.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.promotion.BindData
import kr.co.dalvatix.webnovel.data.result.promotion.EpubDealData
import kr.co.dalvatix.webnovel.data.result.promotion.GiftData
import kr.co.dalvatix.webnovel.data.result.promotion.HotDealData
import kr.co.dalvatix.webnovel.data.result.promotion.MidnightData
import kr.co.dalvatix.webnovel.data.result.promotion.PlusFreeData
import kr.co.dalvatix.webnovel.data.result.promotion.PlusOneData
import kr.co.dalvatix.webnovel.data.result.promotion.PromotionData
import kr.co.dalvatix.webnovel.data.result.promotion.ReviewData
import kr.co.dalvatix.webnovel.data.result.voucher.VoucherInfoData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionContentsHomePromotionBinding
import kr.co.dalvatix.webnovel.ui.contents.home.model.ContentsHomeViewModel
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionDriving
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionEvent
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionFreePlus
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionHotDeal
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionMidnight
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionNotice
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionSurprise
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionUserCoupon
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Promotion View
 */
class BookPromotionView : FrameLayout {

    private val tag = javaClass.simpleName

    /**
     * Inflated with attachToRoot false so that initView adds the root exactly once. The first
     * access to value happens in the constructor, so the binding exists before any bind call.
     */
    private val viewBinding = lazy {
        LayoutSectionContentsHomePromotionBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.layout_section_contents_home_promotion,
                this,
                false
            )
        )
    }

    /**
     * These views come from the binding. Each constructor must assign all four before initView,
     * because there is no primary constructor to do it once.
     */
    private val layoutPromotion: LinearLayoutCompat
    private val layoutMyOwner: LinearLayoutCompat
    private val txtUserGiftCount: AppCompatTextView
    private val txtUserOwnerCount: AppCompatTextView

    constructor(context: Context) : super(context) {
        layoutPromotion = viewBinding.value.layoutPromotion
        layoutMyOwner = viewBinding.value.layoutMyOwner
        txtUserGiftCount = viewBinding.value.txtUserGiftCount
        txtUserOwnerCount = viewBinding.value.txtUserOwnerCount

        initView()
    }

    /**
     * All three constructors repeat the same field setup and initView call, so any change to the
     * setup has to be made in each of them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutPromotion = viewBinding.value.layoutPromotion
        layoutMyOwner = viewBinding.value.layoutMyOwner
        txtUserGiftCount = viewBinding.value.txtUserGiftCount
        txtUserOwnerCount = viewBinding.value.txtUserOwnerCount

        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutPromotion = viewBinding.value.layoutPromotion
        layoutMyOwner = viewBinding.value.layoutMyOwner
        txtUserGiftCount = viewBinding.value.txtUserGiftCount
        txtUserOwnerCount = viewBinding.value.txtUserOwnerCount

        initView()
    }

    /**
     * Attaches the inflated root as this frame's child. Every constructor calls this last.
     */
    private fun initView() {
        addView(viewBinding.value.root)
    }

    /**
     * 프로모션 데이터
     */
    fun promotionInfoDatabind(
        viewModel: ContentsHomeViewModel,
        bookTitle: String,
        promotionData: PromotionData,
        isStopAndBlind: Boolean
    ) {
        // 프로모션 초기화
        layoutPromotion.removeAllViews()

        // 자정세일
        val midnightData = promotionData.midnight
        // Each block below adds a view only when its data is non-null and status is true. The
        // blocks run in a fixed order, so children appear as midnight, plus one, gift, bind, hot
        // deal, plus free, epub deal, then review. For example, if only gift and review are
        // active, the container ends with two children, gift first.
        if (midnightData != null && midnightData.status) {
            // Midnight is the only view given bookTitle. Like the two hot deal views, it also
            // receives the view model.
            val midnightView = ViewPromotionMidnight(context)
            midnightView.setPromotionMidnight(viewModel, bookTitle, midnightData)
            layoutPromotion.addView(midnightView)
        }

        // 플러스 원
        val plusOneData = promotionData.plusone
        if (plusOneData != null && plusOneData.status) {
            val plusView = ViewPromotionDriving(context)
            plusView.setPromotionDriving(plusOneData)

            layoutPromotion.addView(plusView)
        }

        // 깜짝 선물
        val giftData = promotionData.gift
        if (giftData != null && giftData.status) {
            val giftView = ViewPromotionSurprise(context)
            giftView.giftDataBind(giftData)

            layoutPromotion.addView(giftView)
        }

        // Bind 적용
        val bindData = promotionData.bind
        if (bindData != null && bindData.status) {
            val bindView = ViewPromotionEvent(context)
            bindView.setPromotionEvent(bindData)

            layoutPromotion.addView(bindView)
        }

        // Hot Deals
        val hotDealData = promotionData.hotdeal
        if (hotDealData != null && hotDealData.status) {
            val hotDealsView = ViewPromotionHotDeal(context)
            hotDealsView.setPromotionHotDeal(viewModel, hotDealData)
            layoutPromotion.addView(hotDealsView)
        }

        // 기다무 플러스
        val plusFreeData = promotionData.plusfree
        if (plusFreeData != null && plusFreeData.status) {
            val plusFreeView = ViewPromotionFreePlus(context)
            plusFreeView.setPromotionFreePlus(plusFreeData)

            layoutPromotion.addView(plusFreeView)
        }

        // epub 딜 (핫딜 화면으로 표시)
        val epubDealData = promotionData.epubdeal
        if (epubDealData != null && epubDealData.status) {
            // Epub deal reuses the hot deal view, so when both hotdeal and epubdeal are active the
            // container holds two ViewPromotionHotDeal children.
            val epubDealView = ViewPromotionHotDeal(context)
            epubDealView.setPromotionHotDeal(viewModel, epubDealData)
            layoutPromotion.addView(epubDealView)
        }

        // 공지 내용
        val reviewData = promotionData.review
        if (reviewData != null && reviewData.status) {
            val noticeView = ViewPromotionNotice(context)
            // Only the review title is passed on; no other ReviewData field is read here.
            noticeView.setPromotionNotice(reviewData.title)

            layoutPromotion.addView(noticeView)
        }
    }

    /**
     * 사용자 쿠폰 정보
     */
    fun voucherInfoDataBind(voucherInfoData: VoucherInfoData) {
        // Removes any existing coupon view and leaves the promotion views in place. The new
        // coupon view is then appended after the existing children. A later promotionInfoDatabind
        // call also removes this coupon view.
        for (i in layoutPromotion.childCount - 1 downTo 0) {
            // The scan runs from the last index down, so removing a child does not shift the
            // indices that are still to be checked.
            if (layoutPromotion.getChildAt(i) is ViewPromotionUserCoupon) {
                layoutPromotion.removeViewAt(i)
            }
        }

        // Only the coupon count passes through BPViewUtil's formatter. The rent and own counts
        // below are shown with plain toString.
        val strCouponCount = BPViewUtil.getStringThousandComma(voucherInfoData.coupon_cnt.toString())
        val couponView = ViewPromotionUserCoupon(context)
        couponView.setPromotionUserCoupon(strCouponCount)
        layoutPromotion.addView(couponView)

        val rentCount = voucherInfoData.rent_cnt
        val ownerCount = voucherInfoData.own_cnt

        val strRentCount = rentCount.toString()
        val strOwnerCount = ownerCount.toString()

        txtUserGiftCount.text = strRentCount
        txtUserOwnerCount.text = strOwnerCount
    }
}
