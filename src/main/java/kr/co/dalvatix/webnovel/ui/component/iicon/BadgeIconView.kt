/*
 * Wraps an inflated layout holding an icon image and a dot image in a FrameLayout, so callers can
 * set or tint the icon and show or hide the dot. Every constructor calls initView, which first
 * touches the lazy binding and adds its root as a child.
 */
package kr.co.dalvatix.webnovel.ui.component.iicon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ViewBadgeIconBinding

class BadgeIconView : FrameLayout{

    /**
     * Inflated with attachToRoot false, so the root joins this view only through addView in
     * initView.
     */
    private val binding: ViewBadgeIconBinding by lazy{ ViewBadgeIconBinding.bind(LayoutInflater.from(context).inflate( R.layout.view_badge_icon, this, false))  }

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }

    private fun initView() {
        addView(binding.root)
    }

    fun showBadge(){ binding.imgDot.visibility = View.VISIBLE }
    /**
     * GONE rather than INVISIBLE, so the hidden dot takes no layout space.
     */
    fun hideBadge(){ binding.imgDot.visibility = View.GONE }

    fun setImageIcon(@DrawableRes imgRes: Int){ binding.imgIcon.setImageResource(imgRes) }
    /**
     * The colour int is applied as a tint through ImageView's SRC_ATOP colour filter.
     */
    fun setImageIconColorFilter(color: Int){ binding.imgIcon.setColorFilter(color) }

}
