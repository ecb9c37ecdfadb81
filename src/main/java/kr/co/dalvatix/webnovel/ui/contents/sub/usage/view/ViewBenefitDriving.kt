/*
 * A FrameLayout that inflates its row layout once, adds it as its only child and fills it from
 * setPromotionDriving. Each call formats the count text from both numbers. It also replaces the
 * info button's listener, which builds its guide toast from the latest interval.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ItemPromotionDrivingBenefitBinding
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * Benefit row of the relay (plus one) promotion: vouchers got so far and the interval, with the
 * same guide toast as ViewPromotionDriving.
 */
class ViewBenefitDriving : FrameLayout {
    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    /**
     * Inflated on first access, which initView makes in every constructor. attachToRoot is false
     * because initView adds the root itself.
     */
    private val viewBinding: ItemPromotionDrivingBenefitBinding by lazy {
        ItemPromotionDrivingBenefitBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_promotion_driving_benefit, this, false))
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    /**
     * Both values must be whole numbers, as the count strings take them as integers.
     */
    fun setPromotionDriving(count: String, interval: String) {
        // For example, count "2" and interval "5" fill the count string with 2 and 5. An empty
        // string or "2.5" throws NumberFormatException before any text changes.
        val drivingCnt = count.toInt()
        val getInterval = interval.toInt()
        viewBinding.txtDrivingCount.text =
            String.format(context.getString(R.string.text_promotion_driving_count), drivingCnt, getInterval)

        viewBinding.btnInfo.setOnClickListener {
            val msg = String.format(context.getString(R.string.text_promotion_driving_guide), getInterval, "1")
            // The cast throws ClassCastException unless the view's context is an Activity, so this
            // row must be inflated from an Activity.
            BPViewUtil.showCustomToast(context as Activity, "", msg, "", Toast.LENGTH_LONG, Gravity.BOTTOM)
        }
    }
}
