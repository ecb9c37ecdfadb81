/*
 * A FrameLayout row that inflates its layout once and labels its round event button at
 * construction. Each setPromotionEvent call shows the title and wires the button to
 * WebLinkManager.loadNewLink with that call's link.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionEventBenefitBinding
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager

/**
 * Benefit row of an event: its title, and the event button when the event has a page.
 */
class ViewBenefitEvent : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private val viewBinding: ItemPromotionEventBenefitBinding by lazy {
        ItemPromotionEventBenefitBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_event_benefit, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
        viewBinding.btnEvent.setRoundButton(context.getString(R.string.title_btn_event), true)
    }

    fun setPromotionEvent(eventTitle: String, eventLink: String) {
        viewBinding.txtEventTitle.text = eventTitle
        // An empty link hides the button. The listener below is still set, but a GONE button
        // cannot be tapped.
        viewBinding.btnEvent.visibility = if (eventLink.isEmpty()) GONE else VISIBLE
        viewBinding.btnEvent.setOnClickListener {
            // Title and link are captured per call, so calling again replaces both the text and
            // the target.
            WebLinkManager.loadNewLink(null, context, eventLink, eventTitle)
        }
    }
}
