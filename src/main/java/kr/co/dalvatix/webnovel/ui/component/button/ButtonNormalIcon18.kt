/*
 * Builds a button from an inflated container that holds a left icon, a caption and a right icon,
 * hosted in a FrameLayout. The lazy binding inflates the layout while the four view fields are
 * initialized, which happens before any constructor body runs. initView then adds that root as the
 * only child. After construction, callers style each part on its own: the background drawable, the
 * icon images, tints and visibility, and the caption text and color.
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
import kr.co.dalvatix.webnovel.databinding.ViewButtonNormalIcon18Binding

class ButtonNormalIcon18 : FrameLayout{
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,defStyleAttr) {
        initView()
    }

    private val tag = javaClass.simpleName

    /**
     * Must stay above the view fields that read it. A lazy property declared below them would not
     * yet have its delegate when they initialize.
     */
    private val viewBinding: ViewButtonNormalIcon18Binding by lazy {
        ViewButtonNormalIcon18Binding.bind(LayoutInflater.from(context).inflate(R.layout.view_button_normal_icon_18,this,false))
    }

    private val parentView : LinearLayoutCompat = viewBinding.parentView
    private val ivLeft : AppCompatImageView = viewBinding.ivLeftIcon
    private val txtCaption : AppCompatTextView = viewBinding.txtTitle
    private val ivRight : AppCompatImageView = viewBinding.ivRightIcon

    private fun initView(){
        addView(viewBinding.root)
    }

    fun setButtonBackground(resDraw : Int){
        parentView.setBackgroundResource(resDraw)
    }

    fun setLeftIcon(resIcon : Int){
        ivLeft.setImageResource(resIcon)
    }

    fun setLeftIconColor(resColor : Int){
        // ColorStateList.valueOf turns the Int into one ARGB tint that is used in every view
        // state.
        ivLeft.imageTintList = ColorStateList.valueOf(resColor)
    }

    fun setVisibleLeftIcon(isVisible : Boolean){
        // Uses GONE, not INVISIBLE, so a hidden icon also gives up its space in the layout.
        ivLeft.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setRightIcon(resIcon : Int){
        ivRight.setImageResource(resIcon)
    }

    fun setRightIconColor(resColor : Int){
        ivRight.imageTintList = ColorStateList.valueOf(resColor)
    }

    fun setVisibleRightIcon(isVisible: Boolean){
        ivRight.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setButtonCaption(caption : String){
        txtCaption.text = caption
    }

    fun setButtonCaptionColor(resColor: Int){
        // As with the tints, the Int is applied as a color value rather than resolved as a
        // resource.
        txtCaption.setTextColor(resColor)
    }
}
