/*
 * Shows an event title and a round button that opens the event's gift link. The layout is inflated
 * and attached during construction. setPromotionEvent then binds one BindData: the title is always
 * set, while the button is shown only when status is true.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.promotion.BindData
import kr.co.dalvatix.webnovel.databinding.ItemPromotionEventBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRound

class ViewPromotionEvent : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val tag = this.javaClass.simpleName
    /**
     * The layout is inflated without attaching so that initView can add the root. It is first read
     * in initView during construction.
     */
    private val viewBinding: ItemPromotionEventBinding by lazy {
        ItemPromotionEventBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_promotion_event,
                this,
                false
            )
        )
    }

    private lateinit var txtEventTitle: AppCompatTextView
    private lateinit var btnEvent: ButtonRound

    init {
        initView()
    }

    fun initView() {
        addView(viewBinding.root)
        txtEventTitle = viewBinding.txtEventTitle
        btnEvent = viewBinding.btnEvent
    }

    fun setPromotionEvent(bindEventData: BindData) {
        BPLogManager.e(tag, "bind event data : $bindEventData")

        val isTicket = bindEventData.status
        txtEventTitle.text = bindEventData.title
        // With status false the button is GONE and takes no layout space, yet its label and
        // listener below are still set.
        btnEvent.visibility = if (isTicket) View.VISIBLE else View.GONE
        btnEvent.setRoundButton(context.getString(R.string.title_btn_event), true)
        // The listener reads gift_url and title from the data passed in this call and replaces any
        // listener set by an earlier call.
        btnEvent.setOnClickListener {
            WebLinkManager.loadNewLink(null, context, bindEventData.gift_url, bindEventData.title)
        }
    }
}
