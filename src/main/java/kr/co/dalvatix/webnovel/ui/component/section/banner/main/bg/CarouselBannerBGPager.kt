/*
 * Builds a background strip behind the main banner from an internal ViewPager2 that only follows
 * the position it is given. setBGItems must be called before setCurrentItem, since both rely on
 * lateinit fields that it fills, and each call replaces the previous pager with a new one.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.main.bg

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class CarouselBannerBGPager : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private lateinit var bgItems: ArrayList<BannerItemData>

    private lateinit var bgViewPager2: ViewPager2

    private lateinit var bannerBgAdapter: CarouselBannerBGAdapter

    /**
     * Sizes come from BPViewUtil's map; on tablets the height uses the "t_height" entry and the
     * strip itself is resized to match.
     */
    fun setBGItems(items: ArrayList<BannerItemData>) {
        bgItems = items
        removeAllViews()

        val itemWidth = BPViewUtil.getMainBannerBGSize(context)["width"] as Int
        var itemHeight = BPViewUtil.getMainBannerBGSize(context)["height"] as Int

        if(BPUtil.isTablet(context)) {
            itemHeight = BPViewUtil.getMainBannerBGSize(context)["t_height"] as Int
            layoutParams = FrameLayout.LayoutParams(itemWidth, itemHeight)
        }

        bgViewPager2 = ViewPager2(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                itemWidth, itemHeight
            )
            offscreenPageLimit = 1
            // Swipes are disabled so the background only moves when the main banner calls
            // setCurrentItem.
            isUserInputEnabled = false
        }

        bannerBgAdapter = CarouselBannerBGAdapter(items)
        bgViewPager2.adapter = bannerBgAdapter
        addView(bgViewPager2)
    }

    /**
     * Jumps without animation; an index past the end falls back to the first item, e.g. position 5
     * with 3 items shows item 0.
     */
    fun setCurrentItem(position : Int) {
        if(position < bgItems.size) {
            bgViewPager2.setCurrentItem(position, false)
        } else {
            bgViewPager2.setCurrentItem(0, false)
        }
    }
}
