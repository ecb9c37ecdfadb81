/*
 * Runs the chapter reader screen. It reads the content and chapter ids from the launching intent,
 * wires the toolbar, the bottom control bar, the chapter-list panel and the settings panel, and
 * forwards each setting change to the current FragmentViewer. BPViewerViewModel drives the screen:
 * initView sends the first viewer-data and chapter-list requests, and the LiveData observers
 * rebuild the ViewPager2 adapter and update the title, seek bar, arrow tints, toasts and the
 * disconnected view. Outside pocket mode, chapter moves go through CommonChapterPayHelper
 * (non-epub) or CommonBuyCheckHelper (epub), and their moveViewer callbacks set cid and request
 * data again. Fragments report back through ViewerModeEvent on EventBus, which is received only
 * between onStart and onStop.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqBookmarkBellData
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerFragmentData
import kr.co.dalvatix.webnovel.databinding.ActivityBpViewerBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarViewerBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelper
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelperListener
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelperListener
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomAutoViewerModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonFontSizeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonFontTypeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonLineSizeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonMarginSizeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonSettingInitialListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonThemeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonToonThemeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonViewerModeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView.ButtonViewerToonModeListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListSelectListener
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListView
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView
import kr.co.dalvatix.webnovel.ui.contents.viewer.adapter.ViewerFragmentPagerAdapter
import kr.co.dalvatix.webnovel.ui.contents.viewer.eventbus.ViewerModeEvent
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.FragmentViewer
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.etc.FragmentViewerEtcContents
import kr.co.dalvatix.webnovel.ui.contents.viewer.model.BPViewerModel
import kr.co.dalvatix.webnovel.ui.contents.viewer.model.BPViewerViewModel
import kr.co.dalvatix.webnovel.ui.contents.viewer.model.ViewerActivityCallBack
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.setSystemBarColor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 뷰어 베이스 Activity
 */
class BPViewerActivity : AppCompatActivity() {

    /**
     * Set in onCreate before initView runs, because initView reads every view through it;
     * toolbarBinding is taken from this binding's included toolbar.
     */
    private lateinit var viewBinding: ActivityBpViewerBinding
    private lateinit var toolbarBinding: LayoutToolbarViewerBinding

    /**
     * Handed to the view model through setModel, and also used directly in viewerEvent to remove
     * the extra-contents fragment from the pager list.
     */
    private lateinit var bpViewerModel: BPViewerModel
    internal lateinit var bpViewerViewModel: BPViewerViewModel

    /**
     * Only "toon" and "epub" are tested anywhere below; any other value takes the novel path. The
     * default is overwritten in onCreate.
     */
    internal var contentsType = "novel"
    private var title = ""
    /**
     * bid, cid and e_pid fall back to 0 when the intent lacks them; cid is reassigned on every
     * chapter move before setReqViewerData, so it always names the chapter last requested.
     */
    internal var bid = 0     // 컨텐츠 ID
    private var cid = 0     // 챕터 ID
    internal var e_pid = 0
    /**
     * When true, the auto and comment buttons are hidden, chapter arrows run download lookups on
     * Dispatchers.IO instead of purchase checks, and the extra-contents page is not tracked.
     */
    internal var isPocket = false         // 포켓북에서 진입여부

    // 상단 관련
    private lateinit var btnClose: AppCompatImageView
    internal lateinit var ivLeft: AppCompatImageView
    internal lateinit var ivRight: AppCompatImageView
    internal lateinit var txtChapterTitle: AppCompatTextView
    private lateinit var btnBookmark: AppCompatImageView
    internal lateinit var btnChapterList: AppCompatImageView
    private lateinit var btnSetting: AppCompatImageView


    // 하단 관련
    private lateinit var bottomControlBar: ConstraintLayout
    private lateinit var btnFirst: FrameLayout
    private lateinit var seekBar: SeekBar
    private lateinit var txtViewerRate: AppCompatTextView
    private lateinit var btnImageSwitch: LinearLayoutCompat
    private lateinit var ivImageOnOff: AppCompatImageView
    internal lateinit var btnAutoSwitch: LinearLayoutCompat
    private lateinit var ivAutoOnOff: AppCompatImageView
    private lateinit var btnComment: LinearLayoutCompat
    private lateinit var txtCommentCount: AppCompatTextView
    private lateinit var btnLeftChapter: LinearLayoutCompat
    private lateinit var btnRightChapter: LinearLayoutCompat

    // 회차 목록/환경 설정 관련
    internal lateinit var topListView: ViewerTopListView
    private lateinit var topSettingView: ViewerTopSettingView

    // 초기연결 실패 뷰
    internal lateinit var disconnectedNetworkView: DisconnectedNetworkView

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so progress set from code
     * (observers, first-move) updates the percent text without scrolling the fragment.
     */
    private var isSeekBarTouch = false
    /**
     * Cleared only inside the moveViewer callbacks of autoPlayBuyChapter or when there is no
     * next-chapter info.
     */
    internal var isAutoPlayBuyChapter = false   // 정주행 구매 중복 방지
    internal lateinit var viewerPager: ViewPager2
    internal lateinit var viewerFragmentPagerAdapter: ViewerFragmentPagerAdapter
    /**
     * Backs the pager adapter and is replaced on each fragmentViewerList emission: index 0 is
     * always cast to FragmentViewer, and index 1, when present, holds the extra-contents fragment.
     * Reading it before the first emission throws, since it is lateinit.
     */
    internal lateinit var arrayFragmentData: ArrayList<ViewerFragmentData>
    /**
     * Null until the first fragment list arrives; every settings listener calls it with ?., so
     * changes made before then reach no fragment.
     */
    private var fragmentViewer: FragmentViewer? = null
    /**
     * Kept even after its page is removed from arrayFragmentData in auto mode, so that turning
     * auto mode off can append the same fragment again.
     */
    private var fragmentExtraViewer: FragmentViewerEtcContents? = null
    /**
     * Saved before bookmark and alarm requests; when the follow-up refresh rebuilds the adapter,
     * the pager jumps back to this page.
     */
    private var currentPageIndex = 0
    /**
     * True while the pager shows any page after index 0; first-move and seek-bar drags switch back
     * to page 0 first, since they act on the main FragmentViewer.
     */
    private var isLastViewPage = false

