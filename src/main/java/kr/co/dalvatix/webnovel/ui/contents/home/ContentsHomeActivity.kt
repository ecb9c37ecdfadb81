/*
 * Shows the home screen of one book and keeps it in sync with a ContentsHomeViewModel that is
 * backed by a ContentsHomeModel built from the intent's bid and is_epub extras. onCreate prepares
 * the model, binds the views in initView, then setContentsHomeData registers LiveData observers
 * and requests the data. The observers fill the info, promotion, notice and warning views, the
 * toolbar bell and bookmark state, the bottom read buttons and a ViewPager2 of tab fragments.
 * Flags such as isStop, isBlind, isFirstView and isFirstRead are written by observers and later
 * read by click handlers and by tab building. AppBarLayout scroll offsets drive the toolbar
 * colours and the notice view's visibility.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.view.BookInfoTabData
import kr.co.dalvatix.webnovel.databinding.ActivityContentsHomeBinding
import kr.co.dalvatix.webnovel.databinding.ViewToolTipBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.service.common.CommonBuyCheckHelper
import kr.co.dalvatix.webnovel.service.common.CommonChapterPayHelper
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.component.DisconnectedViewButtonListener
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomChapterPayModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.toolbar.MoreMenuActionListener
import kr.co.dalvatix.webnovel.ui.component.toolbar.ToolbarContentsHome
import kr.co.dalvatix.webnovel.ui.contents.home.model.ContentsHomeModel
import kr.co.dalvatix.webnovel.ui.contents.home.model.ContentsHomeViewModel
import kr.co.dalvatix.webnovel.ui.contents.home.model.ContentsHomeViewPagerAdapter
import kr.co.dalvatix.webnovel.ui.contents.home.section.info.BookInfoView
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.BookPromotionView
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.BookInfoTabView
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.BookInfoTabViewCallBackListener
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.FragmentContentsComment
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.FragmentEpisodeList
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro.FragmentIntroduce
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice.FragmentContentsNotice
import kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.FragmentViewer
import kr.co.dalvatix.webnovel.util.AppBarStateChangeListener
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.ViewBottomPaddingClass
import kr.co.dalvatix.webnovel.util.setFullSizeScreen
import kr.co.dalvatix.webnovel.util.setStatusBarChangeTheme
import kr.co.dalvatix.webnovel.util.statusBarHeight
import kotlin.math.abs

/**
 * Activity hosting a collapsing header (book info, promotion, notice), a tab bar with pages
 * underneath, and a bottom area that holds either a first-chapter button or a continue button.
 */
class ContentsHomeActivity : AppCompatActivity() {
    /**
     * Runtime simple class name, used only as the log tag in the app bar state listener.
     */
    val tag = this::class.java.simpleName

    /**
     * Activity-scoped ViewModel from the viewModels() delegate, so it outlives configuration
     * changes, while the model handed to it is rebuilt in every onCreate.
     */
    val viewModel : ContentsHomeViewModel by viewModels()

    /**
     * Created in onCreate with this activity, filled with the request ids by getIntentData, and
     * later asked for tab titles in setTabViewPagerData.
     */
    private lateinit var model: ContentsHomeModel

    /**
     * Inflated in onCreate before initView, which reads every view reference from it.
     */
    private lateinit var viewBinding: ActivityContentsHomeBinding

    //Component View
    private lateinit var layoutContentsHome: ConstraintLayout

    /**
     * Custom toolbar that owns the bell, favorite and more-menu buttons and switches between
     * transparent and solid colouring.
     */
    private lateinit var toolbarContentsHome: ToolbarContentsHome
    /**
     * Book information header, hidden until book info or badge data arrives.
     */
    private lateinit var bookInfoView: BookInfoView
    /**
     * Promotion and voucher section, hidden until either kind of data arrives.
     */
    private lateinit var bookPromotionView: BookPromotionView
    /**
     * Container of the bottom read buttons; it is looked up but not changed in this class.
     */
    private lateinit var layoutBottomButton: FrameLayout
    /**
     * Shown and hidden only by the showProgressBar observer.
     */
    private lateinit var progressBar: BPProgressBar
    /**
     * Shown in place of layoutContentsHome when isEmptyView is true; its reload button requests
     * the data again.
     */
    private lateinit var disconnectedNetworkView: DisconnectedNetworkView

    //tablayout ViewPager2
    private lateinit var collapsingToolbarLayout : CollapsingToolbarLayout
    /**
     * Source of the scroll offsets that drive toolbar colouring and the notice view's visibility.
     */
    private lateinit var appBarLayout : AppBarLayout
    /**
     * Tab pages; swiping is turned off in initView, so pages change only through bookTabView.
     */
    private lateinit var viewPager2: ViewPager2
    /**
     * Tab strip whose selection callback moves viewPager2 and updates the bottom button.
     */
    private lateinit var bookTabView : BookInfoTabView

    //last read history button
    private lateinit var btnFirst : FrameLayout
    /**
     * Label of the first-chapter button; it gets a different text for epub or comic content.
     */
    private lateinit var txtBtnFirst : AppCompatTextView

