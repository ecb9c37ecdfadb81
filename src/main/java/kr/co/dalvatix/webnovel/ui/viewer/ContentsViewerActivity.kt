/*
 * Shows a novel or webtoon chapter viewer that blocks screen capture, builds a ViewerDataModel for
 * the shared ViewerViewModel, binds its views, wires listeners and then asks the view model to
 * load the viewer data. Taps on the toolbar, bottom bar, top list and setting panels, and seek bar
 * go either to the view model (chapter moves and purchase checks) or straight to the contents
 * fragment at pager page 0 (font, spacing, mode and scroll position). Observers in
 * receiveViewModel push the view model's results back into the views. isLastViewPage,
 * isSeekBarTouch and curSeekBarRate are shared between the pager callback, the seek bar listener
 * and those observers. initView must run before receiveViewModel because the observers read
 * lateinit view fields.
 */
package kr.co.dalvatix.webnovel.ui.viewer

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.databinding.ActivityContentsViewerBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarViewerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayDismissListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonFontSizeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonFontTypeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonLineSizeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonMarginSizeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonViewerModeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListSelectListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListView
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView
import kr.co.dalvatix.webnovel.ui.contents.viewer.adapter.ViewerFragmentPagerAdapter
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.etc.FragmentViewerEtcContents
import kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.FragmentViewerContents
import kr.co.dalvatix.webnovel.ui.viewer.model.ViewerDataModel
import kr.co.dalvatix.webnovel.ui.viewer.model.ViewerViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.setSystemBarColor

/**
 * 콘텐츠 뷰어 화면 (웹소설, 웹툰)
 */
class ContentsViewerActivity : AppCompatActivity() {

    /**
     * Log tag passed to every BPLogManager call in this class.
     */
    private val tag = javaClass.simpleName
    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes and is created on first access in onCreate.
     */
    private val viewModel by viewModels<ViewerViewModel>()
    /**
     * Holds the inflated binding; viewBinding throws a NullPointerException if it is read before
     * onCreate inflates the layout.
     */
    private var _binding: ActivityContentsViewerBinding? = null
    private val viewBinding get() = _binding!!

    /**
     * Assigned in onCreate and handed to the view model before any viewer data is requested.
     */
    private lateinit var dataModel: ViewerDataModel

    /**
     * Tracks whether the toolbar and bottom bar are shown. Because it starts true, the first
     * changeViewerControlBox event flips it to false and hides both bars.
     */
    private var isShowControlBox = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 화면 캡쳐 방지
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // 상태바 색상 변경
        setSystemBarColor(this, getColor(R.color.color_viewer_black_01), false)

        // Built before setDataModel so the view model has it when setViewerMemberData and
        // setContentsViewerData run below.
        dataModel = ViewerDataModel(this)

        viewModel.setDataModel(dataModel)

        // The layout must be inflated before initView, because initView reads every view through
        // viewBinding.
        _binding = ActivityContentsViewerBinding.inflate(layoutInflater)
        val view = viewBinding.root

        setContentView(view)

        // Views and listeners are set up before any observer is registered, so the lateinit fields
        // are assigned by the time LiveData values arrive.
        initView()

        // 테스트 타입 웹툰
        intent
        // Member data is set from fixed literal arguments, not from the intent. The first argument
        // is the contents type string that later selects the "novel" or "epub" paths.
        viewModel.setViewerMemberData(
            "toon",
            7015128,
            84341,
            0,
            false
            )
        // Starts loading. Results come back through the LiveData observed in receiveViewModel.
        // LiveData hands the latest value to an observer once it becomes active, so a value posted
        // before observation is not lost.
        viewModel.setContentsViewerData()

