/*
 * Settings screen that renders the current push, theme, auto-download and version values on
 * ItemSettingView rows, each fed by a LiveData in SettingViewModel that the activity observes.
 * onCreate gives the view model a SettingModel before anything else runs, then initView wires rows
 * and click handlers, then setSettingData fetches each value and starts observing it. Rows that
 * open sub-screens through ViewLinkManager with getResultOK get push, theme, auto-download and
 * version re-fetched when those screens return RESULT_OK. Theme and auto-download are changed in
 * place through bottom select dialogs. Turning auto-download on first goes through a
 * device-registration check whose answer arrives through regDeviceStatus.
 */
package kr.co.dalvatix.webnovel.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.databinding.ActivitySettingBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.select.BPBottomSelectModalListener
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemSettingView
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.setting.model.SettingModel
import kr.co.dalvatix.webnovel.ui.setting.model.SettingViewModel
import kr.co.dalvatix.webnovel.util.BPViewUtil
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

/**
 * 설정 액티비티 클래스
 *
 * 앱의 설정 화면을 담당하는 액티비티 클래스
 * 푸시 알림, 테마, 자동 다운로드, 저장소 관리 등의 설정을 제어
 *
 * @property viewBinding 설정 화면의 뷰 바인딩 객체
 * @property model 설정 액티비티의 데이터 모델
 * @property viewModel 설정 액티비티의 뷰 모델
 * @property toolbarViewBinding 툴바의 뷰 바인딩 객체
 * @property btnBack 이전 버튼
 * @property btnHome 홈 버튼
 * @property txtTitle 화면 제목 텍스트
 * @property sectionPush 푸시 알림 설정 섹션
 * @property sectionTheme 테마 설정 섹션
 * @property sectionRecommend 추천 설정 섹션
 * @property sectionAutoDownload 자동 다운로드 설정 섹션
 * @property sectionStorage 저장소 관리 섹션
 * @property sectionDeviceManager 디바이스 관리 섹션
 * @property sectionVersionInfo 버전 정보 섹션
 * @property sectionCompanyInfo 회사 정보 섹션
 * @property getResultOK 액티비티 결과 처리를 위한 ActivityResultLauncher
 */
class SettingActivity : AppCompatActivity() {
    // 클래스명을 태그로 사용
    private val tag = javaClass.simpleName

    private lateinit var viewBinding: ActivitySettingBinding
    private lateinit var model: SettingModel
    internal lateinit var viewModel: SettingViewModel

    private lateinit var toolbarViewBinding: LayoutToolbarSubBinding
    private lateinit var btnBack: FrameLayout
    private lateinit var btnHome: FrameLayout
    private lateinit var txtTitle: AppCompatTextView

    private lateinit var sectionPush: ItemSettingView
    private lateinit var sectionTheme: ItemSettingView
    private lateinit var sectionRecommend: ItemSettingView
    private lateinit var sectionAutoDownload: ItemSettingView
    private lateinit var sectionStorage: ItemSettingView
    private lateinit var sectionDeviceManager: ItemSettingView
    private lateinit var sectionVersionInfo: ItemSettingView
    private lateinit var sectionCompanyInfo: ItemSettingView

    private lateinit var getResultOK: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the same SettingViewModel across configuration changes, but
        // each activity instance builds a new SettingModel and hands it over, so the view model
        // reads through the model of the current activity.
        viewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        model = SettingModel(this)
        viewModel.setModel(model)

        viewBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // initView must run before setSettingData, because the observers registered there write to
        // the section fields that initView assigns, and touching an unassigned lateinit field
        // throws.
        initView()

        setSettingData()


