/*
 * Shows genre banners in an endlessly scrolling ViewPager2 and mirrors the selected banner into a
 * three-child ViewFlipper that fades between items. initView must run before genreHomeBannerBind,
 * because binding casts the pager adapter to SectionGenreHomeBannerAdapter and fills the three
 * flip views that initView creates. Binding starts the pager deep inside its range. Each page
 * selection turns the absolute position into an item index by modulo, then rotates the flipper
 * forward or back according to the last swipe direction the touch handler recorded. A Timer
 * advances the pager one page at a time; it starts on attach and when scrolling goes idle, and
 * stops on detach, during a drag and on clear.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.genre

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.viewpager2.widget.ViewPager2
import java.util.Timer
import java.util.TimerTask
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqBannerClickData
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionGenreHomeBannerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.WebLinkManager
import kr.co.dalvatix.webnovel.ui.component.section.banner.BannerRepository
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeModel

@Suppress("PrivatePropertyName", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class SectionGenreHomeBannerView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private val tag = this::class.java.simpleName
    private val viewBinding by lazy {
        LayoutSectionGenreHomeBannerBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.layout_section_genre_home_banner, this, false
            )
        )
    }
    /**
     * Nothing in this class fills this list, so the timer's wrap-around check sees its current
     * size.
     */
    private var bannerItems = ArrayList<HomeModel.SmallBannerData>()
    private val activity: Activity
    private val genreBannerPager : ViewPager2
    private var viewFlipper : ViewFlipper
    private val bannerFlipItemView = arrayListOf<SectionGenreHomeBannerFlipItemView>()
    /**
     * Holds the x of the last ACTION_DOWN, so both MOVE and UP measure their distance from the
     * start of the gesture.
     */
    private var initialXValue = 0f
    private var genreHomeBannerItems = ArrayList<BannerItemData>()
    private var firstPosition = 0
    private var realPosition = 0
    private var currentIndex = 0
    private var viewFlipChildCount = 0
    /**
     * Stays at the value set by the last drag, so timer-driven page changes also rotate the
     * flipper in that direction.
     */
    private var isLeftDirection = false
    /**
     * Kept so a later bind can unregister the previous callback.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    init {
        // Throws a ClassCastException if the view is inflated with a non-Activity context, such as
        // an application context.
        activity = context as Activity
        genreBannerPager = viewBinding.bannerViewPager2
        viewFlipper = viewBinding.viewFlipper
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoSlide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoSlide()
    }

    @SuppressLint("ClickableViewAccessibility", "LogNotTimber")
    private fun isSwipeAllowed(
        ev: MotionEvent?
    ): Boolean {
        // Returns false for every action, so the pager still receives each event and scrolls
        // normally; this method only watches the gesture.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                initialXValue = ev.x
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val diffX = ev.x - initialXValue
                // A finger moving right by more than 150 px (for example from x=100 to x=300,
                // diffX=200) marks a swipe back toward the previous page; moves between -150 and
                // 150 leave the earlier direction unchanged.
                if (diffX > 150f) {
                    isLeftDirection = true
                } else if (diffX < -150f) {
                    isLeftDirection = false
                }
                return false
            }

            MotionEvent.ACTION_UP -> {
                val diffX = ev.x - initialXValue
                // A lift within 10 px of the down point counts as a tap. It opens the banner at
                // realPosition, which the most recent onPageSelected set.
                if(diffX < 10f && diffX > -10f) {
                    val item = genreHomeBannerItems[realPosition]
                    val type = item.type
                    val target = item.id
                    val bannerClickData = ReqBannerClickData(type, target)
                    // Each tap creates a new repository, reports the click, then opens the
                    // banner's link.
                    val bannerRepository = BannerRepository(context)
                    bannerRepository.postBannerClick(bannerClickData)
                    val link = item.link
                    WebLinkManager.loadNewLink(null, context, link, "")
                }
            }
        }
        return false
    }

    private fun setViewFlipperData(
        viewFlipIndex: Int, bannerPosition : Int, data: BannerItemData
    ) {
        bannerFlipItemView[viewFlipIndex].genreHomeBannerBind(data, bannerPosition, totalSize = genreHomeBannerItems.size)
    }

    fun initView() {
        genreBannerPager.offscreenPageLimit = 1
        genreBannerPager.clipChildren = false
        genreBannerPager.clipToPadding = false
        // The pager's first child is its internal RecyclerView; the overscroll glow and the touch
        // listener are set on it because the pager itself does not see the raw events first.
        genreBannerPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        genreBannerPager.getChildAt(0).setOnTouchListener { _, motionEvent ->
            isSwipeAllowed(motionEvent)
        }

        val adapter = SectionGenreHomeBannerAdapter()
        genreBannerPager.adapter = adapter


        // Makes exactly three flip children, so currentIndex cycles through 0, 1 and 2.
        repeat(3) {
            val view = SectionGenreHomeBannerFlipItemView(context)
            bannerFlipItemView.add(view)
            viewFlipper.addView(view)
        }

        viewFlipChildCount = viewFlipper.childCount

        viewFlipper.inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        viewFlipper.outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)

        // The binding inflated its layout without attaching it, so any existing children are
        // removed and the binding root becomes this view's only child.
        removeAllViews()
        addView(viewBinding.root)
    }

    fun genreHomeBannerBind(items: ArrayList<BannerItemData>) {
        genreHomeBannerItems = items

        // Start deep inside the pager so it can be scrolled in both directions
        firstPosition = items.size * 10000

        val adapter = genreBannerPager.adapter as SectionGenreHomeBannerAdapter
        adapter.setGenreHomeBannerItemList(genreHomeBannerItems)

        if(items.size > 1) {

            // Prefills the three flip children with the last, first and second items, for example
            // indexes 4, 0 and 1 when there are 5 items.
            var view = bannerFlipItemView[0]
            view.genreHomeBannerBind(genreHomeBannerItems[genreHomeBannerItems.size - 1], genreHomeBannerItems.size - 1, genreHomeBannerItems.size)
            view = bannerFlipItemView[1]
            view.genreHomeBannerBind(genreHomeBannerItems[0], 0, genreHomeBannerItems.size)
            view = bannerFlipItemView[2]
            view.genreHomeBannerBind(genreHomeBannerItems[1], 1, genreHomeBannerItems.size)

            genreBannerPager.setCurrentItem(firstPosition, false)

            // Overwrites the flip child at currentIndex with the item at realPosition; on a first
            // bind both are 0, so child 0 then shows item 0.
            setViewFlipperData(currentIndex, realPosition, adapter.getGenreHomeBannerItemList()[realPosition])

            // Unregisters the previous callback, so a rebind does not make each page change rotate
            // the flipper twice.
            pageChangeCallback?.let { genreBannerPager.unregisterOnPageChangeCallback(it) }
            val callback = object: ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val size = adapter.getRealGenreHomeBannerSize()
                    BPLogManager.i(tag, "genre banner first position $firstPosition")
                    BPLogManager.i(tag, "genre banner first real position ${firstPosition % size}")
                    BPLogManager.i(tag, "genre banner position : $position")
                    BPLogManager.i(tag, "genre banner size : $size")
                    // Maps the absolute page to an item index, for example 50003 % 5 = 3.
                    realPosition = position % size
                    BPLogManager.i(tag, "real position : $realPosition")

                    if(isLeftDirection){
                        // Moving back decrements currentIndex and wraps from 0 to 2, then writes
                        // the selected item into that child after showPrevious.
                        if (currentIndex > 0) {
                            currentIndex--
                        }else{
                            currentIndex = viewFlipChildCount - 1
                        }
                        viewFlipper.showPrevious()
                        setViewFlipperData(currentIndex, realPosition, adapter.getGenreHomeBannerItemList()[realPosition])

                    }else {
                        // Moving forward increments currentIndex and wraps from 2 to 0, keeping it
                        // in step with showNext.
                        if (currentIndex < viewFlipper.childCount - 1){
                            currentIndex ++
                        }else{
                            currentIndex = 0
                        }
                        viewFlipper.showNext()
                        setViewFlipperData(currentIndex, realPosition, adapter.getGenreHomeBannerItemList()[realPosition])
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Cancels the timer during a drag or settle and restarts it at idle, so after
                    // each manual move the next auto slide comes after the full initial delay.
                    if(state == ViewPager2.SCROLL_STATE_IDLE){
                        startAutoSlide()
                    }else{
                        stopAutoSlide()
                    }
                }
            }
            pageChangeCallback = callback
            genreBannerPager.registerOnPageChangeCallback(callback)
        }else{
            // For a single banner, the flipper is rebuilt with one view and no page callback is
            // registered, so it never rotates.
            viewFlipper.removeAllViews()
            val view = SectionGenreHomeBannerFlipItemView(context)
            view.genreHomeBannerBind(genreHomeBannerItems[0], 0, totalSize = genreHomeBannerItems.size)
            viewFlipper.addView(view)
        }
    }

    fun clear() {
        stopAutoSlide()
    }

    private var timer : Timer? = null

    fun startAutoSlide() {
        // Cancels any running timer first, so only one timer schedules slides; a cancelled Timer
        // cannot be reused, so a new one is created.
        stopAutoSlide()
        if(timer == null) {
            timer = Timer()
        }
        // First slide after 4 seconds, then one every 5 seconds.
        timer?.scheduleAtFixedRate(SliderTimer(), 4000, 5000)
    }

    fun stopAutoSlide() {
        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
    }

    @Suppress("LogNotTimber")
    inner class SliderTimer : TimerTask() {
        private val moveMargin = 60
        private val tabletMoveMargin = 350

        override fun run() {
            // Runs on the Timer's thread. It skips the slide once the activity is finishing, and
            // otherwise hands the page change to the UI thread.
            if(!activity.isFinishing) {
                activity.runOnUiThread {
                    genreBannerPager.adapter?.let {
                        genreBannerPager.post(Runnable {
                            var c = genreBannerPager.currentItem
                            c++

                            if(c > Int.MAX_VALUE - bannerItems.size){
                                c = firstPosition
                                genreBannerPager.setCurrentItem(c, false)
                            }

                            genreBannerPager.setCurrentItem(c, false)
                        })
                    }
                }
            }
        }
    }
}
