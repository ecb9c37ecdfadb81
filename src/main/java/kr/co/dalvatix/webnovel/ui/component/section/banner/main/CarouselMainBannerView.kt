/*
 * Builds the main banner section: a ViewPager2 carousel with scaled neighbouring pages, a
 * background pager and an indicator, and the carousel advances on its own. Construction inflates
 * the layout and configures the pager. Attaching to the window starts a java.util.Timer, and
 * detaching or clear() cancels it. Each tick either animates one page forward or jumps back to
 * firstPosition near the end of the virtual item range.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.main

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import java.util.Timer
import java.util.TimerTask
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionMainBannerBinding
import kr.co.dalvatix.webnovel.ui.component.CircleAnimIndicatorView
import kr.co.dalvatix.webnovel.ui.component.section.banner.main.bg.CarouselBannerBGPager
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.setCurrentItemWithDuration

class CarouselMainBannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = javaClass.simpleName
    private var timer: Timer? = null
    /**
     * The hosting context must be an Activity; any other context fails this cast when the view is
     * built.
     */
    private val activity = this.context as Activity
    /**
     * The layout is inflated without attaching it; initView later clears this FrameLayout and adds
     * the root itself.
     */
    private val viewBinding: LayoutSectionMainBannerBinding by lazy {
        LayoutSectionMainBannerBinding.bind(
                LayoutInflater.from(this.context)
                        // 배너 섹션
                        .inflate(
                                R.layout.layout_section_main_banner, this, false
                        )
        )
    }


    private val bannerBG: CarouselBannerBGPager = viewBinding.bannerBg
    private val bannerViewPager2: ViewPager2 = viewBinding.bannerViewPager2
    private val bannerIndicator: CircleAnimIndicatorView = viewBinding.bannerIndicator

    // Page the pager jumps back to when the auto slide nears the end of the virtual item range
    private val firstPosition = 1073741824
    private val pagerTransMargin: Int = 3
    private val pagerTabletTransMargin: Int = 15
    private val pagerHeightRatio: Float = 0.8f
    private val indicatorMargin: Int = 2

    private var itemList: ArrayList<String> = arrayListOf()
    private var bannerItemList: ArrayList<BannerItemData> = arrayListOf()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoSlide()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoSlide()
    }

    /**
     * Kotlin runs initializers and init blocks in source order, so this block must stay after the
     * view fields it uses, or those fields would not be set yet.
     */
    init {
        initView()
    }

    fun initView() {
        val params = bannerViewPager2.layoutParams
                as ConstraintLayout.LayoutParams
        params.topMargin =
                BPViewUtil.getFullSizeScreenTopMargin(context)
        bannerViewPager2.layoutParams = params

        // ViewPager2 설정
        bannerViewPager2.clipToPadding = false
        bannerViewPager2.clipChildren = false
        // Neighbouring pages are drawn past the padding and up to three are kept created on each
        // side, so the edges of adjacent banners stay visible.
        bannerViewPager2.offscreenPageLimit = 3
        bannerViewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        val marginPx = if (BPUtil.isTablet(context)) pagerTabletTransMargin else pagerTransMargin
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(
                MarginPageTransformer(BPViewUtil.getDpToPx(context, marginPx))
        )
        // Shrinks pages vertically by their distance from the centre: position 0 gives scaleY 1.0,
        // position 0.5 gives 0.8 + 0.5 × 0.2 = 0.9, and position ±1 gives 0.8.
        compositePageTransformer.addTransformer { page, position ->
            val r = 1 - Math.abs(position)
            page.scaleY = pagerHeightRatio + r * (1 - pagerHeightRatio)
        }
        bannerViewPager2.setPageTransformer(compositePageTransformer)

        // 인디케이터 설정
        bannerIndicator.setItemMargin(BPViewUtil.getDpToPx(context, indicatorMargin))

        removeAllViews()
        addView(viewBinding.root)
    }

    fun clear() {
        /*
            화면 클리어시 타이머 삭제
         */
        stopAutoSlide()
    }

    fun startAutoSlide() {
        // Cancelling first means repeated attaches never leave two timers running.
        stopAutoSlide()
        if (timer == null) {
            timer = Timer()
        }
        // The first slide comes after 4 seconds, then one every 5 seconds.
        timer!!.scheduleAtFixedRate(SliderTimer(), 4000, 5000)
    }

    fun stopAutoSlide() {
        if (timer != null) {
            timer!!.cancel()
            // A cancelled Timer cannot be scheduled again, so the reference is dropped and
            // startAutoSlide creates a new one.
            timer!!.purge()
            timer = null
        }
    }

    inner class SliderTimer : TimerTask() {
        private val moveMargin: Int = 60
        private val tabletMoveMargin: Int = 350
        override fun run() {
            // The task runs on the timer's background thread. Pager changes move to the UI thread,
            // and post defers them until the pager is laid out, so its width is known.
            if (!activity.isFinishing) {
                activity.runOnUiThread {
                    if (bannerViewPager2.adapter != null) {
                        bannerViewPager2.post {
                            val scrollTo = bannerViewPager2.currentItem + 1
                            // Near the top of the Int range the pager jumps to firstPosition
                            // without animation, which keeps currentItem + 1 from overflowing.
                            if (scrollTo > Integer.MAX_VALUE - itemList.size) {
                                bannerViewPager2.setCurrentItem(firstPosition, false)
                            } else {
                                val margin = if (BPUtil.isTablet(context)) tabletMoveMargin else moveMargin
                                // The slide distance is the pager width minus a phone or tablet
                                // margin in dp. The animation duration in milliseconds is that
                                // distance converted by getPxToDp, so a wider pager slides for
                                // longer.
                                val offsetPx = bannerViewPager2.width -
                                        BPViewUtil.getDpToPx(context, margin)

                                bannerViewPager2.setCurrentItemWithDuration(
                                        scrollTo,
                                        BPViewUtil.getPxToDp(context, offsetPx).toLong(),
                                        AccelerateDecelerateInterpolator(),
                                        offsetPx
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
