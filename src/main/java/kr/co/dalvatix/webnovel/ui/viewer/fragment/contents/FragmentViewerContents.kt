/*
 * Shows one content body either as a vertical RecyclerView list or as a horizontal ViewPager2 of
 * pages, and reports reading progress to the activity-scoped ViewerViewModel. onCreateView reads
 * the newInstance arguments and hands them to FCVViewModel. It then wires the views and listeners,
 * asks the view model to load data, and observes the LiveData that decides which of the two views
 * is visible and fills its adapter. When contentsType is 1, positions and loadIndex are pixel
 * offsets into a tall first child rather than item positions. Public setters change BPViewerDefine
 * settings and trigger a refresh through the same LiveData.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.ArrayList
import kotlin.math.max
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData
import kr.co.dalvatix.webnovel.databinding.FragmentContentsViewerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.component.ViewerNestedHostListener
import kr.co.dalvatix.webnovel.ui.component.ViewerNestedScrollableHost
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.ui.contents.viewer.adapter.ViewerScrollAdapter
import kr.co.dalvatix.webnovel.ui.contents.viewer.adapter.ViewerSlideAdapter
import kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model.FCVModel
import kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model.FCVViewModel
import kr.co.dalvatix.webnovel.ui.viewer.model.ViewerViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil

class FragmentViewerContents : Fragment() {
    private val tag = javaClass.simpleName

    private val activityViewModel: ViewerViewModel by activityViewModels()
    private val viewModel: FCVViewModel by viewModels()

    private var _binding: FragmentContentsViewerBinding? = null
    /**
     * Valid only between the inflate in onCreateView and the end of the view; accessing it while
     * _binding is null throws.
     */
    private val viewBinding get() = _binding!!

    /**
     * Filled in onCreate, which runs before onCreateView.
     */
    private lateinit var metrics: DisplayMetrics

    private lateinit var dataModel: FCVModel

    private var nestedScrollHost: ViewerNestedScrollableHost? = null
    private var nestedSlideHost: ViewerNestedScrollableHost? = null

    private var recyclerView: RecyclerView? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var recyclerViewAdapter: ViewerScrollAdapter? = null

    private var viewPager: ViewPager2? = null
    private var viewPagerAdapter: ViewerSlideAdapter? = null

    private var isDirectionRTLMode: Boolean = false
    private var isFirstView: Boolean = false
    private var isAutoPlaying: Boolean = false

    /**
     * Holds an item position for text lists, a pixel offset when contentsType is 1, and an adapter
     * item index in slide mode (see getCurrentIndex).
     */
    private var loadIndex: Int = 0
    private var contentsType: Int = 0
    private var viewerMode: Int = 0
    private var bid: Int = 0

    private lateinit var layoutSlideCheck: RelativeLayout
    private lateinit var textViewSlideCheck: TextView
    private lateinit var textViewSlideSingle: TextView
    private lateinit var textViewSlideMulti: TextView
    private lateinit var emptyDataView: RecyclerViewEmptyDataView

    /**
     * Must be set through setViewerContentsData before the view is created when this is not the
     * first view; otherwise setViewerData shows the empty view.
     */
    private var contentsViewerData: ArrayList<ViewerRawData>? = null

    /**
     * While true, onScrolled stops pushing positions to the seek bar, so a seek bar drag is not
     * overwritten by scroll callbacks.
     */
    private var isSeekBarTouch: Boolean = false

    companion object {
        /**
         * The Bundle keys written here must match the keys read back at the top of onCreateView.
         */
        fun newInstance(contentsType: Int,  mode: Int, index: Int, layoutDirection: Boolean, isFirstView: Boolean, bid: Int) : FragmentViewerContents {
            val args = Bundle()
            args.putInt("c_type", contentsType)
            args.putInt("mode", mode)
            args.putInt("load_index", index)
            args.putBoolean("layout_direction", layoutDirection)
            args.putBoolean("first_view", isFirstView)
            args.putInt("bid", bid)
            val fragment = FragmentViewerContents()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters: the view model needs its data model and member data before initView, whose
     * adapter setup dereferences getMemberData() with !!. Observers are registered last on
     * viewLifecycleOwner, so they are tied to this view's lifetime.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.run{
            contentsType = getInt("c_type")
            viewerMode = getInt("mode")
            loadIndex = getInt("load_index")
            isDirectionRTLMode = getBoolean("layout_direction")
            isFirstView = getBoolean("first_view")
            bid = getInt("bid")
        }
        
        BPLogManager.i(tag,  "viewer contents type : ${contentsType}")
        BPLogManager.i(tag,  "viewer mode : ${viewerMode}")
        BPLogManager.i(tag,  "viewer load index : ${loadIndex}")
        BPLogManager.i(tag,  "viewer direction : ${isDirectionRTLMode}")
        BPLogManager.i(tag, "viewer is first view : ${isFirstView}")
        BPLogManager.i(tag, "viewer first view bid : ${bid}")

        _binding = FragmentContentsViewerBinding.inflate(layoutInflater, container, false)

        // A new FCVModel is built on every view creation and replaces the one the view model held.
        dataModel = FCVModel(requireContext())
        viewModel.setDataModel(dataModel)
        viewModel.setMemberData(contentsType, viewerMode, loadIndex, isDirectionRTLMode, isFirstView, bid)

        initView()
        initViewFunction()
        setViewerData()
        receiveViewModel()

        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        metrics = resources.displayMetrics
    }

    /**
     * Only stores the reference; it is read later by setViewerData, on view creation or when
     * setViewerMode runs.
     */
    fun setViewerContentsData(viewerContentsData: ArrayList<ViewerRawData>) {
        contentsViewerData = viewerContentsData
    }

    private fun initView() {
        _binding?.run {
            this@FragmentViewerContents.nestedScrollHost = nestedScrollHost
            recyclerView = fragmentRecyclerView
            // Fixed size lets adapter updates skip re-measuring the RecyclerView itself.
            recyclerView?.setHasFixedSize(true)
            linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView?.layoutManager = linearLayoutManager

            // Adds 100 dp through setFirstOffset and 350 dp through setLastBeforeOffset, both
            // converted to pixels for the current screen.
            val decoration = RecyclerViewDecoration(0, 0, 0)
            decoration.setFirstOffset(BPViewUtil.getDpToPx(requireContext(), 100))
            decoration.setLastBeforeOffset(BPViewUtil.getDpToPx(requireContext(), 350))
            recyclerView?.addItemDecoration(decoration)

            // Starts with an empty list; the scrollViewerDataSetting observer fills it through
            // updateList.
            recyclerViewAdapter = ViewerScrollAdapter(viewModel.getMemberData()!!.contentsType, arrayListOf())
            recyclerView?.adapter = recyclerViewAdapter

            nestedSlideHost = nestedViewPagerHost
            viewPager = viewerViewPager
            // Keeps one page on each side of the current page alive.
            viewPager?.offscreenPageLimit = 1
            viewPager?.isNestedScrollingEnabled = true
            viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // In RTL the pager's swipe direction is mirrored, so the next page comes from the
            // left.
            if(isDirectionRTLMode) viewPager?.layoutDirection = View.LAYOUT_DIRECTION_RTL
            else viewPager?.layoutDirection = View.LAYOUT_DIRECTION_LTR

            this@FragmentViewerContents.layoutSlideCheck = layoutSlideCheck
            this@FragmentViewerContents.textViewSlideCheck = textViewSlideCheck
            this@FragmentViewerContents.textViewSlideSingle = textViewSlideSingle
            this@FragmentViewerContents.textViewSlideMulti = textViewSlideMulti
            // Needs the lateinit text views assigned just above, or it throws.
            setSlideCheckLayout()

            emptyDataView = viewEmpty
            emptyDataView.setTopAndBottomMargin(BPViewUtil.getDpToPx(requireContext(), 88))
            emptyDataView.setEmptyText(getString(R.string.txt_contents_home_empty_data))
        }
    }

    /**
     * Attaches tap, scroll and page-change handlers that translate user movement into seek bar,
     * control box and page-turn calls on the activity view model.
     */
    private fun initViewFunction() {
        nestedScrollHost?.apply {
            setViewerNestedScrollHostListener(object : ViewerNestedHostListener {
                override fun onClickEvent() {
                    // A tap anywhere on the scroll host toggles the viewer control box.
                    activityViewModel.setChangeViewerControlBox(true)
                }

                override fun onMoveEvent() {
                }
            })
        }

        // Largest scroll range reported to the seek bar so far
        var tempHeight = 0
        // For contentsType 1, the scroll range grows as the content lays out. Each larger value
        // raises the seek bar maximum, and the first positive value that is not larger removes the
        // listener. Example: ranges 0, 1200, 3400, 3400 set the maximum to 1200, then 3400, then
        // stop listening. onScrolled keeps raising the maximum after that.
        recyclerView?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Captured here because inside the run block below, this refers to the member
                    // data.
                    val listener = this
                    viewModel.getMemberData()?.run {
                        if(contentsType == 1) {
                            var height = getScrollRange(recyclerView!!)
                            BPLogManager.i(this@FragmentViewerContents.tag, "max height size : $height")
                            if(height > 0) {
                                if(tempHeight < height) {
                                    tempHeight = height
                                    activityViewModel.setSeekBarMaxSize(height)
                                }
                                else recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
                            }
                        }
                    }
                }
            })
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Any exception, including a NullPointerException from the !! calls, is caught and
                // ignored so scrolling keeps working.
                try {
                    when(newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Webtoon content is at the end when the pixel offset reaches the
                            // scroll range. Text is at the end when the last visible position
                            // reaches the final index; with 40 items, position 39 counts.
                            val isLastView = if(viewModel.getMemberData()?.contentsType == 1) {
                                getToonScrollY(recyclerView) >= getScrollRange(recyclerView)
                            }
                            else {
                                linearLayoutManager?.findLastVisibleItemPosition()!! >= recyclerViewAdapter?.getItemCount()!! - 1
                            }

                            // At the bottom with auto viewing on, the first idle stop starts auto
                            // play and locks user input. The next idle stop at the bottom, or any
                            // stop with auto viewing off, unlocks input and asks the activity to
                            // move forward one page.
                            if (!recyclerView.canScrollVertically(1) && isLastView) {
                                if (BPViewerDefine.isViewerAuto(requireContext()) && !isAutoPlaying) {
                                    isAutoPlaying = true
                                    activityViewModel.setIsUserInputEnable(false)
                                } else {
                                    isAutoPlaying = false
                                    activityViewModel.setIsUserInputEnable(true)
                                    activityViewModel.setMoveViewerPage(1)
                                }
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Starting a drag hides the control box so it does not cover the
                            // content.
                            activityViewModel.hideViewerControlBox()
                        }
                    }
                }
                catch (exception: Exception) {
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Text lists report the last fully visible item position. Webtoon content first
                // raises the seek bar maximum if the range grew, then reports the pixel offset.
                viewModel.getMemberData()?.run {
                    if(!isSeekBarTouch) {
                        if(contentsType != 1) activityViewModel.setCurrentSeekbarPosition(linearLayoutManager?.findLastCompletelyVisibleItemPosition())
                        else {
                            val height = getScrollRange(recyclerView)
                            if (height > 0 && tempHeight < height) {
                                BPLogManager.i(tag, "max height size : ${height}")
                                tempHeight = height
                                activityViewModel.setSeekBarMaxSize(height)
                            }

                            getToonScrollY(recyclerView).run {
                                activityViewModel.setCurrentSeekbarPosition(this)
                            }
                        }
                    }

                    // At the very top the position is forced to 0 even while the seek bar is being
                    // touched.
                    if(!recyclerView.canScrollVertically(-1)) activityViewModel.setCurrentSeekbarPosition(0)
                }
            }
        })

        nestedSlideHost?.apply {
            setViewerNestedScrollHostListener(object : ViewerNestedHostListener {
                override fun onClickEvent() {
                    // Same tap-to-toggle behavior for the pager host.
                    activityViewModel.setChangeViewerControlBox(true)
                }

                override fun onMoveEvent() {
                }
            })
        }

        viewPager?.apply {
            // Shared with the callback below to remember the previous scroll state, so the end is
            // detected only when a drag settles.
            var currentState = ViewPager2.SCROLL_STATE_IDLE

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                private var curPosition = 0

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    curPosition = position
                    // The seek bar tracks the pager's position directly.
                    activityViewModel.setCurrentSeekbarPosition(curPosition)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    try {
                        viewPagerAdapter?.run {
                            // Triggers only when a drag settles on the last page, e.g. page 9 of
                            // 10, and not on programmatic moves or on earlier pages.
                            if((currentState == ViewPager2.SCROLL_STATE_DRAGGING) && (state == ViewPager2.SCROLL_STATE_IDLE) && (curPosition >= getItemCount() - 1)) {
                                BPLogManager.i(this@FragmentViewerContents.tag, "view pager last")
                                // Toggles auto play the same way as the list does, but it never
                                // requests a page move here.
                                if(BPViewerDefine.isViewerAuto(requireContext()) && !isAutoPlaying) {
                                    isAutoPlaying = true
                                    activityViewModel.setIsUserInputEnable(false)
                                }
                                else {
                                    isAutoPlaying = false
                                    activityViewModel.setIsUserInputEnable(true)
                                }
                            }

                            // Updated only while an adapter exists, so before the first slide data
                            // arrives the previous state stays IDLE.
                            currentState = state
                        }

                        // Every pager state change hides the control box.
                        activityViewModel.hideViewerControlBox()
                    }
                    catch (exception: Exception) {
                    }
                }
            })
        }
    }

    /**
     * On a first view the view model loads its own data. Otherwise it receives the data set
     * through setViewerContentsData, and if none was given, the activity shows its empty view.
     */
    private fun setViewerData() {
        viewModel.getMemberData()?.run {
            if(firstView) {
                viewModel.setFirstViewerData()
            }
            else {
                contentsViewerData?.run {
                    viewModel.setContentsViewerRawData(this)
                } ?: run {
                    activityViewModel.showEmptyView(true)
                }
            }
        }
    }

    /**
     * Five observers switch between the list and the pager, refill adapters, re-apply text styling
     * and toggle the empty view. Each failure path hides both views and asks the activity to show
     * its empty view.
     */
    private fun receiveViewModel() {
        viewModel.scrollViewerDataSetting.observe(viewLifecycleOwner) {
            BPLogManager.i(tag, "scroll viewer data setting")

            var result = true
            viewModel.getMemberData()?.run {
                if (it != null) {
                    viewPager?.visibility = View.GONE
                    recyclerView?.visibility = View.VISIBLE

                    recyclerViewAdapter?.updateList(it)
                    setViewerThemeColor()

                    if(contentsType != 1) {
                        // Text lists jump to the item at loadIndex and set the seek bar maximum to
                        // the last index; 120 items give 119.
                        linearLayoutManager?.scrollToPositionWithOffset(loadIndex, 0)
                        setOptionPadding()
                        activityViewModel.setChangeSeekBarValue(it.size - 1)
                    }
                    else {
                        val manager = linearLayoutManager
                        // Webtoon content scrolls position 0 up by loadIndex pixels, so loadIndex
                        // 2500 puts the first item's top at -2500.
                        if (manager != null) manager.scrollToPositionWithOffset(0, -this@FragmentViewerContents.loadIndex)
                        else result = false
                    }
                }
                else result = false
            } ?: run {
                result = false
            }

            if(!result) {
                viewPager?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                activityViewModel.showEmptyView(true)
            }
        }

        viewModel.slideViewerDataSetting.observe(viewLifecycleOwner) {
            BPLogManager.i(tag, "slide viewer data setting")

            var result = true
            viewModel.getMemberData()?.run {
                if(it != null) {
                    viewPager?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.GONE

                    // Slide data only switches visibility and styling here; the pager adapter
                    // itself is filled by the notifySlideAdapter observer.
                    setViewerThemeColor()
                    setSlideCheckLayout()

                    // Posted with a 10 ms delay so the check runs on a later message loop pass,
                    // after the style just applied by setSlideCheckLayout.
                    textViewSlideSingle.postDelayed({
                        viewModel.checkTextLineSpacing(textViewSlideCheck, textViewSlideSingle, textViewSlideMulti, 0)
                    }, 10)
                }
                else result = false
            } ?: run {
                result = false
            }

            if(!result) {
                viewPager?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
                activityViewModel.showEmptyView(true)
            }
        }

        // Resets auto play on every refresh. List mode redraws all rows with the current settings;
        // slide mode restyles the check text views and runs the line spacing check again.
        viewModel.notifyViewerAdapter.observe(viewLifecycleOwner) {
            if(it) {
                viewModel.getMemberData()?.run {
                    isAutoPlaying = false

                    if(viewerMode == 0) {
                        recyclerViewAdapter?.notifyDataSetChanged()
                    } else {
                        setSlideCheckLayout()

                        textViewSlideSingle.postDelayed({
                            viewModel.checkTextLineSpacing(textViewSlideCheck, textViewSlideSingle, textViewSlideMulti, 0)
                        }, 10)
                    }
                }
            }
        }

        // The first emission creates and attaches the pager adapter; later emissions reuse it
        // through updateList. Both paths set the seek bar maximum to size - 1.
        viewModel.notifySlideAdapter.observe(viewLifecycleOwner) {
            it?.let {
                viewPagerAdapter?.run {
                    updateList(it)
                    activityViewModel.setChangeSeekBarValue(it.size - 1)
                } ?: run {
                    viewPagerAdapter = ViewerSlideAdapter(viewModel.getMemberData()?.contentsType ?: 0, it)
                    viewPager?.adapter = viewPagerAdapter
                    viewPagerAdapter?.notifyDataSetChanged()

                    activityViewModel.setChangeSeekBarValue(it.size - 1)
                }
            }
        }

        // Hiding the empty view does not make the list or pager visible again; the data observers
        // do that.
        viewModel.showEmptyView.observe(viewLifecycleOwner) {
            if(it) {
                emptyDataView.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
                viewPager?.visibility = View.GONE
            }
            else {
                emptyDataView.visibility = View.GONE
            }
        }
    }

    /**
     * Persists the font, then requests a refresh that returns through the notifyViewerAdapter
     * observer.
     */
    fun setFontType(type: Int) {
        BPViewerDefine.setViewerTextFont(requireContext(), type)
        viewModel.notifyViewerAdapterDataSetChanged()
    }

    fun setFontSize(size: Int) {
        BPViewerDefine.setViewerFontSize(requireContext(), size)
        viewModel.notifyViewerAdapterDataSetChanged()
    }

    fun setTextSpacing(spacing: Int) {
        BPViewerDefine.setViewerTextSpacing(requireContext(), spacing)
        viewModel.notifyViewerAdapterDataSetChanged()
    }

    /**
     * Persists the padding ratio and re-applies it, which also triggers an adapter refresh.
     */
    fun setPaddingSize(padding: Int) {
        BPViewerDefine.setViewerPadding(requireContext(), padding)
        setOptionPadding()
    }

    /**
     * Persists the mode, updates the member data, then reloads, so the view model emits on the
     * LiveData for the new mode.
     */
    fun setViewerMode(mode: Int) {
        BPViewerDefine.setViewerMode(requireContext(), mode)
        viewModel.getMemberData()?.run {
            viewerMode = mode
        }

        setSlideCheckLayout()
        setViewerData()
    }

    /**
     * Stores the current reading position in loadIndex: a pixel offset for webtoon lists, an item
     * position for text lists, and the adapter item index for the pager.
     */
    private fun getCurrentIndex() {
        viewModel.getMemberData()?.run {
            if(viewerMode == 0) {
                if(contentsType == 1) {
                    this@FragmentViewerContents.loadIndex = getToonScrollY(recyclerView)
                }
                else {
                    try {
                        // This initial guess is overwritten by findFirstVisibleItemPosition
                        // whenever the layout manager exists.
                        var index = if(recyclerView?.getChildAt(0)?.top == 0) 0 else 1

                        linearLayoutManager?.let {
                            index = it.findFirstVisibleItemPosition()
                        }

                        // Move to the first visible item whose text is not blank
                        linearLayoutManager?.findLastVisibleItemPosition()!!.let { lastVisibleItemPosition ->
                            for(current in index .. lastVisibleItemPosition) {
                                // Moves forward to the first visible item with non-blank text. If
                                // items 10 and 11 are blank and 12 has text, the index becomes 12;
                                // if all visible items are blank, it stays at the first visible
                                // one.
                                if (viewModel.getContentsViewerData() != null && viewModel.getContentsViewerData()!!.size > 0) {
                                    val text = viewModel.getContentsViewerData()!!.get(current).data.trim()

                                    if (text.length > 0) {
                                        index = current
                                        break
                                    }
                                }

                                if(current == lastVisibleItemPosition) break
                            }
                        }

                        loadIndex = index
                        BPLogManager.i(tag, "${linearLayoutManager?.findFirstVisibleItemPosition()} SCROLL")
                    }
                    catch (exception: Exception) {
                        BPLogManager.e(tag, "${exception.message} SCROLL")
                    }
                }
            }
            else {
                var index = 0
                viewPager?.let {
                    val currentIndex = it.currentItem
                    // The adapter maps the pager page to an item index; with no adapter the index
                    // is 0.
                    index = viewPagerAdapter?.getItemIndex(currentIndex) ?: 0
                }
                loadIndex = index
            }
        }
    }

    private fun setViewerThemeColor() {
        viewModel.getMemberData()?.run {
            // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
            // color; mode 1 uses the webtoon theme instead.
            var theme = Color.parseColor(BPViewerDefine.getViewerThemeColor(requireContext()))
            if(viewerMode == 1) {
                theme = Color.parseColor(BPViewerDefine.getViewerWebToonThemeColor(requireContext()))
            }

            recyclerView?.setBackgroundColor(theme)
            viewPager?.setBackgroundColor(theme)
        }
    }

    private fun setOptionPadding() {
        val p = BPViewerDefine.getViewerPadding(requireContext())
        val width = BPViewUtil.getDisplayWidth(requireContext())
        // Integer math divides first, so width 1080 with p 5 gives 10 * 5 = 50 px per side, and
        // 1085 also gives 50.
        val padding = (width / 100) * p

        recyclerView?.setPadding(padding,0,padding, 0)
        layoutSlideCheck.setPadding(padding,0,padding, 0)

        // Padding changes the line width, so rows are redrawn.
        viewModel.notifyViewerAdapterDataSetChanged()
    }

    private fun setSlideCheckLayout() {
        // Applies the current viewer text style to the two text views used to check line spacing.
        BPViewerDefine.setViewerTextViewEx(requireContext(), textViewSlideSingle)
        BPViewerDefine.setViewerTextViewEx(requireContext(), textViewSlideMulti)
    }

    /**
     * Measures only the first attached child minus the RecyclerView height, clamped at 0. A 5000
     * px child in an 1800 px view gives 3200. It reflects the full range only when that child
     * holds the whole content.
     */
    private fun getScrollRange(view: RecyclerView): Int {
        var scrollRange = 0
        if (view.childCount > 0) {
            val child = view.getChildAt(0)
            scrollRange =
                max(
                    0.0,
                    (child.height - view.height)
                        .toDouble()
                ).toInt()
        }
        return scrollRange
    }

    /**
     * Estimates the pixel offset as first visible position times the first child's height minus
     * its top, assuming equal item heights. Position 0 with top -700 gives 700; position 2, height
     * 1000, top -300 gives 2300.
     */
    private fun getToonScrollY(view: RecyclerView?): Int {
        if(view == null) return 0

        val firstChild = view.getChildAt(0) ?: return 0

        // Throws if the layout manager is null or not a LinearLayoutManager.
        val firstVisiblePosition = (view.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
        val itemHeight = firstChild.height
        val top = firstChild.top

        return (firstVisiblePosition * itemHeight) - top
    }

    /**
     * The value is an item position for text lists, a pixel offset for webtoon lists, and a page
     * index for the pager, which jumps without animation.
     */
    fun setMoveViewerPosition(value: Int) {
        viewModel.getMemberData()?.run {
            if(viewerMode == 0) {
                if(this@FragmentViewerContents.contentsType != 1) recyclerView?.scrollToPosition(value)
                else linearLayoutManager?.scrollToPositionWithOffset(0, -value)
            }
            else {
                viewPager?.setCurrentItem(value, false)
            }
        }
    }

    /**
     * Called by the seek bar owner around a drag so onScrolled does not fight the user's thumb
     * position.
     */
    fun setIsSeekBarTouch(isTouch: Boolean) {
        isSeekBarTouch = isTouch
    }
}
