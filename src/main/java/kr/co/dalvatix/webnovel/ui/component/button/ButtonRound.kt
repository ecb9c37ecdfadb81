/*
 * A FrameLayout wrapper that inflates the view_btn_round layout and attaches its root as a child.
 * It keeps the binding's parent layout, title and icon as fields. Every constructor runs initView,
 * so those fields are set before callers use setRoundButton, setBackgroundImageResource or
 * setColor to set text, background and tint.
 */
package kr.co.dalvatix.webnovel.ui.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewBtnRoundBinding

class ButtonRound : FrameLayout {
    private val TAG = this.javaClass.simpleName
    /**
     * Built on first access from initView. Inflating with attachToRoot false leaves the root
     * unattached, so initView can add it itself.
     */
    private val viewBinding: ViewBtnRoundBinding by lazy {
        ViewBtnRoundBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_btn_round, this, false))
    }


    private lateinit var parentView: LinearLayoutCompat
    private lateinit var txtTitle: AppCompatTextView
    private lateinit var ivIcon: AppCompatImageView
    constructor(context: Context): super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int): super(context, attrs, defStyle, defStyleRes) {
        initView()
    }

    /**
     * Must run once per instance. The lateinit fields stay unset until here, and a second call
     * would pass an already attached root to addView, which throws.
     */
    fun initView() {
        setBackgroundColor(context.getColor(android.R.color.transparent))
        addView(viewBinding.root)
        parentView = viewBinding.parentView
        txtTitle = viewBinding.txtTitle
        ivIcon = viewBinding.ivIcon
    }

    fun setRoundButton(title: String, iconVisible: Boolean) {
        txtTitle.setText(title)
        ivIcon.visibility = if(iconVisible) View.VISIBLE else View.GONE
    }

    fun setBackgroundImageResource(resDrawable: Int) {
        parentView.background = context.getDrawable(resDrawable)
        // Marking the layout selected makes a selector drawable show its selected state.
        parentView.isSelected = true
    }


    /**
     * resColor goes straight to setTextColor and ColorStateList.valueOf, so it must be an ARGB
     * color value rather than a color resource id. The icon gets it as a background tint, not an
     * image tint.
     */
    fun setColor(resColor: Int) {
        txtTitle.setTextColor(resColor)
        ivIcon.backgroundTintList = ColorStateList.valueOf(resColor)
    }
}
