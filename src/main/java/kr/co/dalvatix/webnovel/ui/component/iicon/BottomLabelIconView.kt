/*
 * Builds a ConstraintLayout wrapper around an inflated layout with an icon, a dot and a text
 * label. Callers set the icon and the label from resource ids and toggle the dot. Each of the four
 * constructors calls initView, which creates the lazy binding on first use and attaches its root
 * as a child, so the binding exists before any setter runs.
 */
package kr.co.dalvatix.webnovel.ui.component.iicon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewBottomLabelBadgeIconBinding

class BottomLabelIconView : ConstraintLayout{

    /**
     * attachToRoot is false, so the inflated root is added once, by initView, and not during
     * inflation.
     */
    private val binding: ViewBottomLabelBadgeIconBinding by lazy{ ViewBottomLabelBadgeIconBinding.bind(LayoutInflater.from(context).inflate( R.layout.view_bottom_label_badge_icon, this, false))  }

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { initView() }

    private fun initView() {
        addView(binding.root)
    }

    fun showBadge(){ binding.imgDot.visibility = View.VISIBLE }
    /**
     * GONE frees the dot's space in the layout, where INVISIBLE would keep it.
     */
    fun hideBadge(){ binding.imgDot.visibility = View.GONE }

    fun setImageIcon(@DrawableRes imgRes: Int){ binding.imgIcon.setImageResource(imgRes) }
    /**
     * getString throws Resources.NotFoundException for an id that is not a string resource.
     */
    fun setLabel(@StringRes strRes: Int){ binding.txtLabel.text = context.getString(strRes) }

}
