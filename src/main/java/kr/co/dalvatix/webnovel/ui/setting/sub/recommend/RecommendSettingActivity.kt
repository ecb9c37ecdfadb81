/*
 * Shows a screen that prompts the user to set up content recommendations, showing whether they
 * already have. onCreate wires a view model, which holds the setting state, to a model built from
 * this activity. It then builds the toolbar and a single setting row, and observes the view
 * model's flag to switch the row between on and off. Tapping the row opens the recommendation
 * screen through ViewLinkManager, after a confirmation modal if a setting already exists. When
 * that screen returns RESULT_OK, the data is fetched again so the row refreshes.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.recommend

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityRecommendSettingBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemPushSettingView
import kr.co.dalvatix.webnovel.ui.setting.sub.recommend.model.RecommendSettingModel
import kr.co.dalvatix.webnovel.ui.setting.sub.recommend.model.RecommendSettingViewModel

/***
 * 추천 설정 유도 Page 를 위한 Activity
 */

class RecommendSettingActivity : AppCompatActivity() {

    private val tag = javaClass.simpleName

    private lateinit var viewBinding: ActivityRecommendSettingBinding
    private lateinit var toolbarViewBinding: LayoutToolbarSubBinding

    private lateinit var viewModel: RecommendSettingViewModel
    private lateinit var model: RecommendSettingModel

    private lateinit var btnBack: FrameLayout
    private lateinit var txtTitle: AppCompatTextView

    private lateinit var sectionRecommend: ItemPushSettingView
    lateinit var getResultOK: ActivityResultLauncher<Intent>

    /**
     * Mirrors the last value observed from isRecommendSetting. It starts false, so a tap before
     * the first value arrives goes straight to the recommendation screen with no modal.
     */
    private var isSetting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is set on the view model before setRecommendSettingData runs, because that
        // method asks the view model to fetch data right away.
        viewModel = ViewModelProvider(this).get(RecommendSettingViewModel::class.java)
        model = RecommendSettingModel(this)
        viewModel.setModel(model)

        viewBinding = ActivityRecommendSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
        setRecommendSettingData()

        // The launcher is registered during onCreate, before the activity starts. The click
        // handlers read it only when tapped, so assigning it after initView leaves no gap.
        getResultOK = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // A new fetch feeds isRecommendSetting again, and the observer in
                    // setRecommendSettingData redraws the row.
                    viewModel.getRecommendSettingData()
                }
            })
    }

    // 추천설정 유도 초기 레이아웃 설정
    private fun initView() {
        toolbarViewBinding = viewBinding.toolbarSub
        toolbarViewBinding.btnHome.visibility = View.GONE
        toolbarViewBinding.layoutRight.visibility = View.GONE

        btnBack = toolbarViewBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener {
            // Back always reports RESULT_OK to whoever launched this screen, whether or not
            // anything changed.
            setResult(RESULT_OK)
            finish()
        }

        txtTitle = toolbarViewBinding.txtTitle
        txtTitle.text = getString(R.string.title_recommend_setting)

        sectionRecommend = viewBinding.sectionRecommend
        // Until the first observed value arrives, the row shows the "off" text with a value label
        // and no switch.
        sectionRecommend.showSwitch(false)
        sectionRecommend.showValue(true)
        sectionRecommend.setValue(getString(R.string.text_recommend_setting_off))
        sectionRecommend.setTitle(getString(R.string.title_section_recommend_setting))
        sectionRecommend.setContents(getString(R.string.text_contents_recommend_setting))
        sectionRecommend.setOnClickListener {
            if (!isSetting) {
                // With no setting yet, the recommendation screen opens directly with false as the
                // flag.
                ViewLinkManager.moveRecommendActivity(this, false, getResultOK)
            } else {
                BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                    .setImage(R.mipmap.img_interest)
                    .setTitle(getString(R.string.title_interest_modal))
                    .setContents(getString(R.string.text_guide_interest_contents_modify))
                    .setBtnDoneCaption(getString(R.string.text_caption_button_interest_modify))
                    .setBtnCancelCaption("")
                    .setBtnCloseCaption(getString(R.string.title_btn_cancel))
                    .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                        // Only the done button acts, reopening the recommendation screen with
                        // true. Cancel and close do nothing here.
                        override fun onClickDoneButton() {
                            ViewLinkManager.moveRecommendActivity(
                                this@RecommendSettingActivity,
                                true,
                                getResultOK
                            )

                        }
                        override fun onClickCancelButton() {
                        }
                        override fun onClickCloseButton() {
                        }
                    }).create().show()
            }
        }
    }

    // 추천설정 여부가 변경 되었다면 변경
    private fun setRecommendSettingData() {
        // The fetch is requested just before the observer is attached. The observer then handles
        // every value the view model publishes.
        viewModel.getRecommendSettingData()
        viewModel.isRecommendSetting.observe(this,
            { settingCheck: Boolean ->
                isSetting = settingCheck
                // with(isSetting) makes `this` the Boolean inside the block, so `if (this)` tests
                // the flag. Both branches set the text and the on/off indicator together, so the
                // two never disagree.
                with(isSetting) {
                    if (this) {
                        sectionRecommend.setValue(getString(R.string.text_recommend_setting_on))
                        sectionRecommend.setOnOffValue(true)
                    } else {
                        sectionRecommend.setValue(getString(R.string.text_recommend_setting_off))
                        sectionRecommend.setOnOffValue(false)
                    }
                }
            })
    }
}
