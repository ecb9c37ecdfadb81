/*
 * A FrameLayout holding one badge layout. A single call fills it in, tinting its background and
 * setting its title.
 */
package kr.co.dalvatix.webnovel.ui.component.tab

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewContentsHomeKeywordBadgeBinding

/**
 * Promotion badge shown as a tab on the book page: a title on a background tinted with the
 * badge's color.
 */
class BadgeTabView : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    /**
     * Lazy, so initView's first access inflates it. attachToRoot is false because addView attaches
     * it.
     */
    private val viewBinding: ViewContentsHomeKeywordBadgeBinding by lazy {
        ViewContentsHomeKeywordBadgeBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_contents_home_keyword_badge, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    fun setBadgeView(@ColorInt color: Int, title: String) {
        // The color is an ARGB int, not a resource id. valueOf gives every state the same tint, so
        // being pressed or selected does not change it.
        viewBinding.layoutKeywordBadge.backgroundTintList = ColorStateList.valueOf(color)
        viewBinding.txtRoundTabTitle.text = title
    }
}
