/*
 * Drives the home screen's main carousel banner: it parses a JSON section into banner items, feeds
 * them to a horizontally scrolling ViewPager2 and mirrors each selected page onto a blurred
 * background pager and a dot indicator. The pager starts at a large multiple of the item count, so
 * the current position modulo the real item count gives the banner index. A java.util.Timer runs
 * the auto-slide in the background and hands each step to the UI thread. A scroll-state callback
 * keeps that timer running only while the pager is idle, so initView should run before
 * mainBannerBind, and clear stops sliding.
 */
package kr.co.dalvatix.webnovel.ui.component.section.banner.main

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.Timer
import java.util.TimerTask
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.item.BannerItemData
import kr.co.dalvatix.webnovel.data.result.section.banner.SectionBannerData
import kr.co.dalvatix.webnovel.databinding.LayoutSectionMainBannerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.CircleAnimIndicatorView
import kr.co.dalvatix.webnovel.ui.component.section.banner.main.bg.CarouselBannerBGPager
import kr.co.dalvatix.webnovel.ui.main.home.model.HomeViewModel
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.setCurrentItemWithDuration

class SectionMainBannerViewHolder (val viewBinding : LayoutSectionMainBannerBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    private val tag = javaClass.simpleName

    private val context : Context = viewBinding.root.context

    /**
     * The cast throws if the view was inflated with a non-Activity context; the activity is needed
     * for isFinishing and runOnUiThread in the timer task.
     */
    private val activity : Activity = context as Activity

    internal val bannerBG : CarouselBannerBGPager = viewBinding.bannerBg

    private val bannerViewPager2 : ViewPager2 = viewBinding.bannerViewPager2

    internal val bannerIndicator : CircleAnimIndicatorView = viewBinding.bannerIndicator

    private var timer : Timer? = null

    private var firstPosition: Int = 0

    /**
     * Read as dp and converted to px in initView.
     */
    private var pagerTransMargin : Int = 3         // 배너 좌우 간격 마진

    private var pagerTabletTransMargin : Int = 15

    /**
     * Scale applied to a page one full position away from the centre.
     */
    private var pagerHeightRatio : Float = 0.8f    // 배너 높이 비율

    private var indicatorMargin : Int = 2

    private var itemList : ArrayList<String> = ArrayList()

    private var bannerItemList : ArrayList<BannerItemData> = ArrayList()

    /**
     * Sets up the pager's look once; mainBannerBind does not repeat any of this.
     */
    fun initView() {
        val pagerlp = bannerViewPager2.layoutParams as ConstraintLayout.LayoutParams
        pagerlp.topMargin = BPViewUtil.getFullSizeScreenTopMargin(context)
        bannerViewPager2.layoutParams = pagerlp
        bannerViewPager2.clipToPadding = false
        // With clipping off and three offscreen pages kept, neighbouring banners stay drawn at the
        // sides of the centred one.
        bannerViewPager2.clipChildren = false
        bannerViewPager2.offscreenPageLimit = 3
        // The first child of a ViewPager2 is its internal RecyclerView, so this removes the edge
        // glow when scrolling hits the end.
        bannerViewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        var marginPx =  pagerTransMargin

        // 태블릿인 경우,  더 넓게 표시
        if(BPUtil.isTablet(context)) {
            marginPx = pagerTabletTransMargin
        }

        val pageTransformer = CompositePageTransformer().apply {
            // 가로 마진
            addTransformer(MarginPageTransformer(BPViewUtil.getDpToPx(context, marginPx)))

            // 아이템 세로 확대 zoom 효과
            addTransformer { page, position ->
                val r = 1-Math.abs(position)
                // Example: centred page (position 0) gets 0.8 + 1 × 0.2 = 1.0, half off-centre
                // gets 0.9, one page away gets 0.8; at position 2, r is −1, giving 0.6.
                page.scaleY = pagerHeightRatio + r * (1 - pagerHeightRatio)
            }
        }

        bannerViewPager2.setPageTransformer(pageTransformer)
        bannerIndicator.setItemMargin(BPViewUtil.getDpToPx(context, indicatorMargin))
    }

    /**
     * Any exception while parsing or binding is caught below and hides the whole section; an empty
     * list leaves it visible but clears the toolbar flag.
     */
    fun mainBannerBind(viewModel : ViewModel, jsonObject: JsonObject) {
        try {
            viewBinding.root.visibility = View.VISIBLE
            val result = GsonBuilder()
                .create().fromJson(jsonObject, SectionBannerData::class.java)

            val dataList = result.data

            if(dataList.size > 0) {
                // Starting far into the list leaves room to swipe backwards; with 3 banners,
                // firstPosition is 30000 and 30000 % 3 = 0, so the first banner is shown.
                firstPosition = dataList.size * 10000
                BPLogManager.i(tag, "main banner real first position : ${(firstPosition % dataList.size)}")
                bannerItemList = dataList
                bannerBG.setBGItems(dataList)

                /** adapter 생성 */
                val adapter = CarouselBannerAdapter().apply {
                    setBannerData(dataList)                      // 배너 데이터 세팅
                }

                try {
                    bannerViewPager2.adapter = adapter
                    // Posted so the jump runs after the new adapter is attached; if the adapter
                    // reports no more than firstPosition items, the pager starts at page 0.
                    bannerViewPager2.post(Runnable {
                        if(adapter.itemCount > firstPosition) {
                            try {
                                BPLogManager.i(tag, "first position : $firstPosition")
                                bannerViewPager2.setCurrentItem(firstPosition, false)
                            } catch (e : IllegalStateException) {
                            }
                        } else {
                            bannerViewPager2.setCurrentItem(0, false)
                        }
                    })
                } catch(e :Exception) {}

                // 페이지 변경 시 배경, indicator 동기화 및 자동 슬라이드 제어
                bannerViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // indicator & thumbnail 설정을 위한 처리
                        if(adapter.realItemSize > 0) {
                            // Maps the virtual position back to a banner index; e.g. with 3
                            // banners, position 30004 gives 1, which selects the second background
                            // and dot.
                            val index = position % adapter.realItemSize
                            bannerBG.setCurrentItem(index)
                            bannerIndicator.selectDot(index)
                        }

                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        when(state) {
                            // Sliding restarts only once the pager has come to rest, so a user
                            // swipe or a programmatic move is never interrupted by the timer.
                            ViewPager2.SCROLL_STATE_IDLE -> {   // 멈춰 있을 때
                                startAutoSlide()
                            }
                            else -> {   // 드래그 중이거나 settling 상태일 때
                                // stop timer
                                stopAutoSlide()
                            }
                        }
                        super.onPageScrollStateChanged(state)
                    }
                })

                // indicator 생성 (main banner 인 경우)
                if(bannerIndicator.childCount < 1) {
                    bannerIndicator.apply {
                        removeAllViews()
                        createDotPanel(dataList.size,
                            R.drawable.ic_indicator_def,
                            R.drawable.ic_indicator_selected,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }

                if(viewModel is HomeViewModel) {
                    viewModel.statusChangeToolbar = true
                }
            } else {
                if(viewModel is HomeViewModel) {
                    viewModel.statusChangeToolbar = false
                }
            }
        } catch (e : Exception) {
            BPLogManager.e(tag, "main banner bind error : ${e.message}")
            viewBinding.root.visibility = View.GONE
        }
    }

    fun clear() {
        stopAutoSlide()
    }

    /**
     * Stops any existing timer first so only one task is scheduled; a cancelled Timer cannot
     * accept new tasks, which is why stopAutoSlide nulls it and a new one is made here.
     */
    fun startAutoSlide() {
        stopAutoSlide()

        if(timer == null) {
            timer = Timer()
        }
        // First slide after 4 seconds, then one every 5 seconds, on the timer's background thread.
        timer!!.scheduleAtFixedRate(SliderTimer(), 4000, 5000)
    }

    fun stopAutoSlide() {
        timer?.apply {
            cancel()
            purge()
            timer = null
        }
    }

    /**
     * Runs on the Timer thread, so every pager access is moved onto the UI thread and then posted
     * to the pager.
     */
    inner class SliderTimer : TimerTask() {
        private val moveMargin = 60                 // 좌 우, 마진 값 입력
        private val tabletMoveMargin = 350          // 태블릿 화면에서 좌, 우 마진 값

        override fun run() {
            if(!activity.isFinishing) {
                activity.runOnUiThread {
                    if(bannerViewPager2.adapter != null) {
                        bannerViewPager2.post(Runnable {
                            // Moves one page forward from wherever the pager currently is.
                            val currentPageNum = bannerViewPager2.currentItem + 1
                            if (currentPageNum > Int.MAX_VALUE - 1) {
                                // 마지막 페이지 도달시, 시작 위치로 이동
                                bannerViewPager2.setCurrentItem(firstPosition, false)
                            } else {
                                    /*
                                    margin 값에 따라 발생될 duration 값을 계산하여 부드러운 motion을 만들기 위함.
                                    viewPager 전체 사이즈에서 margin 값을 뺀 나머지를
                                    duration 값으로 입력해주면, 발생되는 위화감이 적음
                                    */
                                val tmpMoveMargin =
                                    if (BPUtil.isTablet(context) == true) {
                                        tabletMoveMargin
                                    } else {
                                        moveMargin
                                    }

                                // Example: on a phone, if the helpers convert at density 3, a 1080
                                // px wide pager gives pxMargin 180 and durationDp 900 / 3 = 300.
                                val pxMargin = BPViewUtil.getDpToPx(context, tmpMoveMargin)
                                val durationDp = BPViewUtil.getPxToDp(
                                    context,
                                    bannerViewPager2.width - pxMargin
                                )

                                // The same width minus margin is passed both as the duration value
                                // and as the pixel distance for the animated move.
                                bannerViewPager2.setCurrentItemWithDuration(
                                    currentPageNum,
                                    durationDp,
                                    AccelerateDecelerateInterpolator(),
                                    bannerViewPager2.width - pxMargin
                                )
                            }
                        })
                    }
                }
            }
        }
    }
}
