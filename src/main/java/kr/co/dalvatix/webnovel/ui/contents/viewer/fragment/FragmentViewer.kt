/*
 * Displays reader content in one of two containers: a vertical RecyclerView when viewerMode is 0,
 * or a horizontal ViewPager2 of grouped pages otherwise. contentsType 1 takes the toon path and
 * other types take the novel path. Callers hand over the activity view model, the type and either
 * the raw content or a first-view request before onCreateView runs; onCreateView reads the
 * newInstance arguments, builds FragmentViewerViewModel, wires the listeners, and lets each list
 * published by arrayContentsData rebuild the active container. Scroll and page callbacks push seek
 * bar position and maximum to BPViewerViewModel, and post a next-chapter ViewerModeEvent at the
 * end when the auto option is on. loadIndex is the shared reading position: an item index for
 * novels and slides, but a pixel offset for toon scrolling, so moveLoadIndex must capture it
 * before any rebuild. EventBus delivers to viewerEvent only between onStart and onStop.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsGroupData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData
import kr.co.dalvatix.webnovel.databinding.FragmentViewerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewDecoration
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerDefine
import kr.co.dalvatix.webnovel.ui.contents.viewer.adapter.ViewerScrollAdapter
import kr.co.dalvatix.webnovel.ui.contents.viewer.adapter.ViewerSlideAdapter
import kr.co.dalvatix.webnovel.ui.contents.viewer.eventbus.ViewerModeEvent
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.model.FragmentViewerModel
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.model.FragmentViewerViewModel
import kr.co.dalvatix.webnovel.ui.contents.viewer.model.BPViewerViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

/*
 * 뷰어화면 제어  Fragment
 */
class FragmentViewer : Fragment(), ViewerUICallbackListener {

    private val tag: String = javaClass.simpleName

    /**
     * Most branches treat any value other than 0 as slide mode, but setImageOnOff and
     * moveLoadIndex only handle 1 and 2.
     */
    private var viewerMode = 0 // 0 : 스크롤, 1·2 : 슬라이드
    
    private var bid: Int = 0
    /**
     * The value 1 selects the toon path, which uses pixel-based scrolling, no margin padding and
     * the webtoon theme color; every other value follows the novel path.
     */
    private var contentsType = 0
    /**
     * When true, onCreateView requests data by bid instead of using arrayContentsViewerRawData.
     */
    private var isFirstView = false
    private var isDirectionRTLMode: Boolean = false // false 가 LTR  true rtl
    /**
     * Guards against posting the next-chapter event twice for one end-of-content hit. It is
     * cleared whenever new data arrives and whenever the end is reached again while it is set.
     */
    private var isAutoPlaying = false

    //초기 로드 인덱스
    private var loadIndex = 0
    /**
     * Last measured toon scroll range in pixels. It serves both as the seek bar maximum and as the
     * threshold for the end check in onScrollStateChanged.
     */
    private var scrollMaxSize = 0

    /**
     * Raw content set before the view exists; onCreateView pushes it to the view model only when
     * isFirstView is false.
     */
    private var arrayContentsViewerRawData: ArrayList<ViewerRawData>? = null

    //region viewer UI 컴포넌트

    private var _binding: FragmentViewerBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; getViewBinding asserts this.
     */
    private val binding: FragmentViewerBinding? get() = _binding
    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var scrollRecyclerView: RecyclerView
    private lateinit var viewPagerSlide: ViewPager2

    /**
     * These measuring views are styled by setSlideCheckLayout and handed to
     * viewerHelper.checkTextLineSpacing. The layout receives the same margin padding as the
     * content so that measurements use the same width.
     */
    private lateinit var layoutSlideCheck: RelativeLayout
    private lateinit var textViewSlideCheck: TextView
    private lateinit var textViewSlideSingle: TextView
    private lateinit var textViewSlideMulti: TextView

    private lateinit var emptyDataView: RecyclerViewEmptyDataView

    private lateinit var metrics: DisplayMetrics

    //endregion

    //region viewer logic 로직 컴포넌트

