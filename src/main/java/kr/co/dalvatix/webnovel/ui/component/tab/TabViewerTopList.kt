/*
 * A FrameLayout tab item that shows either a title with a count or a plain title. Selection is
 * marked by the title's weight and the view's selected state.
 */
package kr.co.dalvatix.webnovel.ui.component.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewViewerTopListTabBinding

/**
 * Tab of the viewer's chapter list: a title with its item count, e.g. "회차(12)".
 */
class TabViewerTopList : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    /**
     * Lazy, so initView's first access inflates it unattached and adds it.
     */
    private val viewBinding: ViewViewerTopListTabBinding by lazy {
        ViewViewerTopListTabBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_viewer_top_list_tab, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    fun setTabTitle(title: String, count: Int) {
        // No space is inserted: a title "A" with a count of 0 shows "A(0)".
        viewBinding.txtTabTitle.text = "$title($count)"
    }

    fun setOnlyStringTitle(title: String) {
        viewBinding.txtTabTitle.text = title
    }

    fun selectedTab() {
        // Unlike the underline tabs there is no bar here; only the weight and the selected state
        // change.
        isSelected = true
        viewBinding.txtTabTitle.setTypeface(null, Typeface.BOLD)
    }

    fun unSelectedTab() {
        isSelected = false
        viewBinding.txtTabTitle.setTypeface(null, Typeface.NORMAL)
    }
}
