/*
 * A FrameLayout holding one button layout. setTabTitle is the only setter and changes nothing but
 * the text, so the look comes from that layout.
 */
package kr.co.dalvatix.webnovel.ui.component.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ButtonToolbarTabBinding

/**
 * Small tab-shaped button on the right of the sub toolbar (e.g. serial / complete switch).
 */
class ToolbarTabButton : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    /**
     * Lazy, so initView's first access inflates it unattached and adds it.
     */
    private val viewBinding: ButtonToolbarTabBinding by lazy {
        ButtonToolbarTabBinding.bind(LayoutInflater.from(context).inflate(R.layout.button_toolbar_tab, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    fun setTabTitle(title: String) {
        // The layout's text view is named like the round tab's, but it belongs to this button
        // layout.
        viewBinding.txtRoundTabTitle.text = title
    }
}