    /**
     * Wrapper of the continue button; its click listener starts the continue purchase check.
     */
    private lateinit var layoutContinueButton: FrameLayout
    /**
     * Inner continue button, which opens the viewer directly through activityLauncher.
     */
    private lateinit var btnContinue : LinearLayoutCompat
    /**
     * Shows the chapter title from the chapterTitle observer.
     */
    private lateinit var txtChapterTitle : AppCompatTextView
    /**
     * Move-to-chapter button; it is visible only in continue mode on the episode tab, and never
     * for epub.
     */
    private lateinit var btnMoveChapter: LinearLayoutCompat

    //contents warning view
    private lateinit var contentsWarningInfoView: LinearLayoutCompat
    /**
     * Shared by the stop and blind warnings; its text depends on which flag set it last.
     */
    private lateinit var txtWarningInfo : AppCompatTextView

    //book notice info view
    private lateinit var bookNoticeInfoView : ConstraintLayout
    /**
     * Text of the notice view, holding either the formatted stop date or a fixed message.
     */
    private lateinit var txtNotice : AppCompatTextView
    /**
     * Declared but never assigned in this class, so reading it would throw.
     */
    private lateinit var btnNoticeInfo : AppCompatImageView
    /**
     * Tooltip shown under the notice view; the close icon hides it and sets isCloseToolTip.
     */
    private lateinit var bookNoticeInfoToolTipViewBinding : ViewToolTipBinding

    /**
     * Last chapter number from the chapterNo observer; it is public and not read inside this
     * class.
     */
    var  chapterNo= 0

    /**
     * When true, setTabViewPagerData puts a FragmentViewer page in front of the episode list,
     * shifting every later tab by one.
     */
    private var isFirstView = false
    /**
     * When true, the bottom area shows the first-chapter button, and changeBottomButton leaves it
     * in place on non-viewer tabs.
     */
    private var isFirstRead = false

    /**
     * Set by the isStep observer; while true, turning on the bell or favorite is refused and
     * sharing shows a toast.
     */
    private var isStop = false
    /**
     * Set by the isBlind observer; it is checked after isStop, so the stop toast wins when both
     * are set.
     */
    private var isBlind = false
    /**
     * True while stopInfoData is non-null; only then does the app bar state listener hide or show
     * the notice views.
     */
    private var isNotice = false

    /**
     * Once the tooltip is closed, the IDLE app bar state no longer shows it again, though tapping
     * the notice view still does.
     */
    private var isCloseToolTip = false

    //Toolbar Change Reverse color
    private var changeToolbarPosition  = 0
    /**
     * Minimum height of the collapsing toolbar, so the collapsed header still covers the top area
     * of the full-size screen.
     */
    private var topMargin = 0

    //Fragment tap view
    private var fragmentEpisodeList : FragmentEpisodeList? = null

    /**
     * Assigned in setTabViewPagerData; the tab callback reads it, so it must exist before any tab
     * can be selected.
     */
    private lateinit var adapter: ContentsHomeViewPagerAdapter
    /**
     * Empty until book info arrives; the promotion binding and the hot-deal modal read whatever
     * value it holds at that moment.
     */
    private var bookTitle = ""

    //ActivityLauncher
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Order matters: the model must exist before getIntentData writes the request ids into it, and
     * setModel must run before setContentsHomeData asks for data. activityLauncher is registered
     * last, still inside onCreate as the result API requires. Its callback reloads all home data
     * after a launched screen returns RESULT_OK. The observers do not dispatch before the activity
     * is started, so no click handler can reach the launcher before it is assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //splash screen init
        installSplashScreen()

        // Draws the screen full size, which is why the toolbar later gets status-bar padding and
        // the collapsing layout gets a top minimum height.
        setFullSizeScreen(this@ContentsHomeActivity)
        super.onCreate(savedInstanceState)
        viewBinding = ActivityContentsHomeBinding.inflate(layoutInflater)

        model = ContentsHomeModel(this)
        viewModel.setModel(model)

        //set intent data
        getIntentData()

        setContentView(viewBinding.root)

        //viewBinding init
        initView()

        //viewModel init
        setContentsHomeData()