    /**
     * Registered in onCreate, which comes before the STARTED state that registerForActivityResult
     * requires; only the comment button launches through it.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Changed by the toon mode listener and the toonScrollDirection observer, but applied to the
     * pager only in viewerViewChange and in that observer.
     */
    private var viewerLayoutDirectionRTL = false    // Viewer 레이아웃 방향성 데이터 (true:RTL | false:LTR)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of the viewer and blanks its task
        // preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setSystemBarColor(this, getColor(R.color.color_viewer_black_01), false)
        // Set before any setup, so the caller gets RESULT_OK however the screen ends, including
        // the finish in the catch below.
        setResult(RESULT_OK)

        // Any exception while reading extras, building the view model or wiring views ends the
        // screen at once rather than leaving it half built.
        try {

            val intentData = intent
            // If the extra is absent, calling toString on the null String? yields the text "null",
            // which matches no type check and so takes the novel path.
            contentsType = (intentData.getStringExtra("novel") as String?).toString()
            bid = intentData.getIntExtra("bid", 0)
            cid = intentData.getIntExtra("cid", 0)
            e_pid = intentData.getIntExtra("e_pid", 0)
            isPocket = intentData.getBooleanExtra("is_pocket", false)
            title = (intentData.getStringExtra("chapter_title") as String?).toString()
            // Each launch starts with auto mode switched off, whatever state it was left in by an
            // earlier session.
            BPViewerDefine.setViewerAuto(this@BPViewerActivity, false)      // 뷰어 정주행 모드 해제
            bpViewerModel = BPViewerModel(this)
            bpViewerViewModel = ViewModelProvider(this)[BPViewerViewModel::class.java]
            // setModel must come before any request method below, because the view model's
            // requests go through this model.
            bpViewerViewModel.setModel(bpViewerModel)

            // The member number is read from encrypted preferences, defaulting to 0, and passed
            // with the ids to the download viewer request.
            if (isPocket) {
                bpViewerViewModel.setIsPocket(true)
                val pref = BPEncryptedPreferences.getInstance(this@BPViewerActivity)
                val memberId = pref.getEncryptInt("pref_mb_no", 0)
                bpViewerViewModel.setReqDownloadViewerData(memberId, contentsType, bid, cid)
            }

            // Inflated before initView, which reads every view and registers observers against
            // this activity.
            viewBinding = ActivityBpViewerBinding.inflate(layoutInflater)
            setContentView(viewBinding.root)

            initView()

            // A RESULT_OK from the launched screen (the comment web view) triggers a refresh of
            // the current chapter's viewer data.
            activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // 결과 OK 시 뷰어 데이터 갱신
                    bpViewerViewModel.refreshContentsViewerData()
                }

            }

        } catch (e: Exception) {
            // Ends the screen on any setup failure; the result was already set to RESULT_OK above.
            finish()
        }

    }

    /**
     * Binds views, attaches listeners, fixes the initial pager orientation, sends the first
     * viewer-data and chapter-list requests, then registers the LiveData observers that react to
     * their results.
     */
    private fun initView() {

        // 연결 실패 뷰
        disconnectedNetworkView = viewBinding.disconnectedView

        // 상단 바 설정
        toolbarBinding = viewBinding.toolbarViewer

        btnClose = toolbarBinding.icClose
        txtChapterTitle = toolbarBinding.txtTitle
        btnBookmark = toolbarBinding.ivBookmark
        btnChapterList = toolbarBinding.ivList
        btnSetting = toolbarBinding.ivSetting

        // 하단 바 설정
        bottomControlBar = viewBinding.bottomControlBox
        btnFirst = viewBinding.btnFirstMove
        seekBar = viewBinding.seekbar
        txtViewerRate = viewBinding.txtReadRate
        btnImageSwitch = viewBinding.btnViewImage
        ivImageOnOff = viewBinding.ivViewImageSwitch
        btnAutoSwitch = viewBinding.btnViewAuto
        ivAutoOnOff = viewBinding.ivViewAuto
        btnComment = viewBinding.btnViewComment
        txtCommentCount = viewBinding.txtCommentCount
        btnLeftChapter = viewBinding.btnViewLet
        ivLeft = viewBinding.ivViewLeft

        btnRightChapter = viewBinding.btnViewRight
        ivRight = viewBinding.ivViewRight

        // INVISIBLE rather than GONE keeps the hidden buttons' space, so the bottom bar layout
        // does not shift in pocket mode.
        if (isPocket) {
            btnAutoSwitch.visibility = View.INVISIBLE
            btnComment.visibility = View.INVISIBLE
            txtChapterTitle.text = title
        }

        // 닫기
        btnClose.setOnClickListener {
            // Only closes the screen; the result is already RESULT_OK from onCreate.
            finish()
        }

        // 회차 리스트 버튼
        btnChapterList.setOnClickListener {
            // Selected state decides whether the list panel shows. If the settings panel was open
            // it is closed and the bottom bar is left as is; otherwise the bar is toggled.
            // Example: bar visible and no panel open, a tap shows the list and hides the bar, and
            // a second tap hides the list and shows the bar.
            it.isSelected = !it.isSelected  // 회차 버튼 상태 강제 수정

            topListView.visibility = if (it.isSelected) View.VISIBLE else View.GONE
            if (topSettingView.isVisible) {
                topSettingView.visibility = View.GONE
                btnSetting.isSelected = false
            } else {
                bottomControlBar.visibility = if (bottomControlBar.isVisible) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        // The chapter button's listener reads topListView only when clicked, so assigning it here
        // is enough. A tap on the panel closes it through the button, which keeps the button's
        // selected state in step.
        topListView =  viewBinding.viewTopList
        topListView.setOnClickListener {
            btnChapterList.callOnClick()
        }

        val contentsChapterList = bpViewerViewModel.contentsChapterList
        // Rebuilds the list items on each emission. The label uses chapter_no, or the extra number
        // when chapter_extra_no > 0, with epub formats overriding both. Example: novel, chapter_no
        // 12 and chapter_extra_no 0 give txt_chapter_count with 12, then a space and the title.
        // The item whose cid equals the current request cid is marked selected.
        contentsChapterList.observe(this, { list ->
            val selectItemList = ArrayList<SelectItemData>()
            for (i in 0 until list.size) {

                val chapterData = list[i].chapter_no
                val chapterExtraData = list[i].chapter_extra_no
                var chapterText = String.format(getString(R.string.txt_chapter_count), chapterData)

                if (chapterExtraData > 0) {
                    // 외전 여부 체크
                    chapterText = String.format(getString(R.string.txt_extra_chapter_count), chapterExtraData)
                }

                // Epub reassigns the label after the general case, so its chapter and extra
                // formats replace whichever one was chosen above.
                if (contentsType == "epub") {
                    chapterText = String.format(getString(R.string.txt_chapter_epub_count), chapterData)

                    if (chapterExtraData > 0) {
                        chapterText = String.format(getString(R.string.txt_extra_chapter_epub_count), chapterExtraData)
                    }
                }

                var contentsTile = "$chapterText ${list[i].title}"
                selectItemList.add(SelectItemData(contentsTile, "", (bpViewerModel.reqContentsViewerData.cid == list[i].cid)))
            }

            // Passes an empty list as the second argument and hands the chapter list to
            // BPViewerChapterSelectListener together with the activity.
            topListView.setViewerTopListViewData(contentsType, ArrayList(), selectItemList, BPViewerChapterSelectListener(this, list))
        })

        topSettingView = viewBinding.viewTopSetting
        // The content type is set before the listeners, and a tap on the panel closes it through
        // the settings button so the button state stays consistent.
        topSettingView.setContentsType(contentsType)
        topSettingView.setOnClickListener {
            btnSetting.callOnClick()
        }

        // Font type, size, line spacing and margin calls are each wrapped so an exception from the
        // fragment is swallowed and the panel keeps working.
        topSettingView.setFontTypeListener(object: ButtonFontTypeListener {
            override fun onFontType(value: Int) {
                try { fragmentViewer?.setChangeFont(value) } catch (e: Exception) {}
            }
        })

        topSettingView.setFontSizeListener(object : ButtonFontSizeListener {
            override fun onFontSize(value: Int) {
                try { fragmentViewer?.setChangeFontSize(value) } catch (e: Exception) {}
            }
        })

        topSettingView.setFontLineSizeListener(object : ButtonLineSizeListener {
            override fun onFontLineSize(value: Int) {
                try { fragmentViewer?.setChangeTextSpacing(value) } catch (e: Exception) {}
            }
        })

        topSettingView.setMarginSizeListener(object : ButtonMarginSizeListener {
            override fun onMarginSize(value: Int) {
                try { fragmentViewer?.setChangeMarginSize(value) } catch (e: Exception) {}
            }
        })

        topSettingView.setViewerModeListener(object : ButtonViewerModeListener {
            override fun onViewerMode(value: Int) {
                // Value 0 shows a scroll toast and 1 a page-turn toast; any other value shows no
                // toast but is still passed to the fragment.
                if (value == 0) {
                    BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_down, "스크롤")
                } else if (value == 1) {
                    BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_right, "좌우 넘김")
                }
                fragmentViewer?.setChangeViewerMode(value)
            }
        })

        topSettingView.setViewerToonModeListener(object : ButtonViewerToonModeListener {
            override fun onViewerMode(value: Int) {
                // 0 leaves the RTL flag as it was, 1 sets LTR and 2 sets RTL. The pager direction
                // changes only once viewerViewChange runs when the settings panel closes.
                when(value) {
                    0 -> BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_down, "스크롤")
                    1 -> {
                        BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_right, "좌우 넘김")
                        viewerLayoutDirectionRTL = false
                    }
                    2 -> {
                        BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_left, "역방향")
                        viewerLayoutDirectionRTL = true
                    }
                }
                fragmentViewer?.setChangeToonViewerMode(value)
            }
        })

        topSettingView.setThemeColorListener(object : ButtonThemeListener{
            override fun onThemeColor(value: Int) {
                fragmentViewer?.setViewerTheme(value)
            }
        })

        topSettingView.setThemeToonColorListener(object : ButtonToonThemeListener {
            override fun onThemeColor(value: Int) {
                fragmentViewer?.setViewerToonTheme(value)
            }
        })

        topSettingView.setSettingInitialListener(object : ButtonSettingInitialListener {
            override fun onSettingInitial() {
                // The fragment is reset first, then the panel's own controls are reset to their
                // initial values.
                fragmentViewer?.setViewerSettingInitial()
                topSettingView.setSettingValueInitial()
            }
        })

        btnSetting.setOnClickListener {
            // Closing the panel calls viewerViewChange, so orientation and direction changes are
            // applied once on close rather than on every tap. The list panel and bottom bar follow
            // the same rules as the chapter button.
            it.isSelected = !it.isSelected
            topSettingView.visibility = if (it.isSelected) View.VISIBLE else View.GONE

            // 설정 창이 닫히면 뷰어 모드 반영
            if (!topSettingView.isVisible) {
                viewerViewChange()
            }

            if (topListView.isVisible) {
                topListView.visibility = View.GONE
                btnChapterList.isSelected = false
            } else {
                bottomControlBar.visibility = if (bottomControlBar.isVisible) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        btnFirst.setOnClickListener {
            // Switches back to page 0 first if the extra page is showing, then scrolls the
            // fragment to its start and zeroes the seek bar.
            if (isLastViewPage) {
                viewerPager.currentItem = 0
            }

            fragmentViewer?.setFirstMove()
            seekBar.progress = 0

        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seek: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Percent read is progress * 100 / max in float. Example: progress 250 with max
                // 1000 gives 25.0, shown as "25%". With max 0 the seek bar holds progress at 0,
                // 0f/0 is NaN, and NaN.toInt() is 0, so the text reads "0%".
                val seekRead = (progress * 100f) / seek.max
                txtViewerRate.text = "${seekRead.toInt()}%"

                // Only a user drag scrolls the fragment. If the extra page is showing, the pager
                // first goes back to page 0 so the scroll reaches the main viewer.
                if (isSeekBarTouch) {
                    if (isLastViewPage) {
                        viewerPager.currentItem = 0
                    }
                    fragmentViewer?.setMoveScroll(progress)   // 스크롤 이동
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {
                isSeekBarTouch = true
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
                isSeekBarTouch = false
            }

        })

        // 이미지 뷰 설정
        var viewerImageOnOff = BPViewerDefine.isShowViewerImage(this@BPViewerActivity)
        // The button starts from the saved image preference. Each tap flips and saves it, then
        // calls setImageOnOff with no argument.
        btnImageSwitch.isSelected = viewerImageOnOff
        btnImageSwitch.setOnClickListener {
            it.isSelected = !it.isSelected
            BPViewerDefine.showViewerImage(this@BPViewerActivity, it.isSelected)

            fragmentViewer?.setImageOnOff()
        }

        btnAutoSwitch.isSelected = BPViewerDefine.isViewerAuto(this@BPViewerActivity)
        // Does nothing in pocket mode. Turning the mode on waits for confirmation in the bottom
        // dialog, whose listener is ViewerAutoModalListener. Turning it off clears the preference,
        // reapplies the viewer mode, shows a toast and restores the extra page.
        btnAutoSwitch.setOnClickListener {
            if (isPocket) return@setOnClickListener
            if (!it.isSelected) {
                val autoButton = it
                val modalDialog = object : BPBottomModalDialogListener {
                    override fun onClickDoneButton() {
                        // 정주행 모드 설정
                        autoButton.isSelected = true
                        BPViewerDefine.setViewerAuto(this@BPViewerActivity, true)
                        viewerViewChange()
                    }

                    override fun onClickCancelButton() {
                    }

                    override fun onClickCloseButton() {
                    }
                }
                BPBottomAutoViewerModalDialog.BPBottomAutoViewerModalDialogBuilder(this@BPViewerActivity)
                    .setTitle(getString(R.string.title_auto_viewer_mode))
                    .setContents(getString(R.string.text_auto_viewer_mode_guide))
                    .setSubContents(getString(R.string.text_auto_viewer_mode_sub_guide))
                    .setBtnDoneCaption(getString(R.string.caption_button_ok))
                    .setBtnCancelCaption("")
                    .setBtnCloseCaption(getString(R.string.title_cancel))
                    .setBottomModalDialogListener(ViewerAutoModalListener(autoButton, this@BPViewerActivity))
                    .create().show()
            } else {
                it.isSelected = false
                BPViewerDefine.setViewerAuto(this@BPViewerActivity, false)
                viewerViewChange()
                BPViewUtil.showCustomToast(this@BPViewerActivity, "", "정주행 모드가 해제되었습니다.", "", 0)

                if (fragmentExtraViewer != null) {
                    // The saved extra fragment is appended to the end of the list.
                    // notifyItemInserted(1) matches that position when the list holds only the
                    // main page.
                    arrayFragmentData.add(ViewerFragmentData("extra", fragmentExtraViewer!!))
                    viewerFragmentPagerAdapter.notifyItemInserted(1)
                }
            }

        }

        btnComment.setOnClickListener {
            // The path is built from the content type and the cid of the current viewer request.
            // It opens through activityLauncher, so a RESULT_OK return refreshes the chapter.
            val commentUrl = String.format("/view/%s/%s/comment", contentsType, bpViewerViewModel.reqViewerData.cid)
            ViewLinkManager.moveWebViewActivity(this@BPViewerActivity, commentUrl, getString(R.string.title_comment), activityLauncher)
        }

        // Outside pocket mode, null previous-chapter info shows a "no chapter info" toast, and cid
        // 0 shows a "first chapter" toast and stops. Otherwise a purchase check runs and
        // moveViewer loads the chapter.
        btnLeftChapter.setOnClickListener {

            // Pocket chapter lookups read the downloaded chapters on Dispatchers.IO.
            if (isPocket) {
                // 포켓북 처리
                CoroutineScope(Dispatchers.IO).launch { reloadPrevChapterDownload() }
            } else {
                val prevData = bpViewerViewModel.prevChapterInfoData
                if (prevData != null) {

                    // A cid of 0 in the previous-chapter info marks that there is no earlier
                    // chapter.
                    if (prevData.cid == 0) {
                        BPViewUtil.showCustomToast(this@BPViewerActivity, "", "첫번째 회차 입니다.", "", 0)
                        return@setOnClickListener
                    }

                    if (contentsType != "epub") {
                        // Non-epub content goes through CommonChapterPayHelper with the current
                        // request's ct_type; epub uses CommonBuyCheckHelper with flags true and
                        // false.
                        CommonChapterPayHelper(this@BPViewerActivity, bpViewerViewModel.reqViewerData.ct_type, bid, prevData.cid).chapterPay(object : ChapterPayListener(this@BPViewerActivity, prevData) {
                            override fun moveViewer() {
                                // cid is updated before setReqViewerData so the new request
                                // targets the chosen chapter. The resulting fragment list emission
                                // then rebuilds the pager.
                                cid = prevData.cid
                                bpViewerViewModel.setReqViewerData(contentsType, cid, e_pid)
                                bpViewerViewModel.getContentsViewerData()
                            }
                        })
                    } else {
                        CommonBuyCheckHelper(this@BPViewerActivity, bid, prevData.cid, true, false).buyCheck(object : BuyCheckListener(this@BPViewerActivity, prevData) {
                            override fun moveViewer() {
                                cid = prevData.cid
                                bpViewerViewModel.setReqViewerData(contentsType, cid, e_pid)
                                bpViewerViewModel.getContentsViewerData()
                            }
                        })
                    }

                } else {
                    BPViewUtil.showCustomToast(this@BPViewerActivity, "", "회차 정보가 없습니다.", "", 0)
                }

            }

        }

        btnRightChapter.setOnClickListener {

            // Mirrors the left button: the pocket lookup runs on Dispatchers.IO, null info shows a
            // toast, and cid 0 means there is no later chapter.
            if (isPocket) {
                // 포켓북 처리
                CoroutineScope(Dispatchers.IO).launch { showDownloadNextChapter() }
            } else {

                val nextData = bpViewerViewModel.nextChapterInfoData
                if (nextData != null) {

                    if (nextData.cid == 0) {
                        BPViewUtil.showCustomToast(this@BPViewerActivity, "", "마지막 회차 입니다.", "", 0)
                        return@setOnClickListener
                    }

                    if (contentsType != "epub") {
                        // The same split by content type as the left button, but passing the next
                        // chapter's cid to the helper and to moveViewer.
                        CommonChapterPayHelper(this@BPViewerActivity, bpViewerViewModel.reqViewerData.ct_type, bid, nextData.cid).chapterPay(object : ChapterPayListener(this@BPViewerActivity, nextData) {
                            override fun moveViewer() {
                                cid = nextData.cid
                                bpViewerViewModel.setReqViewerData(contentsType, cid, e_pid)
                                bpViewerViewModel.getContentsViewerData()
                            }
                        })
                    } else {
                        CommonBuyCheckHelper(this@BPViewerActivity, bid, nextData.cid, true, false).buyCheck(object : BuyCheckListener(this@BPViewerActivity, nextData) {
                            override fun moveViewer() {
                                cid = nextData.cid
                                bpViewerViewModel.setReqViewerData(contentsType, cid, e_pid)
                                bpViewerViewModel.getContentsViewerData()
                            }
                        })
                    }

                } else {
                    BPViewUtil.showCustomToast(this@BPViewerActivity, "", "회차 정보가 없습니다.", "", 0)
                }

            }

        }

        viewerPager = viewBinding.viewerPager

        // Startup orientation comes from the saved mode. Toon reads the toon viewer mode and other
        // types the viewer mode; scroll mode stacks the pages vertically, and any other mode
        // places them side by side. The image switch is hidden for toon.
        if (contentsType == "toon") {
            viewBinding.viewerPager.orientation = if (BPViewerDefine.getToonViewerMode(this@BPViewerActivity) == BPViewerDefine.VIEWER_TOON_SCROLL_MODE) {
                ViewPager2.ORIENTATION_VERTICAL
            } else {
                ViewPager2.ORIENTATION_HORIZONTAL
            }

            btnImageSwitch.visibility = View.GONE
        } else {
            viewBinding.viewerPager.orientation = if (BPViewerDefine.getViewerMode(this@BPViewerActivity) == BPViewerDefine.VIEWER_SCROLL_MODE) {
                ViewPager2.ORIENTATION_VERTICAL
            } else {
                ViewPager2.ORIENTATION_HORIZONTAL
            }

            btnImageSwitch.visibility = View.VISIBLE
        }
        // The pager always starts LTR; only a toon direction emission or viewerViewChange can turn
        // it to RTL.
        viewBinding.viewerPager.layoutDirection = View.LAYOUT_DIRECTION_LTR
        viewBinding.viewerPager.isNestedScrollingEnabled = true // Nested ScrollView 설정

        viewBinding.viewerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reaching page 0 disables swiping, so the user cannot swipe off the main viewer
                // until viewerIsUserInputEnable emits true.
                isLastViewPage = position > 0
                if (position == 0) {
                    viewBinding.viewerPager.isUserInputEnabled = false
                }
            }
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        // The first requests use the cid from the intent; their results arrive through the
        // observers registered below.
        bpViewerViewModel.setReqViewerData(contentsType, cid, e_pid)
        bpViewerViewModel.getContentsViewerData()

        bpViewerViewModel.setReqViewerChapterListData(bid)
        bpViewerViewModel.getContentsViewerChapterList()

        val showControlBox = bpViewerViewModel.showControlBox
        // Showing restores the toolbar and bottom bar and sets the seek bar to the view model's
        // current position; hiding removes both. Setting progress here does not scroll the
        // fragment, because no drag is in progress.
        showControlBox.observe(this, { isVisible ->
            if (isVisible) {
                this.toolbarBinding.root.visibility = View.VISIBLE
                this.bottomControlBar.visibility = View.VISIBLE
                seekBar.progress = bpViewerViewModel.getCurrentSeekBarPosition()

                bottomControlBar.visibility = View.VISIBLE
            } else {
                this.toolbarBinding.root.visibility = View.GONE
                this.bottomControlBar.visibility = View.GONE    // 무조건 Hide
            }
        })

        val viewerTitle = bpViewerViewModel.viewerTitle
        // Sets the title, then marks as selected each list item whose chapter title equals it and
        // clears the rest. This relies on selectItemList having the chapter list's order and
        // length. An index mismatch throws and is swallowed, and duplicate titles leave several
        // items selected.
        viewerTitle.observe(this, { title ->
            txtChapterTitle.text = title
            try {
                if (bpViewerViewModel.contentsChapterList.value != null) {
                    val list = bpViewerViewModel.contentsChapterList.value as ArrayList<ContentsViewerChapterListData>
                    if (list.size > 0) {
                        for (i in 0 until list.size) {

                            val chapterTitle = list[i].title


                            topListView.getListAdapter().selectItemList[i].isSelected = chapterTitle == title
                        }
                        // Redraws every row, because the selection may have moved anywhere in the
                        // list.
                        topListView.getListAdapter().notifyItemRangeChanged(0, topListView.getListAdapter().itemCount)
                    }
                }
            } catch (ex: Exception) {
            }

        })

        val toonScrollDirection = bpViewerViewModel.toonScrollDirection
        toonScrollDirection.observe(this, {
            // Non-toon content ignores this. Zone "toon" picks between scroll (direction "normal",
            // LTR) and reverse slide (RTL) and updates the toon settings. Any other zone picks
            // between slide (LTR) and reverse slide (RTL) and updates the comic settings. Both
            // branches save the mode.
            if (contentsType == "toon") {
                val isScroll = (it.zone == "toon")
                if (isScroll) {
                    // 스크롤 방향성
                    if (it.direction == "normal") {
                        // 세로
                        BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_down, "스크롤")
                        BPViewerDefine.setToonViewerMode(this@BPViewerActivity, BPViewerDefine.VIEWER_TOON_SCROLL_MODE)
                        viewerLayoutDirectionRTL = false
                    } else {
                        // 가로
                        BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_left, "역방향")
                        BPViewerDefine.setToonViewerMode(this@BPViewerActivity, BPViewerDefine.VIEWER_TOON_SLIDE_REVERSE_MODE)
                        viewerLayoutDirectionRTL = true
                    }

                    topSettingView.setToonViewerSetting(it.direction, it.option_status)

                } else {
                    if (it.direction == "normal") {
                        BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_right, "좌우 넘김")
                        BPViewerDefine.setToonViewerMode(this@BPViewerActivity, BPViewerDefine.VIEWER_TOON_SLIDE_MODE)
                        viewerLayoutDirectionRTL = false
                    } else {
                        BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_left, "역방향")
                        BPViewerDefine.setToonViewerMode(this@BPViewerActivity, BPViewerDefine.VIEWER_TOON_SLIDE_REVERSE_MODE)
                        viewerLayoutDirectionRTL = true
                    }

                    topSettingView.setComicViewerSetting(it.direction, it.option_status)
                }

                // Only the layout direction is applied at once; the pager orientation still
                // follows the mode read at startup or in viewerViewChange.
                viewBinding.viewerPager.layoutDirection = if (viewerLayoutDirectionRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

            }
        })

        val scrollDirection = bpViewerViewModel.scrollDirection
        // Shows a toast matching the saved non-toon mode when the value is true; false shows
        // nothing.
        scrollDirection.observe(this, { isScroll ->
            if (isScroll) {
                if (BPViewerDefine.getViewerMode(this@BPViewerActivity) == BPViewerDefine.VIEWER_SCROLL_MODE) {
                    BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_down, "스크롤")
                } else {
                    BPViewUtil.showViewerDirectionToast(this@BPViewerActivity, R.drawable.ic_chevron_double_right, "좌우 넘김")
                }

            }
        })

        val fragmentViewerList = bpViewerViewModel.fragmentViewerList
        // Each emission hides the disconnected view, shows the pager and replaces the page list.
        // It links page 0's FragmentViewer to the view model, and outside pocket mode it keeps
        // page 1 as the extra fragment, dropping it from the list while auto mode is on.
        fragmentViewerList.observe(this, { data ->

            disconnectedNetworkView.visibility = View.GONE
            viewerPager.visibility = View.VISIBLE

            arrayFragmentData = data
            fragmentViewer = arrayFragmentData[0].fragmentViewer as FragmentViewer
            fragmentViewer?.setViewerActivityViewModel(bpViewerViewModel)

            if (!isPocket) {
                if (arrayFragmentData.size > 1) {
                    fragmentExtraViewer = arrayFragmentData[1].fragmentViewer as FragmentViewerEtcContents

                    // 정주행 모드에서는 부가 컨텐츠 페이지를 제외한다.
                    if (BPViewerDefine.isViewerAuto(this@BPViewerActivity)) {
                        arrayFragmentData.removeAt(1)
                    }
                }
            }

            // A new adapter is built for every emission, so pages never carry state over from the
            // previous chapter.
            viewerFragmentPagerAdapter = ViewerFragmentPagerAdapter(this@BPViewerActivity, arrayFragmentData)
            viewBinding.viewerPager.adapter = viewerFragmentPagerAdapter

            if (arrayFragmentData.size > 1) {
                // With more than one page the pager returns to the page saved before a bookmark or
                // alarm request; with a single page it stays on page 0.
                viewBinding.viewerPager.setCurrentItem(currentPageIndex, false)
            }

            // 좌우 버튼 색상 변경 처리
            var prevCid = 0
            // Pocket mode hands the left arrow tint to updatePrevChapterTint on Dispatchers.IO.
            // Otherwise the arrow is white when the previous cid is above 0 and uses the disabled
            // color when it is 0 or the info is null.
            if (isPocket) {
                CoroutineScope(Dispatchers.IO).launch {
                    prevCid = updatePrevChapterTint(this@BPViewerActivity)
                    BPLogManager.i(BPUFile.tag, "prev cid : ${prevCid}")
                }
            } else {
                val prevData = bpViewerViewModel.prevChapterInfoData
                prevCid = prevData?.cid ?: 0
                BPLogManager.i(BPUFile.tag, "prev cid : ${prevCid}")
                if (prevCid > 0) {
                    ivLeft.imageTintList = ColorStateList.valueOf(getColor(R.color.white_always))
                } else {
                    ivLeft.imageTintList = ColorStateList.valueOf(getColor(R.color.color_chapter_disable))
                }
            }

            var nextCid = 0
            // The same rule for the right arrow, using the next-chapter info or
            // updateNextChapterTint in pocket mode.
            if (isPocket) {
                CoroutineScope(Dispatchers.IO).launch {
                    nextCid = updateNextChapterTint(this@BPViewerActivity)
                    BPLogManager.i(BPUFile.tag, "next cid : ${nextCid}")
                }
            } else {
                val nextData = bpViewerViewModel.nextChapterInfoData
                nextCid = nextData?.cid ?: 0
                BPLogManager.i(BPUFile.tag, "next cid : ${nextCid}")
                if (nextCid > 0) {
                    ivRight.imageTintList = ColorStateList.valueOf(getColor(R.color.white_always))
                } else {
                    ivRight.imageTintList = ColorStateList.valueOf(getColor(R.color.color_chapter_disable))
                }
            }

            // Viewer Bottom View Set
            seekBar.progress = 0

        })

        val viewerIsUserInputEnable = bpViewerViewModel.viewerIsUserInputEnable
        // This is the only place swiping is turned back on after the page-0 callback disables it.
        viewerIsUserInputEnable.observe(this, { isEnable ->
            viewBinding.viewerPager.isUserInputEnabled = isEnable
        })

        val setViewPagerPage = bpViewerViewModel.setViewPagerPage
        // Moves the pager with animation to the page the view model asks for.
        setViewPagerPage.observe(this, { page ->
            viewBinding.viewerPager.setCurrentItem(page, true)
        })

        val commentTotalCount = bpViewerViewModel.commentTotalCount
        // Counts above 999 are capped in the label: 1000 shows "999+" and 999 shows "999".
        commentTotalCount.observe(this, { totalCount ->
            val count = if (totalCount > 999) "999+" else totalCount.toString()
            txtCommentCount.text = count
        })

        val seekBarDirection = bpViewerViewModel.seekBarDirection
        // Flips the seek bar so its fill runs right to left for RTL reading.
        seekBarDirection.observe(this, { isRtl ->
            if (isRtl) {
                seekBar.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                seekBar.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        })

        val maxSeekBarSize = bpViewerViewModel.maxSeekBarSize
        // Also set from ViewerModeEvent with a size, so the last value from either path wins.
        maxSeekBarSize.observe(this, { size ->
            BPLogManager.i(BPUFile.tag, "seek bar max size : ${size}")
            seekBar.max = size
        })

        val setBookmarkData = bpViewerViewModel.setBookmarkData
        // Shows a toast for the new bookmark state, then sends an alarm request with that same
        // state and a true flag, so the alarm follows the bookmark.
        setBookmarkData.observe(this, { data ->
            if (data.is_my_bookmark) {
                BPViewUtil.showCustomToast(this@BPViewerActivity, "", getString(R.string.txt_favorite_on), "", 0)
            } else {
                BPViewUtil.showCustomToast(this@BPViewerActivity, "", getString(R.string.txt_favorite_off), "", 0)
            }

            val isEpub = (contentsType == "epub")
            bpViewerViewModel.setAlarm(ReqBookmarkBellData(bid, isEpub, data.is_my_bookmark), true)

        })

        val setBell = bpViewerViewModel.setBell
        // After the alarm toast, the chapter data is refreshed, and the rebuilt pager returns to
        // currentPageIndex.
        setBell.observe(this, { isBell ->
            if (isBell) {
                BPViewUtil.showCustomToast(this@BPViewerActivity, "", getString(R.string.txt_alarm_on), "", 0)
            } else {
                BPViewUtil.showCustomToast(this@BPViewerActivity, "", getString(R.string.txt_alarm_off), "", 0)
            }
            bpViewerViewModel.refreshContentsViewerData()
        })

        val refreshData = bpViewerViewModel.refreshData
        // Only a true value triggers a refresh; false is ignored.
        refreshData.observe(this, { isRefresh ->
            if (isRefresh) {
                bpViewerViewModel.refreshContentsViewerData()
            }
        })

        // Reload requests the viewer data again using the current request values; the download
        // button does nothing here.
        disconnectedNetworkView.setDisconnectedView(getString(R.string.text_disconnected_network), object : DisconnectedViewButtonListener {
            override fun reloadButtonClick() {
                bpViewerViewModel.getContentsViewerData()
            }

            override fun downloadButtonClick() {

            }

        })

        val disconnectedViewFlag = bpViewerViewModel.isDisconnectedView
        // Switches between the pager and the disconnected view; a later fragment list emission
        // also switches back to the pager.
        disconnectedViewFlag.observe(this, { isDisconnectedView ->
            viewerPager.visibility = if (isDisconnectedView) View.GONE else View.VISIBLE
            disconnectedNetworkView.visibility = if (isDisconnectedView) View.VISIBLE else View.GONE
        })

        val showToastMessage = bpViewerViewModel.showToastMessage
        showToastMessage.observe(this, { message ->
            BPViewUtil.showCustomToast(this@BPViewerActivity, "", message, "", 0)
        })

        val moveContentsHome = bpViewerViewModel.moveContentsHome
        // On true, opens the content home for this bid and closes the viewer.
        moveContentsHome.observe(this, { isMove ->
            if (isMove) {
                val isEpub = (contentsType == "epub")
                ViewLinkManager.moveContentsHome(this@BPViewerActivity, bid, isEpub)
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // greenrobot EventBus register throws if the class has no @Subscribe method; viewerEvent
        // provides one. Pairing it with unregister in onStop means events posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Re-reads the saved mode, sets the pager orientation to vertical for scroll or horizontal
     * otherwise, and applies the current RTL flag, then broadcasts the direction. Called when
     * settings close, when auto mode changes and on the change event.
     */
    private fun viewerViewChange() {
        var isScroll = true

        if (contentsType == "toon") {
            // Toon compares against the toon scroll mode and other types against the viewer scroll
            // mode; the initial true is always overwritten.
            isScroll = BPViewerDefine.getToonViewerMode(this@BPViewerActivity) == BPViewerDefine.VIEWER_TOON_SCROLL_MODE
            viewerPager.orientation = if (isScroll) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
            viewerPager.layoutDirection = if (viewerLayoutDirectionRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        } else {
            isScroll = BPViewerDefine.getViewerMode(this@BPViewerActivity) == BPViewerDefine.VIEWER_SCROLL_MODE
            viewerPager.orientation = if (isScroll) ViewPager2.ORIENTATION_VERTICAL else ViewPager2.ORIENTATION_HORIZONTAL
            viewerPager.layoutDirection = if (viewerLayoutDirectionRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }

        // Other subscribers learn the new direction through type 4 (FRAGMENT_VIEWER_CHANGE). This
        // activity ignores that type.
        EventBus.getDefault().post(ViewerModeEvent(ViewerModeEvent.FRAGMENT_VIEWER_CHANGE, viewerLayoutDirectionRTL))
    }

    // 회차 목록 선택 이벤트 Click Listener
    private val topListSelectListener = object : ViewerTopListSelectListener {
        override fun selectedPosition(position: Int) {
            if (topListView.getListAdapter().selectItemList.size > position) {
                val isSelect = topListView.getListAdapter().selectItemList[position].isSelected
                if (!isSelect) {
                    val chapterData = bpViewerViewModel.contentsChapterList.value
                    val chapterList = chapterData?.get(position)
                    if (chapterList != null) {
                        // 선택된 웹소 회차 상세 정보 요청 및 확인
                        cid = chapterList.cid

                        bpViewerViewModel.setReqViewerData(contentsType, cid, e_pid)
                        bpViewerViewModel.getContentsViewerData()
                        btnChapterList.callOnClick()
                    }
                }
            }
        }
    }

    /**
     * The flag stops a second auto-mode purchase from starting while one is pending. It is cleared
     * only in moveViewer, or at once when there is no next chapter info.
     */
    private fun autoPlayBuyChapter() {
        // Returns at once while a purchase is pending, so repeated next-chapter events in auto
        // mode start one purchase flow.
        if (isAutoPlayBuyChapter) return
        isAutoPlayBuyChapter = true

        val nextData = bpViewerViewModel.nextChapterInfoData
        if (nextData != null) {

            if (contentsType != "epub") {
                // Auto mode uses chapterPayAutoMode for non-epub content and epubAutoModeBuyCheck
                // for epub, instead of the entry points used by the arrow buttons.
                CommonChapterPayHelper(this@BPViewerActivity, bpViewerViewModel.reqViewerData.ct_type, bid, nextData.cid).chapterPayAutoMode(object : AutoPlayBuyChapterPayListener(this@BPViewerActivity, nextData) {
                    override fun moveViewer() {
                        cid = nextData.cid
                        bpViewerViewModel.setReqViewerData(contentsType, cid, e_pid)
                        bpViewerViewModel.getContentsViewerData()
                        isAutoPlayBuyChapter = false
                    }
                })
            } else {
                CommonBuyCheckHelper(this@BPViewerActivity, bid, nextData.cid, true, false).epubAutoModeBuyCheck(object : AutoPlayBuyCheckListener(this@BPViewerActivity, nextData, nextData) {
                    override fun moveViewer() {
                        cid = nextData.cid
                        bpViewerViewModel.setReqViewerData(contentsType, cid, e_pid)
                        bpViewerViewModel.getContentsViewerData()
                        isAutoPlayBuyChapter = false
                    }
                })
            }

        } else {
            BPViewUtil.showCustomToast(this@BPViewerActivity, "", "회차 정보가 없습니다.", "", 0)
            isAutoPlayBuyChapter = false
        }
    }

    /**
     * MAIN thread mode delivers events on the UI thread, so the handlers can change views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewerEvent(event: ViewerModeEvent) {

        // Event types: 0 remove the extra page, 1 reapply the viewer mode, 2 toggle the bars, 3
        // hide them, 5 set the seek bar max, 6 go to the next chapter, 7 open comments, 8 share, 9
        // bookmark, 10 alarm. Type 4 (FRAGMENT_VIEWER_CHANGE) is posted by viewerViewChange and has
        // no case here.
        when(event.type) {
            ViewerModeEvent.VIEWER_AUTO -> {
                // 부가 컨텐츠 Fragment 제거
                bpViewerModel.removeFragmentViewerEtcContents(arrayFragmentData, object : ViewerActivityCallBack {
                    override fun viewPagerAdapterNotify() {
                        // The adapter is refreshed in full after the model removes the
                        // extra-contents fragment from arrayFragmentData.
                        viewerFragmentPagerAdapter.notifyDataSetChanged()
                    }
                })
            }
            ViewerModeEvent.VIEWER_CHANGE -> {
                viewerViewChange()
            }
            ViewerModeEvent.VIEWER_CLICK -> {
                BPLogManager.i(BPUFile.tag, "viewer click!!!")
                // The new visibility is the opposite of the toolbar's current one, so each tap on
                // the viewer toggles both bars.
                bpViewerViewModel.setShowControlBox(!this.toolbarBinding.root.isVisible)
            }
            ViewerModeEvent.VIEWER_MOVE -> {
                bpViewerViewModel.setShowControlBox(false)
            }
            ViewerModeEvent.VIEWER_MAX_SEEK_BAR_SIZE -> {
                BPLogManager.i(BPUFile.tag, "seek bar max size : ${event.size}")
                seekBar.max = event.size
            }
            ViewerModeEvent.VIEWER_NEXT_CHAPTER -> {
                // In auto mode the next chapter comes from the auto purchase flow; otherwise this
                // behaves like a tap on the right arrow.
                if (BPViewerDefine.isViewerAuto(this@BPViewerActivity)) {
                    autoPlayBuyChapter()
                } else {
                    btnRightChapter.callOnClick()
                }

            }
            ViewerModeEvent.VIEWER_MOVE_COMMENT -> {
                btnComment.callOnClick()
            }
            ViewerModeEvent.VIEWER_MOVE_SHARE -> {
                ViewLinkManager.moveSharedBook(this@BPViewerActivity, contentsType, bid)
            }
            ViewerModeEvent.VIEWER_FAVORITE -> {
                BPLogManager.i(BPUFile.tag, "view pager current item : ${viewerPager.currentItem}")
                // The current page is saved first, so that when the rebuilt pager appears it
                // returns to the same page.
                currentPageIndex = viewerPager.currentItem
                // The epub flag here comes from the request's ct_type, while the bookmark observer
                // derives it from contentsType.
                val isEpub = (bpViewerViewModel.reqViewerData.ct_type == "epub")
                bpViewerViewModel.setBookmark(bid, isEpub)
            }
            ViewerModeEvent.VIEWER_ALARM -> {
                currentPageIndex = viewerPager.currentItem
                val isEpub = (bpViewerViewModel.reqViewerData.ct_type == "epub")
                val bookmarkData = ReqBookmarkBellData(bid, isEpub, event.isBell)
                // The alarm request carries the event's bell state with a false flag, unlike the
                // true flag sent from the bookmark observer.
                bpViewerViewModel.setAlarm(bookmarkData, false)
            }
        }

    }

}
