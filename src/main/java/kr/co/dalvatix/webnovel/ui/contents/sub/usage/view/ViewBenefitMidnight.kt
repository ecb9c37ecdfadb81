/*
 * A FrameLayout row that inflates its layout once and labels the round gift button at
 * construction. Each setPromotionMidnightBenefit call switches between that button and the
 * next-gift time text.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionMidnightBenefitBinding

/**
 * Benefit row of the midnight gift: the gift button while it can be taken, else the time left
 * until the next gift.
 */
class ViewBenefitMidnight : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private val viewBinding: ItemPromotionMidnightBenefitBinding by lazy {
        ItemPromotionMidnightBenefitBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_midnight_benefit, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
        viewBinding.btnPromotion.setRoundButton(context.getString(R.string.title_btn_gift), false)
    }

    fun setPromotionMidnightBenefit(isGift: Boolean, nextGiftTime: String) {
        // Exactly one of the two views is visible: isGift true shows the button and hides the
        // time, and false does the reverse.
        viewBinding.btnPromotion.visibility = if (isGift) VISIBLE else GONE
        viewBinding.txtAfterGiftTime.visibility = if (isGift) GONE else VISIBLE
        // The time is written even when hidden, so the text is already current when a later call
        // makes it visible.
        viewBinding.txtAfterGiftTime.text = nextGiftTime
    }
}
