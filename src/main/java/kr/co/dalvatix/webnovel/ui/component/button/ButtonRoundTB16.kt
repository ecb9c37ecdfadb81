/*
 * A FrameLayout that mirrors ButtonRoundSection but is inflated from view_button_tb_16 while
 * reusing ViewRoundBtnSectionBinding. The lazy binding is first read in init, which runs after the
 * super call of any of the four constructors. init assigns the four child views and adds the root.
 * The setters then change only those children's background, image, tint, visibility and text.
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

/**
 Round button with optional left/right icons and a caption (Button round Text Body 16)
**/
class ButtonRoundTB16: FrameLayout {
    private val TAG = this.javaClass.simpleName
    private val viewBinding: ViewRoundBtnSectionBinding by lazy {
        // bind locates children by id, so view_button_tb_16 must contain the views this binding
        // expects (parentView, ivLeftIcon, txtTitle, ivRightIcon), or binding fails during
        // construction.
        ViewRoundBtnSectionBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_button_tb_16, this, false))
    }

    private val parentView: LinearLayoutCompat
    private val ivLeft: AppCompatImageView
    private val txtCaption: AppCompatTextView
    private val ivRight: AppCompatImageView

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attr: AttributeSet?, defaultStyleAttr: Int): super(context, attr, defaultStyleAttr)
    constructor(context: Context, attr: AttributeSet?, defaultStyleAttr: Int, defaultStyleRes: Int): super(context, attr, defaultStyleAttr, defaultStyleRes)
    /**
     * Unlike ButtonRound, no constructor calls initView directly; this block calls it once for
     * every constructor.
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
     * Because of its name it does not overload View.setBackground. The resource id goes to the
     * inner layout, leaving this FrameLayout's own background unchanged.
     */
    fun setButtonBackground(resDraw: Int) {
        parentView.setBackgroundResource(resDraw)
    }

    fun setLeftIcon(resIcon: Int) {
        ivLeft.setImageResource(resIcon)
    }

    /**
     * Tints the icon image with an ARGB color value, not a color resource id.
     */
    fun setLeftIconColor(resColor: Int) {
        ivLeft.imageTintList = ColorStateList.valueOf(resColor)
    }

    fun setVisibleLeftIcon(isVisible: Boolean) {
        ivLeft.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setRightIcon(resIcon: Int) {
        ivRight.setImageResource(resIcon)
    }

    fun setRightIconColor(resColor: Int) {
        ivRight.imageTintList = ColorStateList.valueOf(resColor)
    }

    /**
     * GONE also frees the icon's space in the layout.
     */
    fun setVisibleRightIcon(isVisible: Boolean) {
        ivRight.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setButtonCaption(caption: String) {
        txtCaption.text = caption
    }
    /**
     * Expects an ARGB color value.
     */
    fun setButtonCaptionColor(resColor: Int) {
        txtCaption.setTextColor(resColor)
    }
}
