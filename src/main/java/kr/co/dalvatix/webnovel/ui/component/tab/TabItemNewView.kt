/*
 * A FrameLayout tab item that starts unselected with its dot hidden. setSelected and setUnSelected
 * switch the title weight, the underline bar and the view's selected state together, and showBadge
 * toggles the dot independently of selection.
 */
package kr.co.dalvatix.webnovel.ui.component.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewUnderLineNewTabBinding

/**
 * TabLayout custom view of the book page: a title with an underline bar that shows only on the
 * selected tab, and a dot badge beside the title.
 */
class TabItemNewView : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    /**
     * Lazy, so initView's first access creates it before the dot is hidden and the tab is
     * unselected.
     */
    private val viewBinding: ViewUnderLineNewTabBinding by lazy {
        ViewUnderLineNewTabBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_under_line_new_tab, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
        viewBinding.imgDot.visibility = View.GONE
        setUnSelected()
    }

    fun showBadge(isShow: Boolean) {
        // Independent of selection, so a selected tab can either show or hide the dot.
        viewBinding.imgDot.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTabTitle(title: String) {
        viewBinding.txtTabTitle.text = title
    }

    /**
     * Sets the selected state on the whole tab too, so selector colors in the layout follow it.
     */
    fun setSelected() {
        // This setSelected takes no arguments and is a separate overload; assigning isSelected
        // calls View.setSelected(true).
        isSelected = true
        // A null typeface with a style keeps the default family and only changes its weight.
        viewBinding.txtTabTitle.setTypeface(null, Typeface.BOLD)
        viewBinding.viewTabBar.visibility = View.VISIBLE
    }

    fun setUnSelected() {
        isSelected = false
        viewBinding.txtTabTitle.setTypeface(null, Typeface.NORMAL)
        // INVISIBLE rather than GONE keeps the bar's space, so the tab's size does not change on
        // selection.
        viewBinding.viewTabBar.visibility = View.INVISIBLE
    }
}
