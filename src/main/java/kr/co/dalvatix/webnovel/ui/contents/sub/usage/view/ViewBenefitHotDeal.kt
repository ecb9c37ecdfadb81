/*
 * A FrameLayout row that inflates its hot-deal layout once and labels its round promotion button
 * at construction. It fills the title and D-day text from two strings in setPromotionHotDeal.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionHotDealBenefitBinding

/**
 * Benefit row of a hot deal: the discount in the same words as ViewPromotionHotDeal, and the days
 * left.
 */
class ViewBenefitHotDeal : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private val viewBinding: ItemPromotionHotDealBenefitBinding by lazy {
        ItemPromotionHotDealBenefitBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_hot_deal_benefit, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
        viewBinding.btnPromotion.setRoundButton(context.getString(R.string.title_btn_hot_deal_discount), false)
    }

    /**
     * discount must be a whole number, as the title string takes it as an integer.
     */
    fun setPromotionHotDeal(discount: String, days: String) {
        // For example, discount "30" is formatted into the title string as 30, and then "%할인" is
        // appended. "30.5" or an empty string throws NumberFormatException before any text
        // changes.
        val promotionTitle = String.format(context.getString(R.string.title_promotion_hot_deal), discount.toInt())
        viewBinding.txtPromotionHotDealTitle.text = promotionTitle + "%할인"
        // days is not parsed, so "3" shows as D-3, and any other text appears after the D- prefix.
        viewBinding.txtHotDealDDay.text = "D-$days"
    }
}