    private lateinit var viewerSlideAdapter: ViewerSlideAdapter
    private lateinit var viewerScrollAdapter: ViewerScrollAdapter
    /**
     * Built with this fragment as its ViewerUICallbackListener, so the helper can reach
     * updateSlideAdapter and viewerAdapterNotifyDataSetChanged.
     */
    private lateinit var viewerHelper: ViewerFunctionHelper

    //endregion

    //region viewer 전달 데이터

    private lateinit var viewerModel: FragmentViewerModel
    private lateinit var viewerViewModel: FragmentViewerViewModel
    /**
     * Optional; every seek bar and user-input update is skipped while it is null, so it has to be
     * set before onCreateView for the initial seek bar direction to apply.
     */
    private var activityViewModel: BPViewerViewModel? = null

    //endregion

    fun setIsFirstView(isFirst: Boolean, type: Int, bid: Int) {
        // Must run before onCreateView, which is where isFirstView and bid are read.
        this.isFirstView = isFirst
        this.contentsType = type
        this.bid = bid
    }

    fun setViewerContentsType(type: Int) {
        this.contentsType = type
    }

    fun setViewerActivityViewModel(viewModel: BPViewerViewModel) {
        this.activityViewModel = viewModel
    }

    fun setViewerContentsData(viewerContentsData: ArrayList<ViewerRawData>) {
        this.arrayContentsViewerRawData = viewerContentsData
    }

    fun setEpubViewerContentsData(viewerContentsData: ArrayList<ViewerRawData>) {
        this.arrayContentsViewerRawData = viewerContentsData
        // Needs viewerViewModel, which is assigned in onCreateView; calling this earlier throws
        // because the lateinit field is not yet initialized.
        viewerViewModel.setArrayContentsViewerRawDataList(contentsType, viewerMode, viewerContentsData)
    }

