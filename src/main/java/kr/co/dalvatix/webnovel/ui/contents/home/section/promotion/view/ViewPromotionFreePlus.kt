/*
 * Shows a free-plus promotion's content text and an end-time label. Construction inflates the
 * layout, adds it and caches both text views. setPromotionFreePlus then copies the two strings
 * from PlusFreeData straight into them with no formatting.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.promotion.PlusFreeData
import kr.co.dalvatix.webnovel.databinding.ItemPromotionFreePlusBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager

class ViewPromotionFreePlus : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val tag = this.javaClass.simpleName
    /**
     * The layout is inflated unattached and added in initView, which init calls, so the text views
     * are ready before any setter call.
     */
    private val viewBinding: ItemPromotionFreePlusBinding by lazy {
        ItemPromotionFreePlusBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_promotion_free_plus,
                this,
                false
            )
        )
    }

    private lateinit var txtFreePlus: AppCompatTextView
    private lateinit var txtDay: AppCompatTextView

    init {
        initView()
    }

    fun initView() {
        addView(viewBinding.root)
        txtFreePlus = viewBinding.txtFreePlusTitle
        txtDay = viewBinding.txtHotDealDDay
    }

    fun setPromotionFreePlus(plusFreeData: PlusFreeData) {
        BPLogManager.e(tag, "plus free data : $plusFreeData")

        txtFreePlus.text = plusFreeData.content
        // The end-time text is shown as the data provides it, and nothing here computes a
        // countdown.
        txtDay.text = plusFreeData.event_end_time_txt
    }
}
