/*
 * A FrameLayout row that inflates its layout once in the constructors and shows the text given to
 * setPromotionFreePlus. It holds no other state.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionFreePlusBenefitBinding

/**
 * Benefit row of the "free plus" promotion: the wait time after which a chapter opens free.
 */
class ViewBenefitFreePlus : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private val viewBinding: ItemPromotionFreePlusBenefitBinding by lazy {
        // Created lazily on first use, which initView triggers in every constructor, and then
        // added as the only child.
        ItemPromotionFreePlusBenefitBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_free_plus_benefit, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    fun setPromotionFreePlus(time: String) {
        // Shown as given, with no parsing, so any text, even an empty one, is accepted.
        viewBinding.txtDrivingCount.text = time
    }
}
