/*
 * A FrameLayout holding one round tab layout; the only thing this class sets is the title text.
 */
package kr.co.dalvatix.webnovel.ui.component.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemRoundTabBinding

/**
 * Round tab (also used as a round button in layouts). Its look follows the view's selected
 * state, which a FrameLayout hands on to the title.
 */
class RoundTabItemView : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    /**
     * Lazy, so initView's first access creates it. It is inflated unattached and then added there.
     */
    private val viewBinding: ItemRoundTabBinding by lazy {
        ItemRoundTabBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_round_tab, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    fun setTabTitle(title: String) {
        // Sets the text only; the look comes from the layout and the view's selected state.
        viewBinding.txtRoundTabTitle.text = title
    }
}
