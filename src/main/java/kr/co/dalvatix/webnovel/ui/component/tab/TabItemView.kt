/*
 * Works like TabItemNewView but has no showBadge, so it is built unselected with the dot hidden
 * and nothing here ever shows the dot. Selecting switches the title weight, bar visibility and the
 * view's selected state together.
 */
package kr.co.dalvatix.webnovel.ui.component.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewUnderLineTabBinding

/**
 * TabLayout custom view: a title with an underline bar that shows only on the selected tab.
 */
class TabItemView : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    /**
     * Lazy, so initView's first access inflates it before the dot is hidden and the tab is
     * unselected.
     */
    private val viewBinding: ViewUnderLineTabBinding by lazy {
        ViewUnderLineTabBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_under_line_tab, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
        viewBinding.imgDot.visibility = View.GONE
        setUnSelected()
    }

    fun setTabTitle(title: String) {
        viewBinding.txtTabTitle.text = title
    }

    /**
     * Sets the selected state on the whole tab too, so selector colors in the layout follow it.
     */
    fun setSelected() {
        // Assigning isSelected calls View.setSelected(true), which is separate from this overload
        // that takes no arguments.
        isSelected = true
        viewBinding.txtTabTitle.setTypeface(null, Typeface.BOLD)
        viewBinding.viewTabBar.visibility = View.VISIBLE
    }

    fun setUnSelected() {
        isSelected = false
        viewBinding.txtTabTitle.setTypeface(null, Typeface.NORMAL)
        // The bar keeps its space while invisible, so toggling selection does not resize the tab.
        viewBinding.viewTabBar.visibility = View.INVISIBLE
    }
}
