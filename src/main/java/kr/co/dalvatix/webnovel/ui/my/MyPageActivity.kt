/*
 * Runs the account page: it shows either a logged-in or a logged-out layout, opens the account
 * menus, and handles the profile photo flow. onCreate connects the ViewModel to a new MyPageModel,
 * builds the views in initView, and subscribes to the ViewModel's LiveData in setMyPageData, whose
 * observers switch layouts and fill in the user data. Screens opened through getResultOK trigger a
 * reload of the page info when they return RESULT_OK. The photo flow runs from the camera or album
 * result, through the crop result, to the upload. Every step reads or writes the same thumb.jpg
 * file in BPUFile.getDirectory(this).
 */
package kr.co.dalvatix.webnovel.ui.my

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityMyPageBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView
import kr.co.dalvatix.webnovel.ui.component.button.ButtonMyMenu
import kr.co.dalvatix.webnovel.ui.component.button.ButtonNormalIcon18
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundSection
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.my.model.MyPageModel
import kr.co.dalvatix.webnovel.ui.my.model.MyPageViewModel
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUFile
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class MyPageActivity : AppCompatActivity() {

    /**
     * Log tag passed to every BPLogManager call in this class.
     */
    private val tag: String = javaClass.simpleName

    private lateinit var viewBinding: ActivityMyPageBinding
    private lateinit var toolbarViewBinding: LayoutToolbarSubBinding
    /**
     * Assigned first in onCreate, before any view or observer uses it.
     */
    lateinit var viewModel: MyPageViewModel
    private lateinit var model: MyPageModel

    private lateinit var btnBack: FrameLayout
    private lateinit var txtTitle: AppCompatTextView
    private lateinit var btnSwitch19: FrameLayout
    private lateinit var ivSwitch19: AppCompatImageView

    private lateinit var layoutLogin: LinearLayoutCompat
    private lateinit var layoutNonLogin: LinearLayoutCompat
    private lateinit var progressBar: BPProgressBar

    private lateinit var btnLogin: FrameLayout
    private lateinit var ivProfile: AppCompatImageView
    private lateinit var txtNickName: AppCompatTextView
    private lateinit var ivUserGradeBadge: AppCompatImageView

    private lateinit var btnGradeGuide: LinearLayoutCompat

    private lateinit var btnCamera: FrameLayout
    private lateinit var btnModify: AppCompatImageView

    private lateinit var btnMyCoupon: LinearLayoutCompat
    private lateinit var btnCouponList: LinearLayoutCompat
    private lateinit var txtUserCouponCount: AppCompatTextView
    private lateinit var layoutUserCertificate: LinearLayoutCompat
    private lateinit var btnCertificate: ButtonRoundSection

    private lateinit var btnCouponCharge: ButtonNormalIcon18

    private lateinit var layoutUserVoucherInfo: LinearLayoutCompat
    private lateinit var btnUserVoucherRent: LinearLayoutCompat
    private lateinit var txtUserVoucherRent: AppCompatTextView
    private lateinit var btnUserVoucherOwner: LinearLayoutCompat
    private lateinit var txtUserVoucherOwner: AppCompatTextView

    private lateinit var btnAlarm: ButtonMyMenu
    private lateinit var btnEvent: ButtonMyMenu
    private lateinit var btnComment: ButtonMyMenu
    private lateinit var btnCenter: ButtonMyMenu
    private lateinit var btnShortCut: ButtonMyMenu
    private lateinit var btnSetting: ButtonMyMenu
    private lateinit var btnWriter: ButtonMyMenu
    private lateinit var btnLogout: FrameLayout

    private lateinit var emptyDataView: RecyclerViewEmptyDataView

    /**
     * Maps lowercased order_level values to badge drawables; the myPageInfoData observer hides the
     * badge when a level has no entry.
     */
    private val userGradeIconMap = BPViewUtil.getUserGradeIconMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press always finishes with RESULT_OK, the same as the toolbar back button, so the
        // caller gets the same result code whichever way the page is closed.
        onBackPressedDispatcher.addCallback(this@MyPageActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        // ViewModelProvider keeps the same ViewModel across configuration changes, but the model
        // is rebuilt on each onCreate. Because of that, setModel has to run again before
        // setMyPageData calls checkLogin.
        viewModel = ViewModelProvider(this)[MyPageViewModel::class.java]
        model = MyPageModel(this)
        viewModel.setModel(model)

        // initView must finish before setMyPageData, because the observers touch the lateinit
        // views and would otherwise throw UninitializedPropertyAccessException.
        viewBinding = ActivityMyPageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()

        setMyPageData()

        // Shared launcher for web views, settings and login. Only RESULT_OK reloads the page info;
        // any other result code is ignored.
        getResultOK = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                viewModel.getMyPageInfoData_2()
            }
        }

        getResultCamera = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // The captured photo is expected at thumb.jpg. If a Uri can be built for it, the
                // photo goes to the crop screen; if not, the file path is uploaded directly
                // without cropping.
                val imageUri = BPUFile.getFileUri(BPUFile.getDirectory(this), "thumb.jpg")
                if (imageUri != null) {
                    ViewLinkManager.moveCropPhotoResult(
                        this,
                        imageUri,
                        getResultCropActivity
                    )
                } else {
                    viewModel.sendProfileImageUpload(BPUFile.getDirectory(this) + "thumb.jpg")
                }
            }
        }

        getResultAlbum = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                data?.let {
                    // When the returned Intent carries no Uri, nothing happens and the page is not
                    // refreshed.
                    if (it.data != null) {
                        val uri = it.data as Uri

                        // The picked image is first copied to thumb.jpg, so the uncropped upload
                        // path below and a cancelled crop still have a file to send.
                        BPUFile.saveUriImage(
                            this@MyPageActivity,
                            this,
                            uri,
                            BPUFile.getDirectory(this),
                            "thumb.jpg"
                        )

                        // On API 24 (N) and later the crop works from the original album Uri.
                        // Older versions skip cropping and upload the copy.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ViewLinkManager.moveCropPhotoResult(
                                this,
                                uri,
                                getResultCropActivity
                            )
                        } else {
                            viewModel.sendProfileImageUpload(BPUFile.getDirectory(this) + "thumb.jpg")
                        }
                    }
                }
            }
        }

        // Crop result handling. On OK with a Uri, the cropped image is decoded, re-encoded as
        // JPEG, written over thumb.jpg and uploaded. On OK without a Uri, the page info is
        // reloaded. On any other result, thumb.jpg is uploaded in whatever state the camera or
        // album step left it.
        getResultCropActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                BPLogManager.i(tag, "result ok crop activity !!")
                val data = result.data
                if (data != null) {
                    if (data.data != null) {
                        val imageUri = data.data as Uri

                        try {
                            // ImageDecoder needs API 28 (P); older versions decode through
                            // MediaStore.
                            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                ImageDecoder.decodeBitmap(
                                    ImageDecoder.createSource(
                                        contentResolver,
                                        imageUri
                                    )
                                )
                            } else {
                                MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                            }

                            val bytes =
                                BPUFile.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG)
                            BPUFile.saveFile(
                                BPUFile.getDirectory(this),
                                "thumb.jpg",
                                bytes
                            )

                            viewModel.sendProfileImageUpload(BPUFile.getDirectory(this) + "thumb.jpg")
                        } catch (e: Exception) {
                            BPLogManager.e(tag, "failed crop activity : ${e.message}")
                        }
                    } else {
                        viewModel.getMyPageInfoData_2()
                    }
                } else {
                    viewModel.getMyPageInfoData_2()
                }

            } else {
                BPLogManager.i(tag, "result not crop activity !!")
                viewModel.sendProfileImageUpload(BPUFile.getDirectory(this) + "thumb.jpg")
            }
        }
    }

    /**
     * These are declared after onCreate but assigned inside it. The click lambdas in initView read
     * them only when a click happens, so registering them after initView still works.
     */
    lateinit var getResultOK: ActivityResultLauncher<Intent>
    lateinit var getResultCamera: ActivityResultLauncher<Intent>
    lateinit var getResultAlbum: ActivityResultLauncher<Intent>
    private lateinit var getResultCropActivity: ActivityResultLauncher<Intent>

    /**
     * Binds the views, styles the custom buttons, and sets the click handlers that do not depend
     * on login state. Each web route is opened with getResultOK so that returning OK refreshes the
     * page.
     */
    private fun initView() {
        toolbarViewBinding = viewBinding.toolbarSub

        toolbarViewBinding.btnHome.visibility = View.GONE
        toolbarViewBinding.ivClose.visibility = View.GONE

        toolbarViewBinding.ivSwitch19.visibility = View.VISIBLE

        btnBack = toolbarViewBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        txtTitle = toolbarViewBinding.txtTitle
        txtTitle.text = getString(R.string.title_my_page)

        // The adult-content switch starts hidden. Only the myPageInfoData observer shows it, for a
        // certified adult user outside store release mode.
        btnSwitch19 = toolbarViewBinding.layoutRight
        ivSwitch19 = toolbarViewBinding.ivSwitch19
        // Dark theme swaps in a different selector for the switch icon.
        if (!BPViewUtil.isLightThemeMode(this)) {
            ivSwitch19.setImageResource(R.drawable.selector_dark_switch_19)
        }
        btnSwitch19.visibility = View.GONE

        layoutNonLogin = viewBinding.llNonLogin
        btnLogin = viewBinding.btnLogin

        layoutLogin = viewBinding.llLogin
        ivProfile = viewBinding.ivProfile
        btnCamera = viewBinding.btnCamera

        txtNickName = viewBinding.txtNickName
        btnModify = viewBinding.btnModify

        ivUserGradeBadge = viewBinding.ivUserBadge
        btnGradeGuide = viewBinding.btnGradeInfo

        btnMyCoupon = viewBinding.btnMyCouponArea
        btnCouponList = viewBinding.btnCouponList
        txtUserCouponCount = viewBinding.txtUserCoupon

        layoutUserCertificate = viewBinding.llUserCertification
        btnCertificate = viewBinding.btnUserCertification
        btnCertificate.setBackground(R.drawable.bg_badge_comment_outlined)
        btnCertificate.setVisibleLeftIcon(false)
        btnCertificate.setVisibleRightIcon(true)
        btnCertificate.setRightIcon(R.drawable.ic_chevron_right)
        btnCertificate.setRightIconColor(getColor(R.color.color_btn_01))
        btnCertificate.setButtonCaptionColor(getColor(R.color.color_btn_01))

        val certCaption = getString(R.string.caption_btn_certificate)
        btnCertificate.setButtonCaption(certCaption)

        layoutUserVoucherInfo = viewBinding.llUserVoucher
        btnUserVoucherRent = viewBinding.btnMoveRent
        txtUserVoucherRent = viewBinding.txtUserVoucherRent
        btnUserVoucherOwner = viewBinding.btnMoveOwn
        txtUserVoucherOwner = viewBinding.txtUserVoucherOwner

        btnCouponCharge = viewBinding.btnCouponCharge
        btnCouponCharge.setButtonBackground(R.drawable.bg_normal_button)
        btnCouponCharge.setVisibleLeftIcon(true)
        btnCouponCharge.setLeftIcon(R.drawable.ic_coupon)
        btnCouponCharge.setVisibleRightIcon(false)

        val captionCharge = getString(R.string.txt_btn_coupon_charge)
        btnCouponCharge.setButtonCaption(captionCharge)
        btnCouponCharge.setButtonCaptionColor(getColor(R.color.white_always))

        btnAlarm = viewBinding.btnAlarm
        btnAlarm.setIcon(R.drawable.ic_alarm_outlined)
        btnAlarm.setTitle(R.string.caption_btn_alarm)

        btnEvent = viewBinding.btnEvent
        btnEvent.setIcon(R.drawable.ic_event_outlined)
        btnEvent.setTitle(R.string.caption_btn_event)

        btnComment = viewBinding.btnComment
        btnComment.setIcon(R.drawable.ic_chat_outlined)
        btnComment.setTitle(R.string.caption_btn_comment)

        btnCenter = viewBinding.btnCenter
        btnCenter.setIcon(R.drawable.ic_exclamation_circle_outlined)
        btnCenter.setTitle(R.string.caption_btn_center)

        btnShortCut = viewBinding.btnShortcuts
        btnShortCut.setIcon(R.drawable.ic_all_menu)
        btnShortCut.setTitle(R.string.caption_btn_all_menu)

        btnSetting = viewBinding.btnSetting
        btnSetting.setIcon(R.drawable.ic_setting_outline)
        btnSetting.setTitle(R.string.caption_btn_setting)

        btnWriter = viewBinding.btnWriterHome
        btnWriter.setIcon(R.drawable.ic_edit_outlined)
        btnWriter.setTitle(R.string.caption_btn_writer_home)

        btnLogout = viewBinding.btnLogout

        progressBar = viewBinding.progressBar

        emptyDataView = viewBinding.viewEmpty

        btnModify.setOnClickListener {
            // Chooses the edit route by login type. For example, "kakao" yields
            // "/mypage_edit_sns_login?sns_type=kakao", while any other type keeps the password
            // confirmation route.
            val loginType = BPAccountUtil.getLoginType(this)
            var modifyURL = "/confirm_pw?path=edit"
            // SNS accounts have no password to confirm
            if (loginType == "kakao" || loginType == "apple") {
                modifyURL =
                    String.format("/mypage_edit_sns_login?sns_type=%s", loginType)
            }
            val title = getString(R.string.title_account_pw_confirm)

            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                modifyURL,
                title,
                getResultOK
            )
        }

        btnGradeGuide.setOnClickListener {
            val title = getString(R.string.title_my_benefit_guide)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage/benefit",
                title,
                getResultOK
            )
        }

        btnCertificate.setOnClickListener {
            val title = getString(R.string.title_my_account_certificate)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/cert?app_return_link=/mypage",
                title,
                getResultOK
            )
        }

        btnMyCoupon.setOnClickListener {
            val title = getString(R.string.title_my_coupon_list)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage/coupon/charge",
                title,
                getResultOK
            )
        }

        btnUserVoucherRent.setOnClickListener {
            val title = getString(R.string.title_my_benefit_list)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage/gift/givelist",
                title,
                getResultOK
            )
        }

        // Both the rent and the owner voucher buttons open the same route with the same title.
        btnUserVoucherOwner.setOnClickListener {
            val title = getString(R.string.title_my_benefit_list)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage/gift/givelist",
                title,
                getResultOK
            )
        }

        btnCouponCharge.setOnClickListener {
            val title = getString(R.string.title_charge_coupon)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/order_android/android",
                title,
                getResultOK
            )
        }

        btnAlarm.setOnClickListener {
            val title = getString(R.string.title_my_menu_alarm)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage_menu/alarm",
                title,
                getResultOK
            )
        }

        btnEvent.setOnClickListener {
            val title = getString(R.string.title_my_menu_event)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage_menu/event",
                title,
                getResultOK
            )
        }

        btnComment.setOnClickListener {
            val title = getString(R.string.title_my_menu_comment_list)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage/comment",
                title,
                getResultOK
            )
        }

        btnCenter.setOnClickListener {
            val title = getString(R.string.title_my_menu_help)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage_menu/help",
                title,
                getResultOK
            )
        }

        btnShortCut.setOnClickListener {
            val title = getString(R.string.title_my_menu_shortcut)
            ViewLinkManager.moveWebViewActivity(
                this@MyPageActivity,
                "/mypage_menu/shortcut",
                title,
                getResultOK
            )
        }

        // Opens an external browser with no result launcher, so coming back does not reload the
        // page info.
        btnWriter.setOnClickListener {
            ViewLinkManager.moveWebBrowser(this, "https://factory.webnovel.example/")
        }

        btnSetting.setOnClickListener {
            ViewLinkManager.moveSettingActivity(this, getResultOK)
        }
    }

    /**
     * Shows the logged-out layout and hides the menus that need an account. The help center menu
     * stays visible. Event and writer home are hidden only in store release mode. Views hidden
     * here stay hidden until setLoginUI sets them visible again.
     */
    private fun setNonLoginUI() {
        layoutLogin.visibility = View.GONE
        layoutNonLogin.visibility = View.VISIBLE

        // setOnClickListener replaces any earlier listener, so repeated calls from both observers
        // do not stack handlers.
        btnLogin.setOnClickListener {
            ViewLinkManager.moveLoginMyPageForResult(this, true, getResultOK)
        }

        btnSwitch19.visibility = View.GONE
        btnAlarm.visibility = View.GONE
        btnComment.visibility = View.GONE
        btnShortCut.visibility = View.GONE
        btnSetting.visibility = View.GONE

        if (BPUtil.getIsStoreReleaseMode(this)) {
            btnEvent.visibility = View.GONE
            btnWriter.visibility = View.GONE
        }

        btnLogout.visibility = View.GONE
    }

    /**
     * Resets every login-only view to visible each time it runs, with certification shown and
     * vouchers hidden as defaults. The myPageInfoData observer then swaps those two sections for
     * certified users. This method is called from both the isLogin and myPageInfoData observers.
     */
    private fun setLoginUI() {
        layoutNonLogin.visibility = View.GONE
        layoutLogin.visibility = View.VISIBLE

        layoutUserCertificate.visibility = View.VISIBLE
        layoutUserVoucherInfo.visibility = View.GONE

        btnAlarm.visibility = View.VISIBLE
        btnEvent.visibility = View.VISIBLE
        btnComment.visibility = View.VISIBLE
        btnCenter.visibility = View.VISIBLE
        btnShortCut.visibility = View.VISIBLE
        btnSetting.visibility = View.VISIBLE
        btnWriter.visibility = View.VISIBLE

        // Store release mode hides event, comment, writer home and shortcut again, after the block
        // above made them visible.
        if (BPUtil.getIsStoreReleaseMode(this)) {
            btnEvent.visibility = View.GONE
            btnComment.visibility = View.GONE
            btnWriter.visibility = View.GONE
            btnShortCut.visibility = View.GONE
            btnWriter.visibility = View.GONE
        }

        // Opens a bottom sheet built from the ViewModel's menu items. ProfileImageSelectListener
        // receives the chosen item.
        btnCamera.setOnClickListener {
            val selectProfileImageMenu = viewModel.getProfileImageSelectMenu()
            val builder = BPBottomSelectModalDialog.BPBottomModalDialogBuilder(this)
            builder.setButtonCaption(getString(R.string.title_cancel))
                .setBottomModalDialogListener(ProfileImageSelectListener(this))
                .setSelectBoxItem(selectProfileImageMenu)
                .isCheckedUI(false)
                .create()
                .show()
        }

        // Flips the switch and saves the new state. It also marks the setting as user-set, so
        // later page loads use the saved value instead of deriving it from is_adult.
        btnSwitch19.setOnClickListener {
            btnSwitch19.isSelected = !it.isSelected
            val isAdult = it.isSelected
            BPLogManager.e(tag, "set is Adult : $isAdult")

            BPAccountUtil.setIs19Switch(this@MyPageActivity, isAdult)
            BPAccountUtil.setIs19SwitchSettingEnable(this, true)
        }

        btnLogout.visibility = View.VISIBLE
        // Asks for confirmation before logging out. LogoutModalDialogListener handles the user's
        // choice.
        btnLogout.setOnClickListener {
            val builder = BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                .setImage(null)
                .setTitle(getString(R.string.title_bottom_modal_logout))
                .setContents(getString(R.string.text_contents_bottom_modal_logout))
                .setBtnDoneCaption(getString(R.string.caption_button_ok))
                .setBtnCancelCaption("")
                .setBtnCloseCaption(getString(R.string.title_cancel))
                .setBottomModalDialogListener(
                    LogoutModalDialogListener(
                        this
                    )
                )
                .create()
            builder.show()
        }
    }

    /**
     * set User Mypage Info
     * */
    private fun setMyPageData() {

        // LiveData delivers its latest value once the activity is started. So a value set by
        // checkLogin before the observer below is attached still reaches it.
        viewModel.checkLogin()
        viewModel.isLogin.observe(this) { result ->
            if (result) {
                setLoginUI()
                // The full page info is fetched only after login is confirmed. Its own observer
                // then sets the layout again from is_login.
                viewModel.getMyPageInfoData_2()
            } else {
                setNonLoginUI()
            }
        }

        viewModel.myPageInfoData.observe(this) { result ->
            if (!result!!.is_login) {
                setNonLoginUI()
            } else {
                setLoginUI()

                var profileImageURL = result.profile_image
                val isEmblem = result.emblem_use
                // When emblem_use is true, the emblem is shown in place of the profile image.
                if (isEmblem) {
                    profileImageURL = result.emblem
                }

                BPViewUtil.setGlideCircleCrop(
                    ivProfile,
                    profileImageURL,
                    R.mipmap.img_profile,
                    true
                )

                txtNickName.text = result.mb_nick

                // Counts are assigned directly to text, so they are shown exactly as received.
                txtUserCouponCount.text = result.coupon_cnt

                // Looks up the badge case-insensitively; for example, "VIP" is looked up as "vip".
                // A level with no entry hides the badge.
                userGradeIconMap[result.order_level.lowercase(Locale.ROOT)]?.let {
                    ivUserGradeBadge.setImageResource(it)
                    ivUserGradeBadge.visibility = View.VISIBLE
                } ?: run {
                    ivUserGradeBadge.visibility = View.GONE
                }

                val isCert = result.is_cert
                val isAdult = result.is_adult
                // A certified user sees voucher info in place of the certification prompt.
                // Non-certified users keep the defaults set by setLoginUI.
                if (isCert) {
                    layoutUserVoucherInfo.visibility = View.VISIBLE
                    layoutUserCertificate.visibility = View.GONE

                    if (isAdult) {
                        if (!BPUtil.getIsStoreReleaseMode(this)) {
                            btnSwitch19.visibility = View.VISIBLE
                            // Until the user has toggled the switch once, it shows as selected.
                            // After that, it reflects the saved value.
                            if (!BPAccountUtil.is19SwitchSettingEnable(this)) {
                                btnSwitch19.isSelected = true
                            } else {
                                btnSwitch19.isSelected = BPAccountUtil.is19Switch(this)
                            }
                        }
                    }

                    // Until the user sets the switch, the saved adult flag follows is_adult from
                    // each load. This happens even in store release mode, where the switch is
                    // never shown.
                    if (!BPAccountUtil.is19SwitchSettingEnable(this)) {
                        BPAccountUtil.setIs19Switch(this, isAdult)
                    }
                }

                val userVoucherRead = result.coupon_use_cnt
                txtUserVoucherRent.text = userVoucherRead

                val userVoucherOwner = result.coupon_own_cnt
                txtUserVoucherOwner.text = userVoucherOwner
            }
        }

        viewModel.isLogout.observe(this) { result ->
            if (result) {
                // Leaves for the main home through MoveLinkEmptyActivity with these extras, then
                // clears the stored user info.
                ViewLinkManager.moveMainHome(
                    this@MyPageActivity,
                    Intent(
                        this@MyPageActivity,
                        MoveLinkEmptyActivity::class.java
                    ).apply {
                        putExtra("type", "all")
                        putExtra("move", 0)
                    }
                )

                BPAccountUtil.setUserInfoInitial(this)
            }
        }

        // Any emission triggers a reload; the emitted value itself is ignored.
        viewModel.refreshData.observe(this) {
            viewModel.getMyPageInfoData_2()
        }

        viewModel.showProgressBar.observe(this) {
            if (it) progressBar.visibility = View.VISIBLE else progressBar.visibility = View.GONE
        }

        viewModel.failedMessage.observe(this) {
            emptyDataView.setEmptyText(it)
        }

        // When the empty view is shown, both account layouts are hidden. When it is hidden again,
        // the layouts are not restored here; only the next setLoginUI or setNonLoginUI call brings
        // them back.
        viewModel.isEmptyView.observe(this) { isVisibility ->
            emptyDataView.visibility = if (isVisibility) View.VISIBLE else View.GONE
            if (isVisibility) {
                layoutLogin.visibility = View.GONE
                layoutNonLogin.visibility = View.GONE
            }
        }
    }

}
