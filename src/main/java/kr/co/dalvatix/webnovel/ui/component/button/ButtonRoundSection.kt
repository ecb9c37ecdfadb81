/*
 * A FrameLayout holding the view_round_btn_section layout, with a caption between left and right
 * icons that can be shown or hidden. Its setters change the background, icons, tints, visibility
 * and text of those inner views. The init block runs after the super call of whichever constructor
 * is used. It binds the four child fields and attaches the root, so every setter can rely on them.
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
import kr.co.dalvatix.webnovel.databinding.ViewRoundBtnSectionBinding

class ButtonRoundSection: FrameLayout {
    private val tag = this.javaClass.simpleName
    /**
     * Declared lazy but first read in init, so the layout is in fact built during construction.
     * attachToRoot false lets initView add the root.
     */
    private val viewBinding: ViewRoundBtnSectionBinding by lazy {
        ViewRoundBtnSectionBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_round_btn_section, this, false))
    }

    private val parentView: LinearLayoutCompat

    private val ivLeft: AppCompatImageView

    private val txtCaption: AppCompatTextView

    private val ivRight: AppCompatImageView

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attr: AttributeSet?, defaultStyleAttr: Int): super(context, attr, defaultStyleAttr)
    /**
     * Runs for all three constructors after the super call. The vals must be assigned here because
     * they have no initializers.
     */
    init {
        parentView = viewBinding.parentView
        ivLeft = viewBinding.ivLeftIcon
        txtCaption = viewBinding.txtTitle
        ivRight = viewBinding.ivRightIcon
        initView()
    }
    private fun initView() {
        addView(viewBinding.root)
    }

    /**
     * Takes a resource id and applies it to the inner layout, not to this FrameLayout. The Int
     * parameter makes it an overload beside View.setBackground(Drawable).
     */
    fun setBackground(resDrawable: Int) {
        parentView.setBackgroundResource(resDrawable)
    }

    fun setLeftIcon(resIcon: Int) {
        ivLeft.setImageResource(resIcon)
    }

    /**
     * resColor is used as an ARGB color value. It tints the image itself, unlike
     * ButtonRound.setColor, which tints the icon's background.
     */
    fun setLeftIconColor(resColor: Int) {
        ivLeft.imageTintList = ColorStateList.valueOf(resColor)
    }

    /**
     * GONE frees the icon's space in the layout rather than only hiding it.
     */
    fun setVisibleLeftIcon(isVisible: Boolean) {
        ivLeft.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setRightIcon(resIcon: Int) {
        ivRight.setImageResource(resIcon)
    }

    fun setRightIconColor(resColor: Int) {
        ivRight.imageTintList = ColorStateList.valueOf(resColor)
    }

    fun setVisibleRightIcon(isVisible: Boolean) {
        ivRight.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setButtonCaption(caption: String) {
        txtCaption.text = caption
    }
    /**
     * Also expects an ARGB color value, not a resource id.
     */
    fun setButtonCaptionColor(resColor: Int) {
        txtCaption.setTextColor(resColor)
    }
}