        //activityLauncher
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //refresh
                viewModel.getContentsHomeData()
            }
        }
    }

    // View 세팅.
    private fun initView() {
        // Binds every view reference, sets initial visibility so that data-driven sections stay
        // hidden until their observers fire, and wires the listeners that depend only on views and
        // flags.
        layoutContentsHome = viewBinding.layoutContentsHome

        // bottom margin padding
        ViewBottomPaddingClass().bottomPadding(viewBinding.root)

        //toolbar init
        toolbarContentsHome  = viewBinding.toolbarContentsHome
        // Because the layout draws behind the status bar, the toolbar's content is pushed down by
        // the status bar height.
        toolbarContentsHome.setToolbarPaddingTop(statusBarHeight(this@ContentsHomeActivity))
        // The header starts expanded, so the toolbar starts transparent with reversed colours over
        // the header.
        setToolbarColorChange(false)

        appBarLayout = viewBinding.appBarLayout
        // Recomputes the toolbar colouring on every offset change, comparing the distance scrolled
        // with changeToolbarPosition.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            changeAppBarLayoutToolbarColor(verticalOffset)
        })
        // Second listener that reacts to state changes rather than offsets. On COLLAPSED it hides
        // the notice view, its tooltip and the warning view; on IDLE it brings the notice back
        // while the warning stays hidden. Both branches act only while a notice exists (isNotice).
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        BPLogManager.i(tag,"callpased")
                        if (isNotice) {
                            if(bookNoticeInfoView.visibility == View.VISIBLE) {
                                bookNoticeInfoView.visibility = View.GONE
                                bookNoticeInfoToolTipViewBinding.root.visibility = View.GONE
                                contentsWarningInfoView.visibility = View.GONE

                            }
                        }
                    }
                    AppBarStateChangeListener.State.IDLE -> {
                        BPLogManager.i(tag,"idle")
                        if (isNotice) {
                            // The visibility check keeps repeated IDLE callbacks from redoing the
                            // work, and the tooltip returns only if the user has not closed it.
                            if (bookNoticeInfoView.visibility != View.VISIBLE) {
                                bookNoticeInfoView.visibility = View.VISIBLE
                                contentsWarningInfoView.visibility = View.GONE
                                if (!isCloseToolTip) {
                                    bookNoticeInfoToolTipViewBinding.root.visibility =
                                        View.VISIBLE
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        })

        // collapsingToolbarLayout
        changeToolbarPosition  = BPViewUtil.getContentsHomeBGSize(this@ContentsHomeActivity)["height"] as Int
        // The threshold comes from a size map under "height", or under "t_height" on tablets; the
        // value must be an Int or the cast throws.
        if (BPUtil.isTablet(this@ContentsHomeActivity)) changeToolbarPosition = BPViewUtil.getContentsHomeBGSize(this@ContentsHomeActivity)["t_height"] as Int

        //collapsing top padding
        topMargin = BPViewUtil.getFullSizeScreenTopMargin(this@ContentsHomeActivity)
        collapsingToolbarLayout  = viewBinding.collapsingToolbarLayout
        // Keeps the collapsing toolbar from shrinking below the top margin of the full-size
        // screen.
        collapsingToolbarLayout.minimumHeight = topMargin

        // bookInfoView
        bookInfoView = viewBinding.bookInfoView
        bookInfoView.visibility = View.GONE

        // bookPromotionView
        bookPromotionView = viewBinding.bookPromotionView
        bookPromotionView.visibility = View.GONE

        // layoutStopInfo
        bookNoticeInfoView = viewBinding.layoutStopInfo
        txtNotice = viewBinding.txtStopInfo
        bookNoticeInfoView.visibility = View.GONE
        // Tapping the notice reopens the tooltip even after it was closed, without resetting
        // isCloseToolTip.
        bookNoticeInfoView.setOnClickListener {
            bookNoticeInfoToolTipViewBinding.root.visibility = View.VISIBLE
        }
        // warning infoView
        contentsWarningInfoView = viewBinding.parentWarningInfoView
        contentsWarningInfoView.visibility = View.GONE
        txtWarningInfo = viewBinding.txtContentsWaring

        //tooltip
        bookNoticeInfoToolTipViewBinding = viewBinding.llTooltip
        bookNoticeInfoToolTipViewBinding.root.visibility = View.GONE
        bookNoticeInfoToolTipViewBinding.ivArrow.imageTintList = ColorStateList.valueOf(getColor(R.color.color_btn_02))
        bookNoticeInfoToolTipViewBinding.bgToolTip.backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_btn_02))
        bookNoticeInfoToolTipViewBinding.txtTooltipText.text = getString(R.string.text_stop_tooltip_info)
        bookNoticeInfoToolTipViewBinding.ivClose.imageTintList = ColorStateList.valueOf(getColor(R.color.color_txt_04))
        // Closing records isCloseToolTip so that later IDLE states in the app bar listener leave
        // the tooltip hidden.
        bookNoticeInfoToolTipViewBinding.ivClose.setOnClickListener {
            bookNoticeInfoToolTipViewBinding.root.visibility = View.GONE
            isCloseToolTip = true
        }
        // ViewPager2
        viewPager2 = viewBinding.viewPager2
        // Keeps one page on each side of the current one alive.
        viewPager2.offscreenPageLimit = 1
        // Page changes come only from the tab strip, so the bottom button is always updated
        // together with the page through changeBottomButton.
        viewPager2.isUserInputEnabled = false

        // BookInfoTabView
        bookTabView = viewBinding.bookTabView

        //Last read history button init...
        layoutBottomButton = viewBinding.layoutBottomArea
        btnFirst = viewBinding.btnFirst
        txtBtnFirst = viewBinding.txtBtnFirstViewer
        btnFirst.visibility = View.GONE
        layoutContinueButton = viewBinding.layoutContinue
        layoutContinueButton.visibility = View.GONE
        btnContinue = viewBinding.btnContinue
        btnContinue.visibility = View.GONE
        // Opens the viewer for the current bid and cid, passing activityLauncher so that a
        // RESULT_OK return reloads the home data.
        btnContinue.setOnClickListener {
            ViewLinkManager.moveViewer(this@ContentsHomeActivity,viewModel.contentsType, viewModel.bid, viewModel.cid, 0, activityLauncher)
        }
        txtChapterTitle = viewBinding.txtChapterTitle
        btnMoveChapter = viewBinding.layoutChapterPosition
        btnMoveChapter.visibility = View.GONE
        //progress bar
        progressBar = viewBinding.progressBar
        //disconnected network view
        disconnectedNetworkView = viewBinding.viewDisconnectedNetwork
    }

    /**
     * A missing bid extra becomes 0 and a missing is_epub extra becomes false, and both are passed
     * to the model as the request.
     */
    private fun getIntentData() {
        model.setRequestData(this@ContentsHomeActivity.intent.getIntExtra("bid",0),this@ContentsHomeActivity.intent.getBooleanExtra("is_epub",false))
    }



    /**
     * Registers every observer and UI listener, then triggers the first load. LiveData keeps the
     * latest value, so calling getContentsHomeData before some observers are attached loses
     * nothing.
     */
    private fun setContentsHomeData() {
        //progress bar
        viewModel.showProgressBar.observe(this) {showProgress->
            progressBar.visibility = if(showProgress) View.VISIBLE else View.GONE
        }
        //req data
        viewModel.getContentsHomeData()

        //is bell...
        viewModel.isBell.observe(this) {isBell->
            toolbarContentsHome.showBellIcon(isBell)
        }

        //set on click listener
        toolbarContentsHome.getBtnBell().setOnClickListener {
            // Only turning the bell on is blocked for stopped or blind books, and the stop check
            // runs first; turning it off is always allowed.
            if (!it.isSelected) {
                if (isStop) {
                    BPViewUtil.showCustomToast(this@ContentsHomeActivity,"","중단된 작품입니다.","",Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
                if (isBlind) {
                    BPViewUtil.showCustomToast(this@ContentsHomeActivity,"","블라인드된 작품입니다.","",Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
            }
            // Turning on with device push disabled opens a modal to change the device setting, and
            // the button state stays unchanged.
            if (!BPUtil.getDevicePushSetting(this@ContentsHomeActivity) && !it.isSelected) {
                //push not allowed
                BPBottomModalDialog.BPBottomModalDialogBuilder(this@ContentsHomeActivity)
                    .setImage(null)
                    .setTitle(this@ContentsHomeActivity.getString(R.string.title_bottom_modal_push_setting))
                    .setContents(this@ContentsHomeActivity.getString(R.string.text_contents_off_push_setting))
                    .setBtnDoneCaption(this@ContentsHomeActivity.getString(R.string.caption_button_change))
                    .setBtnCancelCaption("")
                    .setBtnCloseCaption(this@ContentsHomeActivity.getString(R.string.title_btn_cancel))
                    .setBottomModalDialogListener(DevicePushSettingModalListener(this@ContentsHomeActivity))
                    .create().show()
            } else {
                // Next, if the app's favorite-alarm setting is off, a modal for that setting is
                // shown instead of toggling.
                if (!it.isSelected && !BPAccountUtil.isFavoriteAlarmSetting(this@ContentsHomeActivity)) {
                    BPBottomModalDialog.BPBottomModalDialogBuilder(this@ContentsHomeActivity)
                        .setImage(null)
                        .setTitle(this@ContentsHomeActivity.getString(R.string.title_bottom_modal_favorite_alarm))
                        .setContents(this@ContentsHomeActivity.getString(R.string.text_contents_off_bottom_modal_favorite_alarm))
                        .setBtnDoneCaption(this@ContentsHomeActivity.getString(R.string.caption_button_change))
                        .setBtnCancelCaption("")
                        .setBtnCloseCaption(this@ContentsHomeActivity.getString(R.string.title_btn_cancel))
                        .setBottomModalDialogListener(FavoriteAlarmSettingModalListener(this@ContentsHomeActivity))
                        .create().show()
                } else {
                    // Flips the selection first and sends the new state; the final false marks a
                    // direct bell toggle, unlike the true sent from the bookmark observer.
                    it.isSelected = !it.isSelected
                    viewModel.setBookmarkBell(viewModel.bid, viewModel.contentsType == "epub",it.isSelected,false)
                }
            }
        }

        //set bellIcon
        viewModel.setBell.observe(this) {isBell->
            toolbarContentsHome.showBellIcon(isBell)
            // The toast reports the state the server returned (on or off), not the state that was
            // clicked.
            if (isBell) {
                BPViewUtil.showCustomToast(this@ContentsHomeActivity,"",this@ContentsHomeActivity.getString(R.string.txt_alarm_on),"",Toast.LENGTH_SHORT)
            }
            else {
                BPViewUtil.showCustomToast(this@ContentsHomeActivity,"",this@ContentsHomeActivity.getString(R.string.txt_alarm_off),"",Toast.LENGTH_SHORT)
            }
        }

        //is Bookmark
        viewModel.isBookmark.observe(this) {isBookmark->
            toolbarContentsHome.showBookmark(isBookmark)
        }

        //set on click listener
        toolbarContentsHome.getBtnFavorite().setOnClickListener {
            // As with the bell, only adding a favorite is blocked for stopped or blind books.
            if (!it.isSelected) {
                if (isStop) {
                    BPViewUtil.showCustomToast(this@ContentsHomeActivity,"","중단된 작품입니다.","",Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
                if (isBlind) {
                    BPViewUtil.showCustomToast(this@ContentsHomeActivity,"","블라인드된 작품입니다.","",Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
            }
            // Flips the button locally but sends no desired state; the ViewModel decides, and its
            // answer arrives through setBookMark.
            it.isSelected = !it.isSelected
            viewModel.setBookmark(viewModel.bid, viewModel.contentsType == "epub")
        }

        //set bookmark...
        viewModel.setBookMark.observe(this){bookmark->
            toolbarContentsHome.showBookmark(bookmark)
            // Redraws the bookmark from the returned state and shows the on or off toast.
            if (bookmark) {
                BPViewUtil.showCustomToast(this@ContentsHomeActivity,"",this@ContentsHomeActivity.getString(R.string.txt_favorite_on),"",Toast.LENGTH_SHORT)
            }
            else {
                BPViewUtil.showCustomToast(this@ContentsHomeActivity,"",this@ContentsHomeActivity.getString(R.string.txt_favorite_off),"",Toast.LENGTH_SHORT)
            }
            // Follows every bookmark result by setting the bell to the same state, with true
            // marking that the call came from a bookmark change.
            viewModel.setBookmarkBell(viewModel.bid, viewModel.contentsType == "epub",bookmark,true)
        }

        //contents Home Data
        viewModel.contentsHomeBookInfoData.observe(this) {bookInfo->
            if (bookInfo != null) {
                // Stored so that later promotion and hot-deal views can show the title.
                bookTitle = bookInfo.title
                bookInfoView.bookInfoDataBind(bookInfo)
                bookInfoView.visibility = View.VISIBLE
                // set content type for toolbar
                toolbarContentsHome.setContentsType(viewModel.contentsType)
            }
        }

        //badge info data
        viewModel.badgeInfoData.observe(this) {badgeInfo->
            if(badgeInfo != null) {
                // Badge data can reveal the info view on its own, whether or not the book info has
                // arrived yet.
                bookInfoView.promotionBadgeInfoDataBind(badgeInfo)
                bookInfoView.visibility = View.VISIBLE
            }
        }

        //promotion data
        viewModel.promotionData.observe(this) {promotionData->
            if (promotionData != null) {
                // Passes isStop or isBlind as known at this moment; if those flags arrive later,
                // the promotion is not bound again.
                bookPromotionView.promotionInfoDatabind(viewModel, bookTitle, promotionData,(isStop||isBlind))
                bookPromotionView.visibility = View.VISIBLE
            }
        }

        //voucher data
        viewModel.voucherInfoData.observe(this){voucherData->
            if (voucherData != null) {
                // Either promotion data or voucher data makes the promotion section visible.
                bookPromotionView.voucherInfoDataBind(voucherData)
                bookPromotionView.visibility = View.VISIBLE
            }
        }

        //Notice Data
        viewModel.stopInfoData.observe(this) { stopInfoData ->
            if (stopInfoData != null) {
                // Setting isNotice lets the app bar listener hide and show this view as the header
                // collapses and returns.
                isNotice = true
                bookNoticeInfoView.visibility = View.VISIBLE
                var infoText = String.format(
                        this@ContentsHomeActivity.getString(R.string.text_stop_book_info), stopInfoData.will_be_stop_date
                )
                // With an empty will_be_stop_date the formatted date text is replaced by a fixed
                // message; for example, an empty date shows that message instead of the stop-date
                // sentence.
                if (stopInfoData.will_be_stop_date.isEmpty()) {
                    infoText = "다운로드 또는 소장을 해주세요!"
                }
                txtNotice.text = infoText
            } else {
                // A null stopInfoData clears the notice, and the app bar listener then leaves the
                // notice views alone.
                isNotice = false
                bookNoticeInfoView.visibility = View.GONE
            }
        }

        //is Step
        viewModel.isStep.observe(this) {step->
            isStop = step
            // The warning text is always replaced by the stop text, but the view is shown only
            // when step is true.
            txtWarningInfo.text = this@ContentsHomeActivity.getString(R.string.text_request_stop_info)
            contentsWarningInfoView.visibility = if (step) View.VISIBLE else View.GONE
        }

        //is Blind
        viewModel.isBlind.observe(this) {blind->
            isBlind = blind
            // The blind warning does not overwrite a stop warning, so stop takes priority when
            // both flags are set.
            if (!isStop) {
                txtWarningInfo.text = this@ContentsHomeActivity.getString(R.string.text_contents_blind_info)
                contentsWarningInfoView.visibility = if (blind) View.VISIBLE else View.GONE
            }
        }

        //is first view
        viewModel.isFirstView.observe(this) {
            // Only stored; setTabViewPagerData reads it when the tabs are built, so it has to
            // arrive before contentsTabView turns true.
            isFirstView = it
        }

        //is first read true : Show first read Button
        viewModel.isFirstReadView.observe(this) {
            // True selects the first-chapter button; false selects continue mode with the
            // move-to-chapter button visible (except for epub).
            isFirstRead = it
            if (it) showFirstChapterButtonView()
            else showContinueChapterButtonView(true)
        }

        //chapter title
        viewModel.chapterTitle.observe(this) {title->
            txtChapterTitle.text = title
        }

        //chapter no
        viewModel.chapterNo.observe(this) {chType->
            chapterNo = chType
        }

        //contents tabLayout
        viewModel.contentsTabView.observe(this){isTab->
            if (isTab) {
                // Any exception thrown while building the tabs is caught and dropped, and the
                // pager keeps whatever it had before.
                try {
                    // contents tab view data init
                    setTabViewPagerData()
                } catch (_: Exception) {}
            }
        }

        //progress bar
        viewModel.showProgressBar.observe(this) {showProgress->
            progressBar.visibility = if(showProgress) View.VISIBLE else View.GONE
        }

        //contents Empty
        viewModel.isEmptyView.observe(this) {isEmptyView->
            disconnectedNetworkView.visibility = if(isEmptyView) View.VISIBLE else View.GONE
            // The empty state replaces the whole content with the disconnected view and turns the
            // toolbar solid, since no header is shown behind it.
            layoutContentsHome.visibility = if (isEmptyView) View.GONE else View.VISIBLE
            setToolbarColorChange(isEmptyView)
        }
        //disconnected setting
        disconnectedNetworkView.setDisconnectedView(this@ContentsHomeActivity.getString(R.string.text_disconnected_network),object : DisconnectedViewButtonListener {
            // Retry simply runs the same full data request again.
            override fun reloadButtonClick() {
                viewModel.getContentsHomeData()
            }

            // This screen offers no download action from the disconnected view.
            override fun downloadButtonClick() {
                //nothing!
            }
        })

        //more Btn listener
        toolbarContentsHome.setMoreActionListener(object : MoreMenuActionListener{
            // Stopped and blind books show a toast instead of sharing, and stopped is checked
            // first.
            override fun onShare() {
                if (isStop) {
                    BPViewUtil.showCustomToast(this@ContentsHomeActivity,"","중단된 작품입니다.","",Toast.LENGTH_SHORT)
                }
                else if (isBlind) {
                    BPViewUtil.showCustomToast(this@ContentsHomeActivity,"","블라인드된 작품입니다.","",Toast.LENGTH_SHORT)
                }
                else {
                    ViewLinkManager.moveSharedBook(this@ContentsHomeActivity,viewModel.contentsType,viewModel.bid)
                }
            }

            override fun onBookUseHistory() {
                //본권 이용기간 및 반납
                val type = viewModel.contentsType
                val bookId = viewModel.bid
                // Builds a relative path from the content type and book id; for example, type
                // "novel" and bid 123 give "/content_detail/novel/123".
                val url = String.format("/content_detail/%s/%s", type, bookId)
                ViewLinkManager.moveWebViewActivity(
                    this@ContentsHomeActivity,
                    url,
                    this@ContentsHomeActivity.getString(R.string.title_contents_usage),
                    null)
            }

            // Only asks for the owned chapter list; the confirmation modal opens when
            // ownChapterDownload emits.
            override fun onDownloadOwnChapterData() {
                //일괄 다운로드 요청
                viewModel.getMyPocketChapterList(viewModel.bid,viewModel.contentsType)
            }
        })

        //own chapter download request
        viewModel.ownChapterDownload.observe(this) {ownedCids->
            val guideString = String.format(this@ContentsHomeActivity.getString(R.string.text_own_chapter_download_guide), ownedCids.size)
            // The guide text is formatted with the number of owned chapter ids, and the same list
            // goes to the modal listener for the download.
            BPBottomModalDialog.BPBottomModalDialogBuilder(this@ContentsHomeActivity)
                .setTitle(this@ContentsHomeActivity.getString(R.string.title_own_download))
                .setContents(guideString)
                .setBtnDoneCaption(this@ContentsHomeActivity.getString(R.string.caption_btn_download))
                .setBtnCancelCaption("")
                .setBtnCloseCaption(this@ContentsHomeActivity.getString(R.string.title_cancel))
                .setBottomModalDialogListener(OwnChapterDownloadModalListener(this@ContentsHomeActivity,ownedCids))
                .create().show()
        }

        // Runs the save step in viewModelScope, so it is bound to the ViewModel's lifetime; an
        // exception thrown while launching is caught and ignored.
        viewModel.completeOwnChapterDownload.observe(this) {
            try {
                //일괄 다운로드 완료
                viewModel.viewModelScope.launch {
                    OwnChapterSaveCoroutine(this@ContentsHomeActivity,it).run()
                }
            }catch (_: Exception) {}
        }

        //hotDeal failed
        viewModel.showHotDealFailedModal.observe(this) {data->
            val myCouponCnt = data.my_coupon_cnt
            // Both coupon counts come from the failure data and feed the coupon information of the
            // purchase modal.
            val hotDealFailedCnt = data.hotdeal_coupon_cnt
            // Shown with the current bookTitle; the done button leads to coupon charging through
            // HotDealCouponChargeModalListener.
            BPBottomChapterPayModalDialog.BPBottomChapterPayDialogBuilder(this@ContentsHomeActivity)
                .setModalTitle(getString(R.string.title_modal_buy))
                .setBookTitle(bookTitle)
                .setContents(getString(R.string.text_all_chapter_buy_guid))
                .setCouponInfoData(true,myCouponCnt,hotDealFailedCnt)
                .setBtnDoneCaption(getString(R.string.caption_btn_coupon_charge))
                .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                .setBottomChapterPayModalDialogListener(HotDealCouponChargeModalListener(this@ContentsHomeActivity))
                .create().show()
        }


        //login check
        viewModel.loginCheck.observe(this) {
            // Checks run in order (login token, then certification, then adult status), and only
            // the first failing check shows its modal. When all three pass, the adult guide is
            // shown as a toast and the screen closes.
            if (BPAccountUtil.getAuthToken(this@ContentsHomeActivity).isEmpty()) {
                //need for login guide
                BPBottomModalDialog.BPBottomModalDialogBuilder(this@ContentsHomeActivity)
                    .setImage(null)
                    .setContents(getString(R.string.guide_need_for_login))
                    .setBtnDoneCaption(getString(R.string.title_btn_login))
                    .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                    .setBottomModalDialogListener(LoginRequiredModalListener(this@ContentsHomeActivity))
                    .setBottomModalDialogDismissListener(LoginRequiredDismissListener(this@ContentsHomeActivity))
                    .create().show()
            }
            else if (!BPAccountUtil.isCertificate(this@ContentsHomeActivity)) {
                //need for certificate
                BPBottomModalDialog.BPBottomModalDialogBuilder(this@ContentsHomeActivity)
                    .setImage(null)
                    .setContents(getString(R.string.guide_need_for_certificate))
                    .setBtnDoneCaption(getString(R.string.caption_btn_move_certificate))
                    .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                    .setBottomModalDialogListener(CertificateRequiredModalListener(this@ContentsHomeActivity))
                    .setBottomModalDialogDismissListener(CertificateRequiredDismissListener(this@ContentsHomeActivity))
                    .create().show()
            }
            else if (!BPAccountUtil.isAdult(this@ContentsHomeActivity)) {
                //need for adult
                BPBottomModalDialog.BPBottomModalDialogBuilder(this@ContentsHomeActivity)
                    .setImage(null)
                    .setContents(getString(R.string.guide_need_for_adult))
                    .setBtnDoneCaption(getString(R.string.caption_button_ok))
                    .setBtnCloseCaption("")
                    .setBottomModalDialogListener(AdultRequiredModalListener(this@ContentsHomeActivity))
                    .setBottomModalDialogDismissListener(AdultRequiredDismissListener(this@ContentsHomeActivity))
                    .create().show()
            }
            else {
                //18+ error toast
                BPViewUtil.showCustomToast(this@ContentsHomeActivity,"",getString(R.string.guide_need_for_adult),"",Toast.LENGTH_LONG)
                // Closes the screen right after the toast.
                this@ContentsHomeActivity.finish()
            }
        }

        //show toast message
        viewModel.showToastMessage.observe(this) {message->
            if (message.isNotEmpty()) {
                // Empty messages are ignored, so an empty string can reset the value without
                // showing a toast.
                BPViewUtil.showCustomToast(this@ContentsHomeActivity,"",message,"",Toast.LENGTH_SHORT)
            }
        }

        // Shows the missing-content modal only when the value is true; its listeners decide what
        // happens on confirm or dismiss.
        viewModel.warningBottomModal.observe(this) {error->
            if (error) {
                //error bottom modal
                BPBottomModalDialog.BPBottomModalDialogBuilder(this@ContentsHomeActivity)
                    .setImage(null)
                    .setContents("해당 작품 경로가 없습니다.")
                    .setBtnDoneCaption(getString(R.string.caption_button_ok))
                    .setBottomModalDialogListener(MissingContentsModalListener(this@ContentsHomeActivity))
                    .setBottomModalDialogDismissListener(MissingContentsDismissListener(this@ContentsHomeActivity))
                    .create().show()
            }
        }
    }

    /**
     * Switches the bottom area to the first-chapter button. Epub and comic content get a different
     * label, while other types keep the label from the layout. Epub goes through a buy check and
     * other types through the chapter pay helper, and each call replaces the previous click
     * listener.
     */
    private fun showFirstChapterButtonView() {
        //first chapter start btn
        if (viewModel.contentsType == "epub"|| viewModel.getIsComic())
            txtBtnFirst.text = this@ContentsHomeActivity.getString(R.string.title_btn_first_book_viewer)

        layoutContinueButton.visibility = View.GONE
        btnFirst.visibility = View.VISIBLE
        btnFirst.setOnClickListener {
            //first chapter read....
            if (viewModel.contentsType == "epub") {
                CommonBuyCheckHelper(this@ContentsHomeActivity,viewModel.bid,viewModel.cid,true,false).buyCheck(FirstChapterCheckListener(this@ContentsHomeActivity))
            }
            else {
                CommonChapterPayHelper(this@ContentsHomeActivity,viewModel.contentsType,viewModel.bid,viewModel.cid).chapterPay(ContentsHomeChapterPayListener(this@ContentsHomeActivity))
            }
        }
    }
    /**
     * Switches to continue mode. The wrapper's click starts the purchase check for the current
     * cid, a buy check for epub or chapter pay otherwise. The move-to-chapter button follows
     * isMoveChapter, but epub always hides it.
     */
    private fun showContinueChapterButtonView(isMoveChapter : Boolean) {
        btnFirst.visibility = View.GONE
        layoutContinueButton.visibility = View.VISIBLE
        btnContinue.visibility = View.VISIBLE
        layoutContinueButton.setOnClickListener {
            if (viewModel.contentsType == "epub")
                CommonBuyCheckHelper(this@ContentsHomeActivity,viewModel.bid,viewModel.cid,true,false).buyCheck(ContinueChapterCheckListener(this@ContentsHomeActivity))
            else
                CommonChapterPayHelper(this@ContentsHomeActivity,viewModel.contentsType,viewModel.bid,viewModel.cid).chapterPay(ContinueChapterPayListener(this@ContentsHomeActivity))
        }
        btnMoveChapter.visibility = if (isMoveChapter ) View.VISIBLE else View.GONE
        if (viewModel.contentsType == "epub")
            btnMoveChapter.visibility = View.GONE
    }

    //set tab layout view data
    private fun setTabViewPagerData() {
        // Builds the pages in a fixed order: an optional viewer page (only when isFirstView), then
        // episodes, introduction, notice and comments. reqContentsHomeData must already be set,
        // because each use is forced non-null.
        val fragmentList = ArrayList<Fragment>()
        if (isFirstView) {
            // 코믹모드 체크..
            val readerType = if (viewModel.contentsType != "novel") {
                // Any non-novel content type selects reader type 1 for the first-view viewer, and
                // "novel" selects 0.
                1
            } else {
                0
            }
            val fragmentViewer = FragmentViewer.newInstance(0,0, false)
            fragmentViewer.setIsFirstView(true, readerType, viewModel.bid)
            fragmentList.add(fragmentViewer)
        }

        fragmentEpisodeList = FragmentEpisodeList()
        // Passing isFirstRead lets the episode list know whether the user has read any chapter
        // yet.
        fragmentEpisodeList!!.setEpisodeFragmentData(viewModel.reqContentsHomeData!!.bid,viewModel.reqContentsHomeData!!.epub,isFirstRead)
        fragmentList.add(fragmentEpisodeList!!)

        //move last chapter
        btnMoveChapter.setOnClickListener {
            //앱 바를 닫고 이동 지정한 챕터로 이동
            appBarLayout.setExpanded(false,true)
            // Collapses the header with animation first, then scrolls the episode list to the
            // current cid.
            fragmentEpisodeList!!.moveLastChapterIndex(viewModel.cid)
        }

        val fragmentIntroduce = FragmentIntroduce()
        fragmentIntroduce.setIntroFragmentData(viewModel.reqContentsHomeData!!.bid,viewModel.reqContentsHomeData!!.epub)
        fragmentList.add(fragmentIntroduce)


        val fragmentContentsNotice = FragmentContentsNotice()
        fragmentContentsNotice.setContentsNoticeData(viewModel.reqContentsHomeData!!.bid)
        fragmentList.add(fragmentContentsNotice)


        val fragmentContentsComment = FragmentContentsComment()
        // The comment page gets the stop and blind flags as they stand when the tabs are built.
        fragmentContentsComment.setStopAndBlindData(isStop,isBlind)
        fragmentContentsComment.setCommentFragmentData(viewModel.reqContentsHomeData!!.bid)
        fragmentList.add(fragmentContentsComment)

        adapter =
            ContentsHomeViewPagerAdapter(this@ContentsHomeActivity, fragmentList)
        viewPager2.adapter = adapter

        //fragment tab
        val listBookInfoTabData = ArrayList<BookInfoTabData>()
        // Tab titles are derived from the fragment list, so they match the page order, with or
        // without the viewer page; every tab starts unselected.
        val tabString = model.getTabTitleList(fragmentList)
        for (i in 0 until tabString.size) {
            listBookInfoTabData.add(BookInfoTabData(tabString[i], false))
        }
        this.bookTabView.tabDataBind(listBookInfoTabData, object : BookInfoTabViewCallBackListener {
            override fun tabSelectedPosition(position: Int) {
                // Jumps without animation, then picks the bottom button for the fragment now
                // shown.
                viewPager2.setCurrentItem(position, false)
                changeBottomButton(adapter.getFragment(position))
            }
        })
        // Sets the button for the first page: the viewer when isFirstView is true, otherwise the
        // episode list.
        changeBottomButton(adapter.getFragment(0))
    }

    /**
     * Maps the visible page to a bottom button. The viewer page always gets the first-chapter
     * button. Other pages switch to continue mode only when the user has read before, with the
     * move button only on the episode list; for a first read they keep the current button.
     */
    private fun changeBottomButton(fragment: Fragment) {
        when (fragment) {
            is FragmentViewer -> {
                //change bottom button first chapter button
                showFirstChapterButtonView()
            }
            is FragmentEpisodeList -> {
                if (!isFirstRead)
                    showContinueChapterButtonView(true)
            }
            else -> {
                if (!isFirstRead)
                    showContinueChapterButtonView(false)
            }
        }
    }


    //Tool bar color change
    private fun setToolbarColorChange(isChange : Boolean) {
        // false gives a transparent toolbar with reversed colours over the header and an overlaid
        // status bar. true gives a solid color_bg_01 background, and the status bar style follows
        // the light or dark theme; only the light theme resets the reversed colours.
        if (!isChange) {
            toolbarContentsHome.setReverseToolbarColor(true)
            setStatusBarChangeTheme(this@ContentsHomeActivity, isLight = false, isOverlay = true)
            toolbarContentsHome.setBackgroundColor(
                    getColor(android.R.color.transparent)
            )
        } else {
            if (BPViewUtil.isLightThemeMode(this@ContentsHomeActivity)) {
                toolbarContentsHome.setReverseToolbarColor(false)
                setStatusBarChangeTheme(this@ContentsHomeActivity, isLight = true, isOverlay = false)
            } else {
                setStatusBarChangeTheme(this@ContentsHomeActivity, isLight = false, isOverlay = false)
            }
            toolbarContentsHome.setBackgroundColor(
                getColor(R.color.color_bg_01)
            )
        }
    }

    //기준 위치에서 따라가는 Toolbar
    private fun changeAppBarLayoutToolbarColor(offset : Int) {
        // verticalOffset is 0 when fully expanded and negative while scrolling up, so its absolute
        // value is the distance scrolled. With a threshold of 600, an offset of -650 gives a solid
        // toolbar, while -600 keeps it transparent because the comparison is strict.
        if (changeToolbarPosition< abs(offset)) {
            setToolbarColorChange(true)
        }
        else {
            setToolbarColorChange(false)
        }
    }

    //on begin refresh...
    fun onRefresh() {
        //refresh contents home data
        viewModel.getContentsHomeData()
    }
}
