/*
 * Hosts one inflated layout, a container with a left icon, a title text and a right icon, inside a
 * FrameLayout, and exposes setters for each part. Inflation happens lazily when the view fields
 * are initialized, before the constructor bodies run, and initView attaches the root afterwards.
 * The setters work independently and in any order, and each one changes only its own child view or
 * the container background.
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
import kr.co.dalvatix.webnovel.databinding.ViewRecommendTabBinding

class ButtonRecommendTab : FrameLayout{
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
     * Inflated without attaching, so initView's addView is the only place the root joins this
     * view. The fields below depend on this being declared first.
     */
    private val viewBinding : ViewRecommendTabBinding by lazy {
        ViewRecommendTabBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_recommend_tab,this,false))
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
        // The Int becomes a single-color ColorStateList, so the tint stays the same for pressed,
        // disabled and other states.
        ivLeft.imageTintList = ColorStateList.valueOf(resColor)
    }

    fun setVisibleLeftIcon(isVisible : Boolean){
        // Passing false uses GONE, which removes the icon from layout measurement as well as from
        // view.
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
        // setTextColor receives the Int as an ARGB color value.
        txtCaption.setTextColor(resColor)
    }
}