    companion object {
        /**
         * The keys written here are read back in onCreateView. Passing true for layoutDirection
         * makes the slide pager and seek bar right-to-left.
         */
        fun newInstance(mode: Int, index: Int, layoutDirection: Boolean): FragmentViewer {
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            bundle.putInt("load_index", index)
            bundle.putBoolean("layout_direction", layoutDirection)
            val fragment = FragmentViewer()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        metrics = requireContext().resources.displayMetrics
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The arguments are read on every view creation, so a recreated view starts again from
        // these values rather than from any mode or index set later.
        arguments?.let { mainArgument ->
            viewerMode = mainArgument.getInt("mode")
            loadIndex = mainArgument.getInt("load_index") //초기 로드인덱스
            isDirectionRTLMode = mainArgument.getBoolean("layout_direction")
        }

        BPLogManager.i(tag, "viewer mode : " + viewerMode)

        // The ViewModel is scoped to this fragment, but a fresh FragmentViewerModel is attached
        // each time the view is created.
        viewerViewModel = ViewModelProvider(this)[FragmentViewerViewModel::class.java]
        viewerModel = FragmentViewerModel(requireContext())
        viewerViewModel.setModel(viewerModel)

        viewerHelper = ViewerFunctionHelper(requireContext(), viewerModel, this)

        _binding = FragmentViewerBinding.inflate(layoutInflater, container, false)
        binding?.let { viewerBinding ->
            scrollRecyclerView = viewerBinding.fragmentRecyclerView
            scrollRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Nothing is reported until the activity view model has been set.
                    activityViewModel?.let { viewerViewModule ->
                        if (viewerMode == 0 && contentsType == 1) {
                            // In toon scroll mode this listener updates only the seek bar maximum.
                            // The current position is set by toonScrollSet and moveLoadIndex.
                            BPLogManager.i(tag, "on Scrolled toon viewer mode!!")
                            // Refreshed whenever the measured range is positive, and the seek bar
                            // maximum follows it.
                            val scrollRange = getScrollRange(recyclerView)
                            if (scrollRange > 0 && scrollRange != scrollMaxSize) {
                                scrollMaxSize = scrollRange
                                viewerViewModule.setMaxSeekBarSize(scrollMaxSize)
                            }
                        } else {
                            BPLogManager.i(tag, "on Scrolled novel viewer mode!!")
                            // Novels report the first visible adapter position.
                            // LinearLayoutManager returns -1 when no item is laid out.
                            viewerViewModule.setCurrentSeekBarPosition(linearLayoutManager.findFirstVisibleItemPosition())
                        }
                    }
                }
                /**
                 * 뷰어 스크롤 end에 대한 처리
                 */
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // The end check runs only once scrolling has fully stopped, not on every
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            // For toon content the pixel offset is compared with scrollMaxSize.
                            // For novels, with 40 items, a last visible position of 39 counts as
                            // the last position.
                            var isLastPosition = if (contentsType == 1) {
                                getScrollY(recyclerView) >= scrollMaxSize //toon
                            } else {
                                linearLayoutManager.findLastVisibleItemPosition() >= scrollRecyclerView.adapter!!.itemCount - 1 //novel
                            }

                            // Both conditions are needed: the list must be unable to scroll
                            // further down, and the position test must agree.
                            if (!recyclerView.canScrollVertically(1) && isLastPosition) {
                                BPLogManager.e(tag, "bottom end scroll")
                                val viewerAutoValue = BPViewerDefine.isViewerAuto(requireContext())
                                // The first idle stop at the end with auto on posts the next
                                // chapter and locks input. A later idle stop at the end, before
                                // new data resets the flag, takes the else branch, which clears
                                // the flag and unlocks input.
                                if (viewerAutoValue && !isAutoPlaying) {
                                    isAutoPlaying = true
                                    activityViewModel?.setIsUserInputEnable(false)
                                    EventBus.getDefault().post(ViewerModeEvent(ViewerModeEvent.VIEWER_NEXT_CHAPTER))
                                } else {
                                    isAutoPlaying = false
                                    activityViewModel?.let { viewerViewModel ->
                                        viewerViewModel.setIsUserInputEnable(true)
                                        viewerViewModel.setSelectViewPage(1)
                                    }
                                }
                            }
                        } catch (exception: Exception) {}
                    }
                }
            })

            // The adapter starts empty; initScrollMode fills it through updateList once data
            // arrives.
            val arrayContentsData: ArrayList<ViewerContentsData> = ArrayList()
            viewerScrollAdapter = ViewerScrollAdapter(contentsType, arrayContentsData)

            linearLayoutManager = LinearLayoutManager(requireContext())

            scrollRecyclerView.adapter = viewerScrollAdapter
            scrollRecyclerView.layoutManager = linearLayoutManager
            scrollRecyclerView.setHasFixedSize(true)

            // The offsets are converted from dp so that the spacing keeps the same physical size
            // on every screen density.
            val recyclerViewDecoration = RecyclerViewDecoration(0, 0, 0)
            recyclerViewDecoration.setFirstOffset(BPViewUtil.getDpToPx(requireContext(), 100))
            recyclerViewDecoration.setLastBeforeOffset(BPViewUtil.getDpToPx(requireContext(), 350))
            scrollRecyclerView.addItemDecoration(recyclerViewDecoration)

            activityViewModel?.setSeekBarDirection(isDirectionRTLMode)

            //region viewer slide viewer pager 관련 init
            viewPagerSlide = viewerBinding.viewerViewPager
            // initSlideMode later lowers this limit to 1 each time slide mode is built.
            viewPagerSlide.offscreenPageLimit = 2
            viewPagerSlide.isNestedScrollingEnabled = true
            // With RTL layout direction, a horizontal ViewPager2 orders its pages right-to-left.
            viewPagerSlide.layoutDirection = if(isDirectionRTLMode) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            viewPagerSlide.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPagerSlide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // These fields persist across callbacks, holding the last selected page and the
                // previous scroll state.
                private var index = 0
                private var previousState = ViewPager2.SCROLL_STATE_IDLE
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    index = position
                    BPLogManager.i(tag, "onPageSelected : " + index)
                    // The seek bar receives the page position, not the item index inside the page.
                    activityViewModel?.setCurrentSeekBarPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    try {
                        // The check fires only when a drag ends straight at idle, which happens
                        // when the pager cannot move. A swipe that changes page goes from dragging
                        // to settling to idle, so previousState is settling and the check is
                        // skipped.
                        if (previousState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_IDLE) {
                            // With an empty adapter itemCount - 1 is -1, so page 0 also counts as
                            // the last page.
                            if (index >= viewerSlideAdapter.itemCount - 1) {
                                BPLogManager.i(tag, "last slide")
                                val viewerAutoValue = BPViewerDefine.isViewerAuto(requireContext())
                                if (viewerAutoValue && !isAutoPlaying) {
                                    isAutoPlaying = true
                                    EventBus.getDefault().post(ViewerModeEvent(ViewerModeEvent.VIEWER_NEXT_CHAPTER))
                                    activityViewModel?.setIsUserInputEnable(false)
                                } else {
                                    isAutoPlaying = false
                                    activityViewModel?.setIsUserInputEnable(true)
                                }
                            }
                        }
                        // The state is stored after the check so that the next callback compares
                        // against this one.
                        previousState = state
                    } catch (exception: Exception) {}
                }
            })
            //endregion

            layoutSlideCheck = viewerBinding.layoutSlideCheck
            textViewSlideCheck = viewerBinding.textViewSlideCheck
            textViewSlideSingle = viewerBinding.textViewSlideSingle
            textViewSlideMulti = viewerBinding.textViewSlideMulti

            setSlideCheckLayout()

            //데이터 로드 시 처리
            viewerViewModel.arrayContentsData.observe(viewLifecycleOwner, Observer { viewerContentsData ->
                if (viewerMode == 0) {
                    initScrollMode(viewerContentsData)
                } else {
                    initSlideMode(viewerContentsData)
                }
                setOptionPadding()
                setBackGround()
                isAutoPlaying = false
            })

            // For a first view the data is requested by bid; only after setFirstViewData reports
            // true is the content list built for the current type and mode.
            if (isFirstView) {
                viewerViewModel.setReqFirstViewData(bid)
                viewerViewModel.getContentsFirstViewData()
                viewerViewModel.setFirstViewData.observe(viewLifecycleOwner, Observer { result ->
                    if (result) viewerViewModel.getArrayContentsData(contentsType, viewerMode)
                })
            } else {
                // If no raw data was handed over before this point, nothing is loaded here.
                arrayContentsViewerRawData?.let { viewerViewModel.setArrayContentsViewerRawDataList(contentsType, viewerMode, it) }
            }

            //빈뷰 관련 처리
            emptyDataView = viewerBinding.viewEmpty
            // The empty view's visibility simply follows isEmptyView.
            emptyDataView.setTopAndBottomMargin(BPViewUtil.getDpToPx(requireContext(), 88))
            emptyDataView.setEmptyText(getString(R.string.txt_contents_home_empty_data))
            viewerViewModel.isEmptyView.observe(viewLifecycleOwner, Observer { isEmpty ->
                emptyDataView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            })

        }

        // The binding was just assigned above, so the assertion in getViewBinding holds here.
        return getViewBinding().root
    }

    /**
     * Throws if called outside the view's lifetime, because onDestroyView clears _binding.
     */
    private fun getViewBinding(): FragmentViewerBinding {
        return binding!!
    }

    /**
     * Uses only the first child's height. For example, a 5000 px child in a 1800 px view gives
     * 3200; a shorter child, or no children at all, gives 0.
     */
    fun getScrollRange(view: RecyclerView): Int {
        var scrollRange = 0
        if (view.childCount > 0) {
            val child = view.getChildAt(0)
            scrollRange = max(0.0, (child.height - view.height).toDouble()).toInt()
        }
        return scrollRange
    }

    /**
     * Treats every item as the first visible child's height. For example, position 2 with a height
     * of 1200 and a top of -300 gives 300 + 2400 = 2700. The result is 0 when no child is
     * attached.
     */
    fun getScrollY(view: RecyclerView): Int {
        val child = view.getChildAt(0) ?: return 0
        val layoutManager = view.layoutManager as LinearLayoutManager?
        val position = layoutManager!!.findFirstVisibleItemPosition()
        val top = child.top
        BPLogManager.i(tag, "top : " + top + " : first visible position : " + position
                + " : view height : " + child.height + " ")
        return -top + position * child.height
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released; the lateinit view fields are not reset here.
        _binding = null
    }

    private fun setSlideCheckLayout() {
        // Applies the current viewer text settings to the measuring views so that line checks
        // match the rendered text.
        BPViewerDefine.setViewerTextViewEx(requireContext(), textViewSlideSingle)
        BPViewerDefine.setViewerTextViewEx(requireContext(), textViewSlideMulti)
    }

    /**
     * Jumps without animation. Failures, for example before the view exists, are ignored.
     */
    fun setFirstMove() { //처음부분으로 이동
        try {
            if (viewerMode == 0) {
                scrollRecyclerView.scrollToPosition(0)
            } else {
                viewPagerSlide.setCurrentItem(0, false)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The meaning of value depends on the mode: an item index for novel scrolling, a pixel offset
     * for toon scrolling (item 0 is placed at -value, the same measure getScrollY returns), and a
     * page index for slides.
     */
    fun setMoveScroll(value: Int) {
        try {
            if (viewerMode == 0) {
                if (contentsType != 1) {
                    scrollRecyclerView.scrollToPosition(value)
                    BPLogManager.i(tag, "BPViewerDefine.TYPE_NOVEL    $value")
                } else {
                    linearLayoutManager.scrollToPositionWithOffset(0, -value)
                    BPLogManager.i(tag, "BPViewerDefine.TYPE_TOON    $value")
                }
            } else {
                viewPagerSlide.setCurrentItem(value, false)
            }

        } catch (e: Exception) {
        }
    }

    //region Viewer Option 변경 보기 옵션 변경시 사용

    /**
     * image show hide 처리
     */
    fun setImageOnOff() {
        // Captures the reading position before the redraw, then posts VIEWER_CHANGE. Unlike
        // moveLoadIndex, the scroll branch here runs for toon content as well.
        if (viewerMode == 0) {
            try {
                //첫 항목이 완전히 보이지 않으면 다음 항목부터 내용이 있는 항목을 찾는다
                val bViewableTopItem = scrollRecyclerView.getChildAt(0)?.top ?: -1 == 0
                var newIndex =  linearLayoutManager.findFirstVisibleItemPosition() + if(bViewableTopItem) 0 else 1
                var newEndIndex = linearLayoutManager.findLastVisibleItemPosition()
                // Example: first visible is 5 with top -40, so the search starts at 6; if 6 is
                // blank, 7 has text and the last visible is 9, loadIndex becomes 7. With no
                // children the range is 0..-1, so loadIndex becomes 0.
                for (i in newIndex..newEndIndex) {
                    if (viewerViewModel.arrayContentsData.value!![i].data.trim().isNotEmpty()) {
                        newIndex = i
                        break
                    }
                    if (i == newEndIndex) break
                }
                loadIndex = newIndex
                BPLogManager.i(tag, linearLayoutManager.findFirstVisibleItemPosition().toString() + " SCROLL")
            } catch (e: Exception) {
                BPLogManager.e(tag, e.message + " SCROLL")
            }
        } else if (viewerMode == 1 || viewerMode == 2) {
            // Converts the current page into an item index through the adapter's getItemIndex.
            val pos: Int = viewerSlideAdapter.getItemIndex(viewPagerSlide.currentItem)
            BPLogManager.i(tag, pos.toString() + " : " + viewPagerSlide.currentItem + " SLIDE")
            loadIndex = viewerSlideAdapter.getItemIndex(viewPagerSlide.currentItem)
        }
        viewerAdapterNotifyDataSetChanged()
        EventBus.getDefault().post(ViewerModeEvent(ViewerModeEvent.VIEWER_CHANGE))
    }

    //endregion

    //region Viewer Option 변경 모든 Option 변경시 사용

    fun setChangeFont(value: Int) {
        // The setting is stored through BPViewerDefine, then redrawn. In toon scroll mode
        // viewerAdapterNotifyDataSetChanged does nothing.
        BPViewerDefine.setViewerTextFont(requireContext(), value)
        viewerAdapterNotifyDataSetChanged()
    }

    fun setChangeFontSize(value: Int) {
        BPViewerDefine.setViewerFontSize(requireContext(), value)
        viewerAdapterNotifyDataSetChanged()
    }

    /**
     * 글 간격 처리 함수
     */
    fun setChangeTextSpacing(value: Int) {
        // The value is stored first, the measuring views are restyled, and the spacing check runs
        // 10 ms later on the view's queue. At that moment arrayContentsData must already hold a
        // list.
        BPViewerDefine.setViewerTextSpacing(requireContext(), value)
        setSlideCheckLayout()
        textViewSlideSingle.postDelayed({
            viewerHelper.checkTextLineSpacing(requireContext(), textViewSlideCheck, textViewSlideSingle, textViewSlideMulti, contentsType, 1, viewerViewModel.arrayContentsData.value!!)
        }, 10)
    }

    fun setChangeMarginSize(value: Int) {
        BPViewerDefine.setViewerPadding(requireContext(), value)
        setOptionPadding()
    }

    /**
     * Toon content keeps no side padding. The width is divided by 100 before multiplying, so a
     * 1080 px display with a setting of 5 gives 10 * 5 = 50 px on each side. The measuring layout
     * gets the same padding.
     */
    private fun setOptionPadding() {
        if (contentsType == 1) {
            return
        }
        val paddingSize: Int = BPViewUtil.getDisplayWidth(requireContext()) / 100 * BPViewerDefine.getViewerPadding(requireContext())
        scrollRecyclerView.setPadding(paddingSize, 0, paddingSize, 0)
        layoutSlideCheck.setPadding(paddingSize, 0, paddingSize, 0)
        viewerAdapterNotifyDataSetChanged()
    }

    /**
     * The new mode is stored, the position is captured under the old mode, and the view is rebuilt
     * with that index; the Int 1 is then posted on EventBus. For novels loadIndex is an item index
     * in both modes, so it carries over directly.
     */
    fun setChangeViewerMode(value: Int) {
        BPViewerDefine.setViewerMode(requireContext(), value)
        moveLoadIndex()
        setSlideCheckLayout()
        initViewerData(value, loadIndex)
        EventBus.getDefault().post(1)
    }

    /**
     * Same order as setChangeViewerMode: capture the position under the old mode, then rebuild in
     * the new one. Toon scroll mode keeps loadIndex as a pixel offset and slide mode as an item
     * index, so a switch between them carries the first shown item instead, and scroll mode reads
     * its offset back once it is laid out.
     */
    fun setChangeToonViewerMode(value: Int) {
        moveLoadIndex()
        // Example of a slide-to-scroll switch with loadIndex 7: scrollItem becomes 7 and the
        // rebuild starts at pixel 0. Item 7 is then moved to the top, and after layout
        // moveLoadIndex converts that into a pixel loadIndex and updates the seek bar. Switching
        // between modes 1 and 2 keeps loadIndex unchanged.
        if (viewerMode == 0 && value != 0) loadIndex = linearLayoutManager.findFirstVisibleItemPosition()
        val scrollItem = if (viewerMode != 0 && value == 0) loadIndex else -1
        setSlideCheckLayout()
        initViewerData(value, if (scrollItem >= 0) 0 else loadIndex)
        if (scrollItem >= 0) {
            linearLayoutManager.scrollToPositionWithOffset(scrollItem, 0)
            scrollRecyclerView.doOnNextLayout { moveLoadIndex() }
        }
        EventBus.getDefault().post(1)
    }

    //뷰어 설정 초기화
    fun setViewerSettingInitial() {
        // Always rebuilds in scroll mode, whatever the current mode, using whichever loadIndex was
        // last captured. Failures are ignored.
        try {
            BPViewerDefine.setViewerSettingInitial(requireContext())
            initViewerData(0, loadIndex)
            setSlideCheckLayout()
        } catch (e: Exception) {
        }
    }

    /**
     * The parameters shadow the fields, so the fields are assigned first; initScrollMode and
     * initSlideMode read them. Throws if no data has been loaded yet.
     */
    private fun initViewerData(viewerMode: Int, loadIndex: Int) {
        this.loadIndex = loadIndex
        this.viewerMode = viewerMode
        if (this.viewerMode == 0) {
            initScrollMode(viewerViewModel.arrayContentsData.value!!)
        } else {
            initSlideMode(viewerViewModel.arrayContentsData.value!!)
        }
        setBackGround()
        setOptionPadding()
    }

    /**
     * Here loadIndex is a pixel offset. The seek bar is set from the last measured scrollMaxSize,
     * and item 0 is offset by -loadIndex. While activityViewModel is null, the scroll is skipped
     * as well.
     */
    private fun toonScrollSet() {
        BPLogManager.i(tag, "init scroll mode toon load index : $loadIndex")
        BPLogManager.i(tag, " load index : $loadIndex : max Y: $scrollMaxSize")
        activityViewModel?.let {
            it.setMaxSeekBarSize(scrollMaxSize)
            val currentPosition = loadIndex
            it.setCurrentSeekBarPosition(currentPosition)
            linearLayoutManager.scrollToPositionWithOffset(0, -currentPosition)
        }
    }

    //스크롤 뷰어 모드 초기화
    private fun initScrollMode(viewerContentsData: ArrayList<ViewerContentsData>) {
        // For novels the list scrolls to item loadIndex and the seek bar maximum is size - 1, so
        // 40 items give 39 and an empty list gives -1. Failures are ignored.
        BPLogManager.e(tag, "init scroll viewer")
        try {
            viewPagerSlide.visibility = View.GONE
            scrollRecyclerView.visibility = View.VISIBLE
            viewerScrollAdapter.updateList(viewerContentsData);
            if(contentsType != 1) {
                linearLayoutManager.scrollToPositionWithOffset(loadIndex, 0)
                activityViewModel?.setMaxSeekBarSize(viewerContentsData.size -1)
            } else {
                toonScrollSet()
            }

        } catch (e: Exception) { }
    }

    //슬라이드 init 데이터 update -> 데이터 그룹핑 후 연결
    private fun initSlideMode(viewerContentsData: ArrayList<ViewerContentsData>) {
        // A new adapter is built on every call from the view model's grouped data. This method
        // does not set the current page; updateSlideAdapter places the pager on loadIndex's page.
        // The spacing check is delayed 10 ms, as in setChangeTextSpacing, but passes 0 instead of
        // 1.
        BPLogManager.e(tag, "init slide viewer")
        try {
            viewPagerSlide.visibility = View.VISIBLE
            scrollRecyclerView.visibility = View.GONE
            viewPagerSlide.offscreenPageLimit = 1

            viewerSlideAdapter = ViewerSlideAdapter(contentsType, viewerViewModel.getArrayContentsGroupData())
            viewPagerSlide.adapter = viewerSlideAdapter
            viewPagerSlide.isNestedScrollingEnabled = true
            setSlideCheckLayout()

            textViewSlideSingle.postDelayed({
                viewerHelper.checkTextLineSpacing(requireContext(), textViewSlideCheck, textViewSlideSingle, textViewSlideMulti, contentsType, 0, viewerContentsData)
            }, 10)
        } catch (e: Exception) { }
    }

    //노벨인 경우 테마 변경 적용
    fun setViewerTheme(value: Int) {
        // Stores the novel theme, redraws, and repaints the background. Errors are ignored.
        try {
            BPViewerDefine.setViewerTheme(requireContext(), value)
            viewerAdapterNotifyDataSetChanged()
            setBackGround()
        } catch (e: Exception) {
        }
    }

    //웹툰인 경우
    fun setViewerToonTheme(value: Int) {
        // Stores the webtoon theme color, then redraws and repaints in the same way.
        try {
            BPViewerDefine.setViewerWebToonThemeColor(requireContext(), value)
            viewerAdapterNotifyDataSetChanged()
            setBackGround()
        } catch (e: Exception) {
        }
    }

    //테마 변경
    private fun setBackGround() {
        // Both containers always get the same color. Color.parseColor throws on a string it cannot
        // parse.
        scrollRecyclerView.setBackgroundColor(Color.parseColor(if (contentsType == 1) BPViewerDefine.getViewerWebToonThemeColor(requireContext()) else BPViewerDefine.getViewerThemeColor(requireContext())))
        viewPagerSlide.setBackgroundColor(Color.parseColor(if (contentsType == 1) BPViewerDefine.getViewerWebToonThemeColor(requireContext()) else BPViewerDefine.getViewerThemeColor(requireContext())))
    }

    //endregion

    private fun moveLoadIndex() {
        // Toon scrolling records the pixel offset and re-measures the range, then pushes both to
        // the seek bar. Unlike the other branches, this one is not wrapped in a try block.
        if (viewerMode == 0) {
            if (contentsType == 1) {
                loadIndex = (getScrollY(scrollRecyclerView) )
                scrollMaxSize = getScrollRange(scrollRecyclerView)
                activityViewModel?.let {
                    BPLogManager.i(tag, "moveLoad index load index : $loadIndex")
                    it.setCurrentSeekBarPosition(loadIndex)
                    it.setMaxSeekBarSize(scrollMaxSize)
                }
            } else {
                try {
                    //첫 항목이 완전히 보이지 않으면 다음 항목부터 내용이 있는 항목을 찾는다
                    val bViewableTopItem = scrollRecyclerView.getChildAt(0)?.top ?: -1 == 0
                    var newIndex =  linearLayoutManager.findFirstVisibleItemPosition() + if(bViewableTopItem) 0 else 1
                    var newEndIndex = linearLayoutManager.findLastVisibleItemPosition()
                    for (i in newIndex..newEndIndex) {
                        if (viewerViewModel.arrayContentsData.value!![i].data.trim().isNotEmpty()) {
                            newIndex = i
                            break
                        }
                        if (i == newEndIndex) break
                    }
                    loadIndex = newIndex
                    BPLogManager.i(tag, linearLayoutManager.findFirstVisibleItemPosition().toString() + " SCROLL")
                } catch (e: Exception) {
                    BPLogManager.e(tag, e.message + " SCROLL")
                }
            }
        } else if (viewerMode == 1 || viewerMode == 2) {
            // Slides record the item index of the current page, not the page number itself.
            val pos: Int = viewerSlideAdapter.getItemIndex(viewPagerSlide.currentItem)
            BPLogManager.i(tag, pos.toString() + " : " + viewPagerSlide.currentItem + " SLIDE")
            loadIndex = viewerSlideAdapter.getItemIndex(viewPagerSlide.currentItem)
        }
    }

    //region Lifecycle Override

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits viewerEvent to the started
        // lifecycle.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    //endregion

    // region Viewer UI Callback
    override fun updateSlideAdapter(arrayContentsGroupData: ArrayList<ViewerContentsGroupData>) {
        // Replaces the page groups, then jumps without animation to the page that getSlideIndex
        // reports for loadIndex.
        viewerSlideAdapter.updateList(arrayContentsGroupData)
        viewPagerSlide.setCurrentItem(viewerViewModel.getSlideIndex(loadIndex), false)
    }

    /**
     * Toon scroll mode has nothing to refresh. Otherwise the adapter of the active mode is
     * refreshed, and a slide adapter that was never built causes a swallowed exception.
     */
    override fun viewerAdapterNotifyDataSetChanged() {
        try {
            if (contentsType == 1) {
                if (viewerMode != 0) {
                    viewerSlideAdapter.notifyDataSetChanged()
                }
            } else {
                if (viewerMode == 0) {
                    viewerScrollAdapter.notifyDataSetChanged()
                } else {
                    viewerSlideAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {}
    }

    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewerEvent(event: ViewerModeEvent) {
        // Runs on the main thread. Toon scrolling reapplies the stored pixel position. Toon slides
        // take a new direction from event.isBell and rebuild. Novels rebuild their current mode.
        if (event.type == ViewerModeEvent.FRAGMENT_VIEWER_CHANGE) {
            if (contentsType == 1) {
                if (viewerMode == 0) {
                    toonScrollSet()
                } else {
                    isDirectionRTLMode = event.isBell
                    viewPagerSlide.layoutDirection = if(isDirectionRTLMode) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    activityViewModel?.setSeekBarDirection(isDirectionRTLMode)
                    initSlideMode(viewerViewModel.arrayContentsData.value!!)
                }
            } else {
                if (viewerMode == 0) {
                    initScrollMode(viewerViewModel.arrayContentsData.value!!)
                } else {
                    initSlideMode(viewerViewModel.arrayContentsData.value!!)
                }
            }

        } else if (event.type == ViewerModeEvent.VIEWER_CLICK) {
            // A click event only captures the current reading position into loadIndex.
            moveLoadIndex()
        }
    }
}
