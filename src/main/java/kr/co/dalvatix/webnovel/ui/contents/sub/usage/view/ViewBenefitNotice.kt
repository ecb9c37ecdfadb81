/*
 * A FrameLayout row that inflates its notice layout once in the constructors and shows the title
 * given to setPromotionNotice. It has no other state or behaviour.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionNoticeBenefitBinding

/**
 * Benefit row of a notice.
 */
class ViewBenefitNotice : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private val viewBinding: ItemPromotionNoticeBenefitBinding by lazy {
        // Bound lazily. initView forces the binding during construction and adds its root as the
        // only child.
        ItemPromotionNoticeBenefitBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_notice_benefit, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    fun setPromotionNotice(noticeTitle: String) {
        // Replaced on each call, and the text is shown as given.
        viewBinding.txtNoticeTitle.text = noticeTitle
    }
}
