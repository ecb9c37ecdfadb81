/*
 * Wraps an inflated layout in a FrameLayout so callers get one button view whose background,
 * caption text, caption color and enabled state are set through methods. Property initializers run
 * before each constructor body, so reading viewParent and btnCaption inflates the layout through
 * the lazy binding first, and initView then attaches that same root.
 */
package kr.co.dalvatix.webnovel.ui.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewButtonNormalBinding

class ButtonNormal : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private val TAG = javaClass.simpleName

    /**
     * Inflated with attachToRoot false, so nothing shows until initView calls addView. It must
     * stay declared above the fields that read it, because initializers run in declaration order.
     */
    private val viewBinding: ViewButtonNormalBinding by lazy {
        ViewButtonNormalBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_button_normal, this, false))
    }

    private val parentView: FrameLayout = viewBinding.viewParent
    private val captionButton: AppCompatTextView = viewBinding.btnCaption

    companion object NormalButtonState {
        const val STATE_ENABLE = 0
        const val STATE_DISABLE = 1
    }

    private fun initView() {
        addView(viewBinding.root)
    }

    /**
     * Container, caption and this view are switched together. Any value other than the two
     * constants matches no branch and leaves the state as it was.
     */
    fun setButtonState(state : Int){
        when(state){
            STATE_ENABLE ->{
                parentView.isEnabled = true
                captionButton.isEnabled = true
                isEnabled = true
            }
            STATE_DISABLE ->{
                parentView.isEnabled = false
                captionButton.isEnabled = false
                isEnabled = false
            }
        }
    }

    fun setButtonCaption(caption : String){
        captionButton.text = caption
    }

    fun setButtonBackground(res : Int){
        parentView.setBackgroundResource(res)
    }

    /**
     * The Int is used directly as an ARGB color value, not looked up as a resource.
     */
    fun setButtonCaptionColor(color : Int){
        captionButton.setTextColor(color)
    }
}
