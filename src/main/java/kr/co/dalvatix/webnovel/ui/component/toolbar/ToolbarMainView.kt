/*
 * Custom toolbar that inflates its own layout through view binding, adds it as a child and routes
 * taps on the coupon, search and right menu icons to one listener. Public setters then adjust it
 * from outside: icon tint, logo or title, background, top margin and the badge on the right icon.
 * setMenuItemClickListener must run before any icon can be tapped, because each click handler
 * reads the lateinit listener directly.
 */
package kr.co.dalvatix.webnovel.ui.component.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarMainBinding
import kr.co.dalvatix.webnovel.ui.component.iicon.BadgeIconView

class ToolbarMainView : ConstraintLayout {

    /**
     * Inflated with attachToRoot false, so initView has to add the root to this view itself.
     */
    private val binding: LayoutToolbarMainBinding by lazy {
        LayoutToolbarMainBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_toolbar_main, this, false)
        )
    }

    private lateinit var menuItemClickListener: MainToolbarMenuItemClickListener
    private lateinit var icRightMenu: BadgeIconView

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        setBackgroundColor(context.getColor(android.R.color.transparent))
        addView(binding.root)

        icRightMenu = binding.icMenuRight

        binding.icCoupon.setOnClickListener {
            menuItemClickListener.onClickCouponItem()
        }

        binding.icSearch.setOnClickListener {
            menuItemClickListener.onClickSearchItem()
        }

        icRightMenu.setOnClickListener {
            menuItemClickListener.onClickMyPageItem()
        }
    }

    fun setMenuItemClickListener(listener: MainToolbarMenuItemClickListener) {
        menuItemClickListener = listener
    }

    fun setToolbarMainBGColor(bgColor: Int) {
        // rootView is the top of the attached view hierarchy, so this colors that topmost view
        // rather than only the toolbar.
        binding.root.rootView.setBackgroundColor(bgColor)
    }

    /**
     * True tints the logo, search and right menu icons white, and false tints them black; the
     * coupon icon is left as it is.
     */
    fun setReverseToolbarColor(isReverse: Boolean) {
        if (isReverse) {
            binding.icBpLogo.setColorFilter(context.getColor(R.color.white_always))
            binding.icSearch.setColorFilter(context.getColor(R.color.white_always))
            icRightMenu.setImageIconColorFilter(context.getColor(R.color.white_always))
        } else {
            binding.icBpLogo.setColorFilter(context.getColor(R.color.black_always))
            binding.icSearch.setColorFilter(context.getColor(R.color.black_always))
            icRightMenu.setImageIconColorFilter(context.getColor(R.color.black_always))
        }
    }

    fun setVisibleBPLogo(visibility: Int) {
        binding.icBpLogo.visibility = visibility
    }

    fun setToolbarMainTitle(title: String) {
        // The home title shows the logo and hides the text, and any other title does the reverse;
        // the text is set either way.
        if (title == context.getString(R.string.title_home)) {
            binding.icBpLogo.visibility = View.VISIBLE
            binding.txtTitle.visibility = View.GONE
        } else {
            binding.icBpLogo.visibility = View.GONE
            binding.txtTitle.visibility = View.VISIBLE
        }
        binding.txtTitle.text = title
    }

    fun setToolbarPaddingTop(margin: Int) {
        // The cast needs a ConstraintLayout parent, and reassigning layoutParams makes the new top
        // margin take effect.
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = margin
        layoutParams = params
    }

    fun showBadgeIcon(value: Boolean) {
        if (value) {
            icRightMenu.showBadge()
        } else {
            icRightMenu.hideBadge()
        }
    }
}
