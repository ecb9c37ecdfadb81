/*
 * A FrameLayout row that inflates its surprise-gift layout once and labels its round button during
 * construction. It offers no method to fill data or react to taps.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionSupriseGiftBenefitBinding

/**
 * Benefit row of the surprise gift, with its gift button.
 */
class ViewBenefitSurprise : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private val viewBinding: ItemPromotionSupriseGiftBenefitBinding by lazy {
        ItemPromotionSupriseGiftBenefitBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_suprise_gift_benefit, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
        // Runs after addView, so the button gets the same label string and false flag as the
        // midnight row's gift button before any caller sees it.
        viewBinding.btnSurprise.setRoundButton(context.getString(R.string.title_btn_gift), false)
    }
}