        // Registered last, after the views exist and loading has been requested.
        receiveViewModel()
    }

    /**
     * Every close that goes through finish(), including btnClose, reports RESULT_OK to the caller.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    // UI 선언
    private lateinit var toolbarBinding: LayoutToolbarViewerBinding
    /**
     * Nullable, so every use goes through a safe call.
     */
    private var bottomControlBar: ConstraintLayout? = null
    private lateinit var btnClose: AppCompatImageView
    private lateinit var txtChapterTitle: AppCompatTextView

    private lateinit var btnBookmark: AppCompatImageView
    private var btnChapterList: AppCompatImageView? = null
    private var btnSetting: AppCompatImageView? = null
    private lateinit var btnFirst: FrameLayout

    private lateinit var seekBar: SeekBar
    private lateinit var txtViewerRate: AppCompatTextView

    private lateinit var btnImageSwitch: LinearLayoutCompat
    private lateinit var ivImageOnOff: AppCompatImageView

    private lateinit var btnAutoSwitch: LinearLayoutCompat
    private lateinit var ivAutoOnOff: AppCompatImageView

    private lateinit var btnComment: LinearLayoutCompat
    private lateinit var txtCommentCount: AppCompatTextView

    private lateinit var btnPrefChapter: LinearLayoutCompat
    private lateinit var ivLeft: AppCompatImageView

    private lateinit var btnNextChapter: LinearLayoutCompat
    private lateinit var ivRight: AppCompatImageView

    private var topSettingView: ViewerTopSettingView? = null
    /**
     * Internal rather than private, so other classes in the same module can reach this panel.
     */
    internal var topListView: ViewerTopListView? = null

    private var emptyDataView: RecyclerViewEmptyDataView? = null
    private var disconnectedNetworkView: DisconnectedNetworkView? = null
    /**
     * Internal like topListView. Its visibility doubles as the loading flag that the prev and next
     * chapter buttons check.
     */
    internal var progressBar: BPProgressBar? = null

    private var viewPager: ViewPager2? = null
    private var viewPagerAdapter: ViewerFragmentPagerAdapter? = null

    private var contentsFragment: FragmentViewerContents? = null
    private var extraFragment: FragmentViewerEtcContents? = null

    /**
     * Copies the binding's views into fields so listeners and observers can reach them directly,
     * then attaches behaviour through initViewFunction.
     */
    private fun initView() {

        // toolbar
        toolbarBinding = viewBinding.toolbarViewer
        btnClose = toolbarBinding.icClose
        txtChapterTitle = toolbarBinding.txtTitle
        btnBookmark = toolbarBinding.ivBookmark
        btnChapterList = toolbarBinding.ivList
        btnSetting = toolbarBinding.ivSetting

        // bottom control bar
        bottomControlBar = viewBinding.bottomControlBox

        // setting Box
        btnFirst = viewBinding.btnFirstMove
        seekBar = viewBinding.seekbar
        txtViewerRate = viewBinding.txtReadRate
        btnImageSwitch = viewBinding.btnViewImage
        ivImageOnOff = viewBinding.ivViewImageSwitch
        btnAutoSwitch = viewBinding.btnViewAuto
        ivAutoOnOff = viewBinding.ivViewAuto
        btnComment = viewBinding.btnViewComment
        txtCommentCount = viewBinding.txtCommentCount
        // Shows zero until the first totalCommentCount value arrives.
        txtCommentCount.text = "0"
        btnPrefChapter = viewBinding.btnViewLet
        ivLeft = viewBinding.ivViewLeft
        btnNextChapter = viewBinding.btnViewRight
        ivRight = viewBinding.ivViewRight

        topListView = viewBinding.viewTopList
        topSettingView = viewBinding.viewTopSetting

        viewPager = viewBinding.viewerPager
        emptyDataView = viewBinding.emptyDataView
        // The empty view gets its message and centering once; its visibility is later driven only
        // by the emptyView observer.
        emptyDataView?.setEmptyText(this@ContentsViewerActivity.getString(R.string.txt_contents_home_empty_data))
        emptyDataView?.setCenterGravity()
        disconnectedNetworkView = viewBinding.disconnectedView
        progressBar = viewBinding.progressBar

        initViewFunction()
    }

    /**
     * The last seek bar position as a whole percentage from 0 to 100, set in onProgressChanged.
     * changeSeekBarValue reuses it to keep the same relative position when the maximum changes.
     */
    private var curSeekBarRate = 0
    private fun initViewFunction() {
        // Empty click listeners make both bars clickable, so taps on them are consumed instead of
        // reaching the content underneath.
        toolbarBinding.root.setOnClickListener {}
        bottomControlBar?.setOnClickListener {}

        btnClose.setOnClickListener {
            finish()
            return@setOnClickListener
        }

        // Toggles the chapter list panel from the button's selected state. If the setting panel is
        // open, it is closed and its button deselected; otherwise the bottom bar flips. Example:
        // with the bottom bar visible and no panel open, one tap shows the list and hides the bar,
        // and a second tap hides the list and shows the bar again.
        btnChapterList?.setOnClickListener {
            it.isSelected = !it.isSelected

            topListView?.setVisibility(if (it.isSelected) View.VISIBLE else View.GONE)

            if (topSettingView?.getVisibility() == View.VISIBLE) {
                topSettingView?.setVisibility(View.GONE)
                btnSetting?.isSelected = false
            } else if (bottomControlBar?.getVisibility() == View.VISIBLE) {
                bottomControlBar?.setVisibility(View.GONE)
            } else {
                bottomControlBar?.setVisibility(View.VISIBLE)
            }
        }

        // A tap on the open list panel's own area acts like the list button, closing the panel.
        topListView?.setOnClickListener {
            btnChapterList?.callOnClick()
        }

        // Mirrors the chapter list button, with the setting panel and list panel swapped.
        btnSetting?.setOnClickListener {
            it.isSelected = !it.isSelected

            topSettingView?.setVisibility(if (it.isSelected) View.VISIBLE else View.GONE)

            if (topListView?.getVisibility() == View.VISIBLE) {
                topListView?.setVisibility(View.GONE)
                btnChapterList?.isSelected = false
            } else if (bottomControlBar?.getVisibility() == View.VISIBLE) {
                bottomControlBar?.setVisibility(View.GONE)
            } else {
                bottomControlBar?.setVisibility(View.VISIBLE)
            }
        }

        // A tap on the setting panel's own area closes it through its button.
        topSettingView?.setOnClickListener {
            btnSetting?.callOnClick()
        }

        // 폰트 타입
        topSettingView?.setFontTypeListener(object : ButtonFontTypeListener {
            // Font changes go straight to the contents fragment. Until fragmentViewerList delivers
            // the fragments, contentsFragment is null and the change is dropped; the same holds
            // for the three listeners below.
            override fun onFontType(value: Int) {
                contentsFragment?.setFontType(value)
            }
        })

        topSettingView?.setFontSizeListener(object : ButtonFontSizeListener {
            override fun onFontSize(value: Int) {
                contentsFragment?.setFontSize(value)
            }
        })

        topSettingView?.setFontLineSizeListener(object : ButtonLineSizeListener {
            override fun onFontLineSize(value: Int) {
                contentsFragment?.setTextSpacing(value)
            }
        })

        topSettingView?.setMarginSizeListener(object : ButtonMarginSizeListener {
            override fun onMarginSize(value: Int) {
                contentsFragment?.setPaddingSize(value)
            }
        })

        topSettingView?.setViewerModeListener(object : ButtonViewerModeListener {
            // Value 0 selects vertical scrolling, and any other value selects horizontal paging.
            // In both cases the mode is also forwarded to the contents fragment.
            override fun onViewerMode(value: Int) {

                // 스크롤
                if (value == 0) {

                    BPViewUtil.showViewerDirectionToast(
                        this@ContentsViewerActivity,
                        R.drawable.ic_chevron_double_down,
                        "스크롤"
                    )

                    viewPager?.orientation = LinearLayoutManager.VERTICAL
                } else { // 좌우넘김
                    BPViewUtil.showViewerDirectionToast(
                        this@ContentsViewerActivity,
                        R.drawable.ic_chevron_double_right,
                        "좌우 넘김"
                    )
                    viewPager?.orientation = LinearLayoutManager.HORIZONTAL
                }

                contentsFragment?.setViewerMode(value)
            }
        })

        // Starts vertical and left-to-right with swiping turned off, so pages change only in code
        // until viewerIsUserInputEnable turns swiping on.
        viewPager?.orientation = LinearLayoutManager.VERTICAL
        viewPager?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        viewPager?.isNestedScrollingEnabled = true
        viewPager?.isUserInputEnabled = false

        // isLastViewPage becomes true for any page past 0. Landing back on page 0 turns swiping
        // off again, so the extra page can only be reached once input is re-enabled.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                isLastViewPage = (position > 0)
                if (position == 0) {
                    viewPager?.isUserInputEnabled = false
                }
            }
        })

        // 이전 화 보기
        btnPrefChapter.setOnClickListener {

            // 로딩 상태라면
            if (progressBar?.visibility == View.VISIBLE) return@setOnClickListener

            // 이전화 정보
            val prevData = viewModel.getPrevChapterInfoData()
            // A null result shows the empty chapter info toast. A cid of 0 means there is no
            // earlier chapter. Any other cid asks the view model to run its purchase check, where
            // true marks the previous direction and false the next.
            if (prevData != null) {
                BPLogManager.i(
                    tag,
                    "prev chapter info : $prevData"
                )

                when (prevData.cid) {
                    0 -> {
                        BPViewUtil.showCustomToast(
                            this@ContentsViewerActivity,
                            "",
                            getString(R.string.toast_message_first_chapter),
                            "",
                            Toast.LENGTH_SHORT
                        )
                    }
                    else -> {
                        viewModel.checkChapterPay(true, null)
                    }
                }

            } else {
                BPViewUtil.showCustomToast(
                    this@ContentsViewerActivity,
                    "",
                    getString(R.string.toast_message_empty_chapter_info),
                    "",
                    Toast.LENGTH_SHORT
                )
            }
        }

        // 다음 화 보기
        btnNextChapter.setOnClickListener {

            // 로딩 상태라면
            if (progressBar?.visibility == View.VISIBLE) return@setOnClickListener

            // 다음화 판단하기
            val nextData = viewModel.getNextChapterInfoData()
            // Same decision as the previous chapter button, but cid 0 means the last chapter, and
            // false is passed as the direction.
            if (nextData != null) {

                BPLogManager.i(
                    tag,
                    "next chapter info : $nextData"
                )

                when (nextData.cid) {
                    0 -> {
                        BPViewUtil.showCustomToast(
                            this@ContentsViewerActivity,
                            "",
                            getString(R.string.toast_message_last_chapter),
                            "",
                            Toast.LENGTH_SHORT
                        )
                    }
                    else -> {
                        viewModel.checkChapterPay(false, null)
                    }
                }
            } else {
                BPViewUtil.showCustomToast(
                    this@ContentsViewerActivity,
                    "",
                    getString(R.string.toast_message_empty_chapter_info),
                    "",
                    Toast.LENGTH_SHORT
                )
            }
        }

        // Converts progress to a truncated percentage for the label. Example: progress 37 with max
        // 120 gives 3700 / 120 = 30.8, which shows as 30%.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                curSeekBarRate =
                    (progress.toFloat() * 100f / seekBar!!.max.toFloat()).toInt()
                txtViewerRate.text = "$curSeekBarRate%"

                contentsFragment?.let {
                    // The fragment is moved only while isSeekBarTouch is set, meaning during a
                    // user drag or inside changeSeekBarValue's bracket. Progress pushed from
                    // currentSeekBarPosition therefore only updates the label and is not sent back
                    // to the fragment.
                    if (isSeekBarTouch) {
                        if (isLastViewPage) {
                            // If the extra page is showing, the pager animates back to the
                            // contents page before the position moves.
                            viewPager?.setCurrentItem(0, true)
                        }

                        it.setMoveViewerPosition(progress)
                    }
                }
            }

            // The flag is mirrored into the fragment so both sides know a drag is in progress.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekBarTouch = true
                contentsFragment?.setIsSeekBarTouch(isSeekBarTouch)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekBarTouch = false
                contentsFragment?.setIsSeekBarTouch(isSeekBarTouch)
            }
        })

        // 처음으로
        btnFirst.setOnClickListener {
            // Returns to the contents page without animation, then scrolls the fragment to
            // position 0.
            if (isLastViewPage) {
                viewPager?.setCurrentItem(0, false)
            }

            contentsFragment?.setMoveViewerPosition(0)
        }
    }

    private var isSeekBarTouch = false
    private var isLastViewPage = false
    private fun receiveViewModel() {

        // 상단 현재 챕터 제목
        viewModel.chapterTitle.observe(this) {
            txtChapterTitle.text = it
        }

        // 뷰어모드 스크를/넘기기
        viewModel.viewerIsUserInputEnable.observe(this) {

            // Enables or disables swiping. The onPageSelected callback still turns it off again
            // whenever page 0 is selected.
            viewPager?.isUserInputEnabled = it
        }

        // 뷰어모드 스크를/넘기기
        viewModel.viewerDirection.observe(this) {

            if (viewPager == null) return@observe

            // The layout direction is applied before the strDirection match. A direction string
            // matching none of the three cases therefore still changes the direction but leaves
            // the orientation as it was.
            val layoutDirection = when (it.layoutRTL) {
                true -> View.LAYOUT_DIRECTION_RTL
                else -> View.LAYOUT_DIRECTION_LTR
            }

            viewPager?.layoutDirection = layoutDirection

            // The "역방향" case uses horizontal orientation like "좌우 넘김"; only the layoutRTL
            // direction set above and the left chevron tell them apart.
            when (it.strDirection) {
                "스크롤" -> {
                    BPViewUtil.showViewerDirectionToast(
                        this@ContentsViewerActivity,
                        R.drawable.ic_chevron_double_down,
                        it.strDirection
                    )
                    viewPager?.orientation = LinearLayoutManager.VERTICAL
                }
                "좌우 넘김" -> {
                    BPViewUtil.showViewerDirectionToast(
                        this@ContentsViewerActivity,
                        R.drawable.ic_chevron_double_right,
                        it.strDirection
                    )
                    viewPager?.orientation = LinearLayoutManager.HORIZONTAL
                }
                "역방향" -> {
                    BPViewUtil.showViewerDirectionToast(
                        this@ContentsViewerActivity,
                        R.drawable.ic_chevron_double_left,
                        it.strDirection
                    )
                    viewPager?.orientation = LinearLayoutManager.HORIZONTAL
                }
            }
        }

        // 뷰어 타입(웹소설, 웹툰) 타입에 따라서 변경
        viewModel.fragmentViewerList.observe(this) {

            if (viewPager == null) return@observe

            // Every emission builds a new adapter that replaces the previous one on the pager.
            viewPagerAdapter = ViewerFragmentPagerAdapter(this, it)
            viewPager?.adapter = viewPagerAdapter
            viewPagerAdapter!!.notifyDataSetChanged()

            // Expects at least one entry, with a FragmentViewerContents at index 0 and a
            // FragmentViewerEtcContents at index 1 when present; any other type makes the cast
            // throw.
            contentsFragment = it[0].fragmentViewer as FragmentViewerContents
            if (it.size > 1) {
                extraFragment = it[1].fragmentViewer as FragmentViewerEtcContents
            }

            // The chapter list is requested only once the pager and contents fragment are in
            // place.
            viewModel.getChapterList()

            // Falls back to "novel" when the member data or its contents type is null.
            topSettingView?.setContentsType(viewModel.viewerMemberData?.contentsType ?: "novel")
        }

        // 챕터 리스트
        viewModel.viewerChapterList.observe(this) { chapterList ->
            if (topListView == null || chapterList == null) return@observe

            // An empty type, including the fallback when member data is missing, leaves the list
            // panel without data.
            val contentsType = viewModel.viewerMemberData?.contentsType ?: ""
            val isPocket = viewModel.viewerMemberData?.isPocket ?: false

            // 포켓은 선택된 챕터 찾기
            if (isPocket && chapterList.size > 0) {
                for (pos in chapterList.indices) {
                    if (chapterList[pos].isSelected) {
                        txtChapterTitle.text = chapterList[pos].title
                    }
                }
            }

            if (contentsType.isNotEmpty()) {
                topListView?.setTopListViewData(
                    contentsType,
                    arrayListOf(),
                    chapterList,
                    object : ViewerTopListSelectListener {
                        override fun selectedPosition(position: Int) {
                            // A pocket entry sets the chosen cid and reloads directly, with no
                            // purchase check. Other entries go through checkChapterPay with the
                            // chosen chapter, and the list highlight then moves to the tapped row.
                            if (isPocket) {
                                viewModel.viewerMemberData?.cid =
                                    chapterList[position].chapterInfoData?.cid ?: 0

                                viewModel.setContentsViewerData()
                            } else {
                                viewModel.checkChapterPay(
                                    false,
                                    chapterList[position].chapterInfoData
                                )
                            }

                            topListView?.setCurrentPosition(position)
                        }
                    }
                )
            }
        }

        // 댓글 카운트
        viewModel.totalCommentCount.observe(this) { totalCount ->
            txtCommentCount.text =
                if (totalCount > 10000) "999+" else totalCount.toString()
        }

        // 이전 화 정보
        viewModel.prevChapterInfo.observe(this) {
            // Only a cid above 0 gets the active tint. The button stays clickable either way, and
            // its handler rechecks the data.
            if (it != null && it.cid > 0) {
                ivLeft.imageTintList = ColorStateList.valueOf(getColor(R.color.white_always))
            } else {
                ivLeft.imageTintList = ColorStateList.valueOf(getColor(R.color.color_chapter_disable))
            }
        }

        // 다음 화 정보
        viewModel.nextChapterInfo.observe(this) {
            if (it != null && it.cid > 0) {
                ivRight.imageTintList = ColorStateList.valueOf(getColor(R.color.white_always))
            } else {
                ivRight.imageTintList = ColorStateList.valueOf(getColor(R.color.color_chapter_disable))
            }
        }

        // 쿠폰 부족 알림 모달 및 쿠폰 충전 페이지로 이동
        viewModel.showLackCouponModal.observe(this@ContentsViewerActivity) {
            // A null event, or one missing chapter or book data below, produces the generic API
            // failure toast and no dialog.
            if(it == null) {
                BPViewUtil.showCustomToast(
                    this@ContentsViewerActivity,
                    "",
                    getString(R.string.text_api_failed),
                    "",
                    Toast.LENGTH_SHORT
                )
                return@observe
            }

            val chapterInfo = it.chapterInfoData
            val bookInfo: BuyBookData? = it.buyBookData

            if (chapterInfo == null || bookInfo == null) {
                BPViewUtil.showCustomToast(
                    this@ContentsViewerActivity,
                    "",
                    getString(R.string.text_api_failed),
                    "",
                    Toast.LENGTH_SHORT
                )
                return@observe
            }

            val title = bookInfo.title

            val chapterNo = chapterInfo.chapter_no
            val extraChapterNo = chapterInfo.chapter_extra_no

            // Builds the question text. Example: chapter 12 with extra number 0 in a non-epub type
            // formats txt_chapter_count with 12 plus its particle. A positive extra number
            // replaces it with the extra format, and epub switches to the epub formats with a
            // different particle.
            var contents = "${String.format(
                getString(R.string.txt_chapter_count),
                chapterNo
            )}를"

            if (extraChapterNo > 0) {
                contents = "${String.format(
                    getString(R.string.txt_extra_chapter_count),
                    extraChapterNo
                )}를"
            }

            if (viewModel.viewerMemberData?.contentsType == "epub") {
                contents = "${String.format(
                    getString(R.string.txt_chapter_epub_count),
                    chapterNo
                )}을"

                if (extraChapterNo > 0) {
                    contents = "${String.format(
                        getString(R.string.txt_extra_chapter_epub_count),
                        extraChapterNo
                    )}을"
                }
            }

            contents += " 열람하시겠습니까?"

            // The user's coupon count and the book price feed the dialog's coupon info row.
            val coupons = bookInfo.my_coupon_cnt
            val cost = bookInfo.price

            BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(this@ContentsViewerActivity)
                .setModalTitle(getString(R.string.title_modal_buy))
                .setBookTitle(title)
                .setContents(contents)
                .setCouponInfoData(true, coupons, cost)
                .setBtnDoneCaption(getString(R.string.caption_btn_coupon_charge))
                .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                .setBottomChapterPayModalDialogListener(object : BPBottomChapterPayModalListener {
                    // Confirming opens the coupon charge web view with the charge title. Cancel
                    // and close do nothing beyond dismissing.
                    override fun onClickDoneButton(isOwn: Boolean) {
                        ViewLinkManager.moveWebViewActivity(
                            this@ContentsViewerActivity,
                            "/order_android/android",
                            this@ContentsViewerActivity.getString(R.string.title_charge_coupon),
                            null
                        )
                    }

                    override fun onClickCancelButton() { }

                    override fun onClickCloseButton() { }
                })
                .setBottomChapterPayModalDismissDialogListener(object : BPBottomChapterPayDismissListener {
                    // Hides a visible progress bar on dismiss; otherwise the prev and next
                    // buttons, which ignore taps while it is visible, would stay blocked.
                    override fun onChapterPayDismiss() {
                        if(progressBar != null && progressBar?.visibility == View.VISIBLE) {
                            progressBar?.visibility = View.GONE
                        }
                    }
                })
                .create()
                .show()
        }

        // 상단 컨트롤 바 보기
        viewModel.changeViewerControlBox.observe(this) {
            // The emitted value is ignored; every event flips the current state.
            isShowControlBox = !isShowControlBox

            showViewerControlBox(isShowControlBox)
        }

        // 상단 컨트롤 바 숨기기
        viewModel.hideViewerControlBox.observe(this) {
            // Only true hides the bars; false events change nothing.
            if (it) {
                showViewerControlBox(false)
            }
        }

        // seekBar Size 설정
        viewModel.seekBarMaxSize.observe(this) {
            BPLogManager.i(
                tag,
                "seek bar max size : $it"
            )

            // Sets only the maximum; the current progress is not rescaled here.
            seekBar.max = it
        }

        // currentSeekBarPosition Size 설정
        viewModel.currentSeekBarPosition.observe(this) {
            // Set without the touch flag, so it updates the label and curSeekBarRate but does not
            // move the fragment.
            seekBar.progress = it
        }

        // TODO MAX SEEKBAR 전용
        viewModel.changeSeekBarValue.observe(this) {

            // Keeps the same relative position under the new maximum, using the rate stored before
            // max changes. Example: new max 200 with a stored rate of 30 gives 200 * 30 / 100 =
            // 60.
            val currentProgress = (it * curSeekBarRate / 100)
            BPLogManager.i(
                tag,
                "seek bar max size : $it"
            )
            BPLogManager.i(
                tag,
                "seek bar current rate : $curSeekBarRate"
            )
            BPLogManager.i(
                tag,
                "seek bar current position : $currentProgress"
            )

            seekBar.max = it

            // The progress is set inside a touch bracket so onProgressChanged passes the rescaled
            // position to the fragment, and the flag is cleared again straight after.
            isSeekBarTouch = true
            contentsFragment?.setIsSeekBarTouch(isSeekBarTouch)
            seekBar.progress = currentProgress
            isSeekBarTouch = false
            contentsFragment?.setIsSeekBarTouch(isSeekBarTouch)
        }

        // 현재 페이지로 이동하기
        viewModel.moveViewerPage.observe(this) {
            // Only pages above 0 are handled, and only when the adapter holds more than one page;
            // returning to page 0 is done by btnFirst and the seek bar.
            if (it > 0) {
                if ((viewPagerAdapter?.itemCount ?: 0) > 1) {
                    viewPager?.setCurrentItem(it, true)
                }
            }
        }

        viewModel.showProgressBar.observe(this) {
            // Besides showing loading, this visibility is what the prev and next chapter buttons
            // check to ignore taps.
            progressBar?.visibility = when(it) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        // 네트워크 확인
        viewModel.disConnectedView.observe(this) {

            disconnectedNetworkView?.visibility = when (it) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        // 데이터 없음
        viewModel.emptyView.observe(this) {
            emptyDataView?.visibility = when (it) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        // 공통 토스트 메시지
        viewModel.showToastMessage.observe(this) {

            // Shows any message string the view model emits as a short custom toast.
            BPViewUtil.showCustomToast(
                this@ContentsViewerActivity,
                "",
                it,
                "",
                Toast.LENGTH_SHORT
            )
        }
    }



    /**
     * 컨트롤 박스
     */
    private fun showViewerControlBox(isShow: Boolean) {
        // Shows or hides the toolbar and bottom bar together.
        when (isShow) {
            true -> {
                toolbarBinding.root.visibility = View.VISIBLE
                bottomControlBar?.visibility = View.VISIBLE
            }

            else -> {
                toolbarBinding.root.visibility = View.GONE
                bottomControlBar?.visibility = View.GONE
            }
        }

        // Storing the applied state keeps the toggle in step. Example: after hideViewerControlBox
        // hides the bars, the next changeViewerControlBox event flips false to true and shows them
        // again.
        isShowControlBox = isShow
    }
}
