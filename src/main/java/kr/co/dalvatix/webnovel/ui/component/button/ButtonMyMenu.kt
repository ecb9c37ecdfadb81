/*
 * Inflates one menu layout into this FrameLayout and sets its icon and title from resource ids.
 * The dot view in that layout starts hidden.
 */
package kr.co.dalvatix.webnovel.ui.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewMyPageMenuBinding

/**
 * My Page menu button: an icon over a caption.
 */
class ButtonMyMenu : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    /**
     * Declared after the constructors but lazy, so initView's first access is what creates it.
     */
    private val viewBinding: ViewMyPageMenuBinding by lazy {
        ViewMyPageMenuBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_my_page_menu, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
        // Nothing in this class shows the dot again.
        viewBinding.ivDot.visibility = View.GONE
    }

    fun setIcon(@DrawableRes resIcon: Int) {
        viewBinding.ivIcon.setImageResource(resIcon)
    }

    fun setTitle(@StringRes resTitle: Int) {
        // The string resource is resolved with this view's context, so it follows that context's
        // configuration.
        viewBinding.txtTitle.text = context.getString(resTitle)
    }
}
