/*
 * A FrameLayout that inflates one button layout and exposes its container, two icons and caption
 * as properties. The binding is created during construction in init, the four views are copied
 * from it there, and the setters below only change the visibility, image, tint or text of those
 * views.
 */
package kr.co.dalvatix.webnovel.ui.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewButtonTb16Binding

/**
 * Comment, like and share button: optional left/right icons and a caption. Its parts are public
 * because the comment rows style them directly.
 */
class ButtonComment : FrameLayout {
    /**
     * Inflated with attachToRoot false and added in init. Because it is lazy, the init block's
     * first access is what creates it.
     */
    private val viewBinding: ViewButtonTb16Binding by lazy {
        ViewButtonTb16Binding.bind(LayoutInflater.from(context).inflate(R.layout.view_button_tb_16, this, false))
    }

    /**
     * Assigned once in init, so all four views are available as soon as any constructor returns.
     */
    val parentView: LinearLayoutCompat
    val btnLeft: AppCompatImageView
    val btnText: AppCompatTextView
    val btnRight: AppCompatImageView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the super call of whichever constructor is used.
     */
    init {
        parentView = viewBinding.parentView
        btnLeft = viewBinding.ivLeftIcon
        btnText = viewBinding.txtTitle
        btnRight = viewBinding.ivRightIcon
        addView(viewBinding.root)
    }

    fun setVisibleLeftIcon(isVisible: Boolean) {
        // GONE removes the icon from layout, so the caption moves into its space.
        btnLeft.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setVisibleRightIcon(isVisible: Boolean) {
        btnRight.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setRightIcon(@DrawableRes resIcon: Int) {
        btnRight.setImageResource(resIcon)
    }

    /**
     * Unlike ButtonRoundTB16, the color setters take color resource ids (selectors too).
     */
    fun setRightIconColor(@ColorRes resColor: Int) {
        // Context.getColorStateList with a resource id needs API 23 or later.
        btnRight.imageTintList = context.getColorStateList(resColor)
    }

    fun setButtonCaption(caption: String) {
        btnText.text = caption
    }

    fun setButtonCaptionColor(@ColorRes resColor: Int) {
        btnText.setTextColor(context.getColorStateList(resColor))
    }
}
