/*
 * Shows a promotion card with a count text and an info button that pops up a guide toast.
 * Construction runs init, which inflates the layout through the lazy binding, adds it as a child
 * and caches the two views in lateinit fields. setPromotionDriving must be called afterwards to
 * fill the text from PlusOneData and wire the button.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.promotion.PlusOneData
import kr.co.dalvatix.webnovel.databinding.ItemPromotionDrivingBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.util.BPViewUtil

class ViewPromotionDriving : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val tag = this.javaClass.simpleName
    /**
     * The layout is inflated with attachToRoot false so that initView can add the root itself. It
     * is first read in initView during construction, so the layout exists once the constructor
     * finishes.
     */
    private val viewBinding: ItemPromotionDrivingBinding by lazy {
        ItemPromotionDrivingBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_promotion_driving,
                this,
                false
            )
        )
    }

    private lateinit var txtDrivingCount: AppCompatTextView
    private lateinit var btnInfo: FrameLayout

    init {
        initView()
    }

    fun initView() {
        addView(viewBinding.root)
        txtDrivingCount = viewBinding.txtDrivingCount
        btnInfo = viewBinding.btnInfo
    }

    fun setPromotionDriving(plusOneData: PlusOneData) {
        BPLogManager.e(tag, "plus one data : $plusOneData")
        val drivingCnt = plusOneData.my_plusone_cnt
        val interval = plusOneData.get_interval

        // Fills the string resource's placeholders in order, with the count first and the interval
        // second.
        val text = String.format(
            context.getString(R.string.text_promotion_driving_count),
            drivingCnt,
            interval
        )
        txtDrivingCount.text = text

        // Each call replaces the previous listener, so the toast uses the interval captured from
        // the latest data.
        btnInfo.setOnClickListener {
            val msg =
                String.format(context.getString(R.string.text_promotion_driving_guide), interval, "1")
            // The cast requires the view's context to be an Activity.
            BPViewUtil.showCustomToast(context as Activity, "", msg, "", Toast.LENGTH_LONG, Gravity.BOTTOM)
        }
    }
}
