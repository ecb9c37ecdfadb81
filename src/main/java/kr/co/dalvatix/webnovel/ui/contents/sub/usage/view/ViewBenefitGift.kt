/*
 * A FrameLayout row that inflates its gift layout once. Through bind it shows a title and a count
 * followed by the 장 counter suffix.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionGiftBenefitBinding

/**
 * Benefit row of a gift voucher count, e.g. "보유 선물이용권  13장".
 */
class ViewBenefitGift : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private val viewBinding: ItemPromotionGiftBenefitBinding by lazy {
        // Bound from a view inflated with attachToRoot false. initView then attaches its root,
        // making it this layout's only child.
        ItemPromotionGiftBenefitBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_gift_benefit, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    fun bind(title: String, count: String) {
        viewBinding.txtTitle.text = title
        // The count is not parsed, so "abc" shows as abc장 and an empty count leaves only 장.
        viewBinding.txtGiftBenefit.text = "${count}장"
    }
}