        // Registered in onCreate, before the activity is started, as the result API requires; the
        // launcher is only used from click handlers, so it is assigned before any row can be
        // tapped.
        getResultOK = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // 결과가 RESULT_OK인 경우
            if (result.resultCode == Activity.RESULT_OK) {
                // Re-fetches the four displayed values; the observers from setSettingData then
                // push the fresh values onto their rows.
                viewModel.getSettingPushValue()
                viewModel.getSettingThemeModeValue()
                viewModel.getSettingAutoDownload()
                viewModel.getCurrentVersionInfo()
            }
        }
    }

    /**
     * 설정 화면의 UI 초기화
     * 툴바와 각 섹션들의 초기화 및 클릭 이벤트 설정
     */
    private fun initView() {
        // 툴바
        toolbarViewBinding = viewBinding.toolbarSub
        toolbarViewBinding.layoutRight.visibility = View.GONE
        btnBack = toolbarViewBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener {
            // Back reports RESULT_OK to whoever launched this screen, so a caller using a result
            // launcher can refresh its own values, as this activity does with getResultOK.
            setResult(RESULT_OK)
            finish()
        }

        btnHome = toolbarViewBinding.btnHome
        btnHome.visibility = View.VISIBLE
        // 홈버튼 클릭 이벤트
        btnHome.setOnClickListener {
            ViewLinkManager.moveMainHome(this, Intent(this, MainActivity::class.java))
        }

        txtTitle = toolbarViewBinding.txtTitle
        txtTitle.text = getString(R.string.title_setting)

        // Push
        sectionPush = viewBinding.btnSettingPush
        sectionPush.setTitle(getString(R.string.title_section_push))
        sectionPush.setOnClickListener {
            ViewLinkManager.movePushSettingActivity(this, getResultOK)
        }

        // Theme
        sectionTheme = viewBinding.btnSettingTheme
        sectionTheme.setTitle(getString(R.string.title_section_theme))
        sectionTheme.setOnClickListener {
            val selectList: ArrayList<SelectItemData> = ArrayList()
            // Each theme label is checked when it contains the current theme text, so
            // txtThemeValue must already hold a value, or the !! throws when the row is tapped.
            resources.getStringArray(R.array.setting_theme_menu).forEach {
                selectList.add(SelectItemData(it, "0", it.contains(viewModel.txtThemeValue.value!!)))
            }

            val dialog =
                BPBottomSelectModalDialog.BPBottomModalDialogBuilder(this)
                    .setTitle(getString(R.string.title_section_theme))
                    .setBottomModalDialogListener(object : BPBottomSelectModalListener {
                        override fun selectedPosition(position: Int) {
                            // Position 0 saves "light", 1 saves "dark", and any other position
                            // saves "system", so the order of setting_theme_menu has to match this
                            // mapping.
                            val result = when (position) {
                                0 -> "light"
                                1 -> "dark"
                                else -> "system"
                            }

                            // Only when the view model reports the change was applied is the theme
                            // set on this activity and the row label re-fetched; otherwise nothing
                            // on screen changes.
                            if (viewModel.setThemeMode(result)) {
                                BPViewUtil.setThemeMode(this@SettingActivity)
                                viewModel.getSettingThemeModeValue()
                            }
                        }

                        override fun onClickCancelButton() {

                        }
                    })
                    .setMoreText(getString(R.string.text_theme_more_guide_info))
                    .setSelectBoxItem(selectList)
                    .isCheckedUI(true)
                    .create()

            if (!dialog.isShowing) {
                dialog.show()
            }
        }

        // Recommended Notification
        sectionRecommend = viewBinding.btnSettingRecommend
        sectionRecommend.setTitle(getString(R.string.title_section_recommend))
        // Rows that only navigate hide their value text.
        sectionRecommend.showValue(false)
        sectionRecommend.setOnClickListener {
            ViewLinkManager.moveRecommendSettingActivity(this, getResultOK)
        }

        // Auto Download Notification
        sectionAutoDownload = viewBinding.btnSettingAutoDownload
        sectionAutoDownload.setTitle(getString(R.string.title_section_auto_download))
        sectionAutoDownload.setOnClickListener {
            val selectList: ArrayList<SelectItemData> = ArrayList()
            val list = resources.getStringArray(R.array.setting_auto_download)
            // At most one of the first two entries is checked: index 0 when auto-download is on,
            // index 1 when it is off. For example, with auto-download off, entry 1 is checked and
            // entry 0 and any later entries stay unchecked. This reads the isAutoDownload()
            // function, not the LiveData of the same name that the row observes.
            for (i in list.indices) {
                var isCheck = false
                if (viewModel.isAutoDownload()) {
                    if (i == 0) {
                        isCheck = true
                    }
                } else {
                    if (i == 1) {
                        isCheck = true
                    }
                }

                selectList.add(SelectItemData(list[i], "0", isCheck))
            }
            val dialog =
                BPBottomSelectModalDialog.BPBottomModalDialogBuilder(this)
                    .setTitle(getString(R.string.title_section_auto_download))
                    .setBottomModalDialogListener(object : BPBottomSelectModalListener {
                        override fun selectedPosition(position: Int) {
                            // Choosing position 0 does not turn auto-download on directly. It
                            // requests the device registration status, and the regDeviceStatus
                            // observer below decides. Any other position turns it off and
                            // re-fetches the row value.
                            if (position == 0) {
                                viewModel.getRegDeviceStatusData()
                            } else {
                                viewModel.setIsAutoDownload(false)
                                viewModel.getSettingAutoDownload()
                            }
                        }

                        override fun onClickCancelButton() {
                        }
                    })
                    .setMoreText(getString(R.string.text_auto_download_more_guide_info))
                    .setSelectBoxItem(selectList)
                    .isCheckedUI(true)
                    .create()

            if (!dialog.isShowing) {
                dialog.show()
            }
        }

        // Registered once per activity instance. An inactive result forces auto-download off and
        // shows a guide dialog whose done button opens device management. An active result turns
        // auto-download on and re-fetches the value for the row.
        viewModel.regDeviceStatus.observe(this) { active ->
            if (!active) {
                viewModel.setIsAutoDownload(false)
                val title: String = getString(R.string.modal_title_device_reg_guide)
                val contents = getString(R.string.modal_contents_device_reg)
                val doneCaption = getString(R.string.modal_button_caption_device_reg_deon)
                val cancelCaption = getString(R.string.title_btn_cancel)

                BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                    .setImage(null)
                    .setTitle(title)
                    .setContents(contents)
                    .setBtnDoneCaption(doneCaption)
                    .setBtnCloseCaption(cancelCaption)
                    .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                        override fun onClickCancelButton() {
                        }

                        override fun onClickDoneButton() {
                            ViewLinkManager.moveDeviceManagerActivity(this@SettingActivity)
                        }

                        override fun onClickCloseButton() {
                        }
                    })
                    .create()
                    .show()
            } else {
                viewModel.setIsAutoDownload(true)
                viewModel.getSettingAutoDownload()
            }
        }

        // Storage Manager
        sectionStorage = viewBinding.btnSettingStorage
        sectionStorage.setTitle(getString(R.string.title_section_storage_manager))
        // The storage row shows a fixed delete caption instead of a stored setting, styled as off.
        sectionStorage.setValue(getString(R.string.txt_delete))
        sectionStorage.setOnOffValue(false)
        sectionStorage.setOnClickListener {
            BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                .setImage(null)
                .setTitle(getString(R.string.title_delete_cache_data))
                .setContents(getString(R.string.text_contents_delete_cache_data))
                .setBtnDoneCaption(getString(R.string.caption_delete_confirm))
                .setBtnCancelCaption("")
                .setBtnCloseCaption(getString(R.string.caption_delete_cancel))
                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                    override fun onClickDoneButton() {
                        var msg = getString(R.string.toast_message_clear_cache)
                        // clearApplicationData reports success as a boolean; a false result swaps
                        // the toast text to the failure message.
                        if (!BPJavaUtil.clearApplicationData(this@SettingActivity)) {
                            msg = getString(R.string.toast_message_failed_clear_cache)
                        }

                        // 결과 메시지 출력
                        BPViewUtil.showCustomToast(this@SettingActivity, "", msg, "", Toast.LENGTH_SHORT)
                    }

                    override fun onClickCancelButton() {
                    }

                    override fun onClickCloseButton() {
                    }
                })
                .create()
                .show()
        }

        // Device Manager
        sectionDeviceManager = viewBinding.btnSettingDevice
        sectionDeviceManager.setTitle(getString(R.string.title_section_device_manager))
        sectionDeviceManager.showValue(false)
        // Device management is opened without the result launcher, so returning from it does not
        // re-fetch any row value.
        sectionDeviceManager.setOnClickListener {
            ViewLinkManager.moveDeviceManagerActivity(this)
        }

        // Version Info
        sectionVersionInfo = viewBinding.btnSettingVersion
        sectionVersionInfo.setTitle(getString(R.string.title_section_version_info))
        sectionVersionInfo.setOnClickListener {
            // Opened through the result launcher, so a RESULT_OK return refreshes the version text
            // along with the other values.
            ViewLinkManager.moveVersionInfoActivity(this, getResultOK)
        }

        // Company Info
        sectionCompanyInfo = viewBinding.btnSettingCompany
        sectionCompanyInfo.setTitle(getString(R.string.title_section_company_info))
        sectionCompanyInfo.showValue(false)
        sectionCompanyInfo.setOnClickListener {
            ViewLinkManager.moveCompanyInfoActivity(this)
        }
    }

    /**
     * 설정 데이터 로드 및 UI 업데이트
     * 각 설정 값들을 로드하고 UI에 반영
     */
    private fun setSettingData() {
        // Push Value
        viewModel.getSettingPushValue()
        // Each setting is fetched and then observed. LiveData hands its latest value to an
        // observer once the activity is started, so a value set before observe is still rendered.
        viewModel.isPush.observe(this) { result ->
            sectionPush.setValue(getString(if (result) R.string.text_setting_on else R.string.text_setting_off))
            sectionPush.setOnOffValue(result)
        }

        // Theme Mode Value
        viewModel.getSettingThemeModeValue()
        // The theme row shows the view model's text unchanged and is always styled as on,
        // whichever mode is set.
        viewModel.txtThemeValue.observe(this) { result ->
            sectionTheme.setValue(result)
            sectionTheme.setOnOffValue(true)
        }

        // Download Value
        viewModel.getSettingAutoDownload()
        // Renders the LiveData isAutoDownload, which the regDeviceStatus observer and the dialog
        // handler update indirectly through setIsAutoDownload and getSettingAutoDownload.
        viewModel.isAutoDownload.observe(this) { result ->
            sectionAutoDownload.setValue(getString(if (result) R.string.text_setting_on else R.string.text_setting_off))
            sectionAutoDownload.setOnOffValue(result)
        }

        viewModel.getCurrentVersionInfo()
        // The version row shows the view model's text unchanged and is always styled as on.
        viewModel.txtVersionInfo.observe(this) { result ->
            sectionVersionInfo.setValue(result)
            sectionVersionInfo.setOnOffValue(true)
        }
    }
}
