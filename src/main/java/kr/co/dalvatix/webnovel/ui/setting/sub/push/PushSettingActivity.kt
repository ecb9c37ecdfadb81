/*
 * An Android screen that shows whether the device allows push notifications and lets the user
 * switch each alarm category on or off: event, night, favorite, gift, reply and reply like. It
 * binds these to a PushSettingViewModel through LiveData observers. onCreate hands the view model
 * a PushSettingModel, builds the views, attaches the observers and then registers a result
 * launcher; coming back from the system notification settings with RESULT_OK reloads both the
 * consent data and the device push state. A category tap goes through checkDevicePushSetting,
 * which either sends the new value to the view model or, when device push is off and the user is
 * turning a category on, opens a dialog that leads to system settings. The night row is visible
 * only while the event switch is on.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityPushSettingBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemPushSettingSwitchListener
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemPushSettingView
import kr.co.dalvatix.webnovel.ui.setting.sub.push.model.PushSettingModel
import kr.co.dalvatix.webnovel.ui.setting.sub.push.model.PushSettingViewModel
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

class PushSettingActivity : AppCompatActivity() {
    private val tag = this.javaClass.simpleName
    private lateinit var viewModel: PushSettingViewModel
    private lateinit var model: PushSettingModel
    private lateinit var viewBinding: ActivityPushSettingBinding
    private lateinit var toolbarViewBinding: LayoutToolbarSubBinding
    private lateinit var btnBack: FrameLayout
    private lateinit var txtTitle: AppCompatTextView
    private lateinit var sectionPush: ItemPushSettingView
    private lateinit var sectionEvent: ItemPushSettingView
    private lateinit var sectionNight: ItemPushSettingView
    private lateinit var sectionFavorite: ItemPushSettingView
    private lateinit var sectionGift: ItemPushSettingView
    private lateinit var sectionReply: ItemPushSettingView
    private lateinit var sectionReplyLike: ItemPushSettingView
    /**
     * Body text for the device push dialog. The isDevicePush observer rewrites it on every
     * emission, so the dialog opened from sectionPush shows the latest state; it stays empty until
     * the first emission arrives.
     */
    private var txtPushSettingContents: String = ""
    /**
     * Long date text taken from eventSettingUpdate and placed into the event dialog text. If
     * eventSettingModal fires before any update value has arrived, the dialog is formatted with an
     * empty string.
     */
    private var txtEventPushSettingDate: String = ""
    /**
     * Assigned in onCreate and used only from dialog button clicks, so it is set before any use.
     * Registering in onCreate keeps the Activity Result API rule that launchers are registered
     * before the activity is started.
     */
    lateinit var getResultOK: ActivityResultLauncher<Intent>

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so a notification change made in system settings
        // outside the launcher still updates sectionPush. On first launch this repeats the request
        // already made in setPushSettingData.
        viewModel.getIsDevicePush()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PushSettingViewModel::class.java]
        model = PushSettingModel(this)
        // The model is built with this activity in each onCreate and must be set before
        // setPushSettingData asks the view model for data.
        viewModel.setModel(model)
        viewBinding = ActivityPushSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // initView must run first, because the observers in setPushSettingData write into the
        // section views, which are lateinit fields.
        initView()
        setPushSettingData()
        getResultOK = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The user may have changed notification permission in system settings, so
                    // both the category values and the device state are fetched again.
                    viewModel.getAlarmAgreeData()
                    viewModel.getIsDevicePush()
                }
            })
    }

    private fun initView() {
        toolbarViewBinding = viewBinding.toolbarSub
        toolbarViewBinding.btnHome.visibility = View.GONE
        toolbarViewBinding.layoutRight.visibility = View.GONE
        btnBack = toolbarViewBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener(
            {
                // RESULT_OK is set only through this toolbar button, so the calling screen's
                // launcher sees success only on this path.
                this.setResult(Activity.RESULT_OK)
                finish()
            }
        )
        txtTitle = toolbarViewBinding.txtTitle
        txtTitle.text = this.getString(R.string.title_push_setting)
        sectionPush = viewBinding.sectionSettingPush
        // The push row has no switch; it shows an on/off value text and opens a dialog when
        // tapped.
        sectionPush.showSwitch(false)
        sectionPush.showValue(true)
        sectionPush.setTitle(this.getString(R.string.title_section_push_setting))
        sectionPush.setContents(this.getString(R.string.text_contents_push_setting))

        sectionEvent = viewBinding.sectionEvent
        sectionEvent.setTitle(this.getString(R.string.title_section_event_setting))
        sectionEvent.setContents(this.getString(R.string.text_contents_event_setting))
        sectionEvent.setSwitchListener(object : ItemPushSettingSwitchListener {
            override fun onClick() {
                // The opposite of the switch's current state, which is the value the tap asks for.
                // The switch is set again later by the matching LiveData observer.
                val checked = sectionEvent.isSwitchStatus().not()
                // These keys ("event", "night", "work_update", "gift_warning", "cmt_reply",
                // "cmt_fav") are passed unchanged to setAlarmAgreeData.
                checkDevicePushSetting("event", checked)
            }
        })

        sectionNight = viewBinding.sectionNight
        sectionNight.setTitle(this.getString(R.string.title_section_night_setting))
        sectionNight.setContents(this.getString(R.string.text_contents_night_setting))
        sectionNight.setSwitchListener(object : ItemPushSettingSwitchListener {
            override fun onClick() {
                val checked = sectionNight.isSwitchStatus().not()
                checkDevicePushSetting("night", checked)
            }
        })

        sectionFavorite = viewBinding.sectionFavorite
        sectionFavorite.setTitle(this.getString(R.string.title_section_favorite_setting))
        sectionFavorite.setContents(this.getString(R.string.text_contents_favorite_setting))
        sectionFavorite.setSwitchListener(object : ItemPushSettingSwitchListener {
            override fun onClick() {
                val checked = sectionFavorite.isSwitchStatus().not()
                checkDevicePushSetting("work_update", checked)
            }
        })

        sectionGift = viewBinding.sectionGift
        sectionGift.setTitle(this.getString(R.string.title_section_gift_setting))
        sectionGift.setContents(this.getString(R.string.text_contents_gift_setting))
        sectionGift.setSwitchListener(object : ItemPushSettingSwitchListener {
            override fun onClick() {
                val checked = sectionGift.isSwitchStatus().not()
                checkDevicePushSetting("gift_warning", checked)
            }
        })

        sectionReply = viewBinding.sectionReply
        sectionReply.setTitle(this.getString(R.string.title_section_reply_setting))
        sectionReply.setContents(this.getString(R.string.text_contents_reply_setting))
        sectionReply.setSwitchListener(object : ItemPushSettingSwitchListener {
            override fun onClick() {
                val checked = sectionReply.isSwitchStatus().not()
                checkDevicePushSetting("cmt_reply", checked)
            }
        })

        sectionReplyLike = viewBinding.sectionReplyLike
        sectionReplyLike.setTitle(this.getString(R.string.title_section_reply_like_setting))
        sectionReplyLike.setContents(this.getString(R.string.text_contents_reply_like_setting))
        sectionReplyLike.setSwitchListener(object : ItemPushSettingSwitchListener {
            override fun onClick() {
                val checked = sectionReplyLike.isSwitchStatus().not()
                checkDevicePushSetting("cmt_fav", checked)
            }
        })
    }

    private fun setPushSettingData() {
        viewModel.getAlarmAgreeData()
        // Requesting data before the observers are attached is fine, because LiveData delivers its
        // latest value to an observer once the activity is active.
        viewModel.getIsDevicePush()

        viewModel.isDevicePush.observe(this) { isDevicePushOn ->
            val offString = this.getString(R.string.text_setting_off)
            val onString = this.getString(R.string.text_setting_on)
            // For example, isDevicePushOn = true sets the value text to text_setting_on, sets the
            // on/off state to true and chooses the "on" dialog text.
            val setting = if (isDevicePushOn) {
                onString
            } else {
                offString
            }
            sectionPush.setValue(setting)
            sectionPush.setOnOffValue(isDevicePushOn)
            txtPushSettingContents = if (isDevicePushOn) {
                this.getString(R.string.text_contents_on_bottom_modal_push_setting)
            } else {
                this.getString(R.string.text_contents_off_bottom_modal_push_setting)
            }
        }
        sectionPush.setOnClickListener {
            // txtPushSettingContents is read when the tap happens, not when the listener is
            // attached, so the dialog follows the latest device state.
            BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                .setImage(null)
                .setTitle(this.getString(R.string.title_bottom_modal_push_setting))
                .setContents(txtPushSettingContents)
                .setBtnDoneCaption(this.getString(R.string.caption_button_change))
                .setBtnCancelCaption("")
                .setBtnCloseCaption(this.getString(R.string.title_btn_cancel))
                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                    override fun onClickDoneButton() {
                        // Opens system push settings through the launcher, so a return with
                        // RESULT_OK reloads the screen's data.
                        ViewLinkManager.moveDevicePushSetting(this@PushSettingActivity, getResultOK)
                    }

                    override fun onClickCancelButton() {}

                    override fun onClickCloseButton() {}

                })
                .create()
                .show()
        }

        // This only syncs state: the switch, the consent subtitle and the night row all follow the
        // event value, and no dialog is shown.
        viewModel.eventSettingValue.observe(this) { eventSetting ->
            sectionEvent.setSwitch(eventSetting)
            sectionEvent.showSubTitle(eventSetting)
            sectionNight.visibility = if (eventSetting) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        viewModel.eventSettingUpdate.observe(this) { timeString ->
            txtEventPushSettingDate = BPViewUtil.getTimeStringKorean(timeString)
            if (timeString.isNotEmpty()) {
                val subTitle = BPViewUtil.getTimeStringShortKorean(timeString)
                sectionEvent.setSubTitle("${subTitle} 수신 동의")
            }
        }

        // Fires with the result of an event change. Unlike eventSettingValue, it shows a
        // confirmation dialog and also writes the night key. For example, eventSetting = false
        // picks the "off" title, puts txtEventPushSettingDate into the "off" text, hides the night
        // row and sends ("night", false).
        viewModel.eventSettingModal.observe(this) { eventSetting ->
            var title = this.getString(R.string.title_bottom_modal_push_event_off_setting)
            var contents = String.format(
                this.getString(R.string.text_contents_off_bottom_modal_event_setting),
                txtEventPushSettingDate
            )
            if (eventSetting) {
                title = this.getString(R.string.title_bottom_modal_push_event_on_setting)
                contents = String.format(
                    this.getString(R.string.text_contents_on_bottom_modal_event_setting),
                    txtEventPushSettingDate
                )
            }
            BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                .setImage(null)
                .setTitle(title)
                .setContents(contents)
                .setBtnDoneCaption(this.getString(R.string.caption_button_ok))
                .setBtnCancelCaption("")
                .setBtnCloseCaption("")
                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                    override fun onClickDoneButton() {
                    }

                    override fun onClickCancelButton() {

                    }

                    override fun onClickCloseButton() {

                    }

                })
                .create()
                .show()
            // The UI is updated here as well, because this path does not pass through the
            // eventSettingValue observer.
            sectionEvent.setSwitch(eventSetting)
            sectionEvent.showSubTitle(eventSetting)
            sectionNight.visibility = if (eventSetting) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // This is sent straight to the view model without going through
            // checkDevicePushSetting, so night follows event whatever the device push state.
            viewModel.setAlarmAgreeData("night", eventSetting)
        }


        viewModel.nightSettingValue.observe(this) { nightSetting ->
            sectionNight.setSwitch(nightSetting)
        }

        // Besides updating the switch, each favorite value is also saved locally through
        // BPAccountUtil.
        viewModel.favoriteSettingValue.observe(this) { favoriteSetting ->
            //즐겨찾기 설정값을 앱에 저장한다.
            BPAccountUtil.setIsFavoriteAlarmSetting(this, favoriteSetting)
            sectionFavorite.setSwitch(favoriteSetting)
        }

        viewModel.giftSettingValue.observe(this) { giftSetting ->
            sectionGift.setSwitch(giftSetting)
        }

        viewModel.replySettingValue.observe(this) { replySetting ->
            sectionReply.setSwitch(replySetting)
        }

        viewModel.replyLikeSettingValue.observe(this) { replyLikeSetting ->
            sectionReplyLike.setSwitch(replyLikeSetting)
        }

        viewModel.failedMessage.observe(this) { msg ->
            BPViewUtil.showCustomToast(this, "", msg, "", 0)
        }
    }

    private fun checkDevicePushSetting(type: String, value: Boolean) {
        // Reads the live system setting on each tap instead of the isDevicePush LiveData, so the
        // check is correct even before that LiveData has emitted.
        val isDevicePushOn = BPUtil.getDevicePushSetting(this)
        // Only turning a category on is blocked while device push is off. For example, device off
        // with value true shows the dialog and sends nothing; device off with value false, or
        // device on with any value, goes straight to setAlarmAgreeData.
        if (isDevicePushOn.not() && value) {
            BPBottomModalDialog.BPBottomModalDialogBuilder(this).setImage(null)
                .setTitle(this.getString(R.string.title_bottom_modal_push_setting))
                .setContents(this.getString(R.string.text_contents_off_push_setting))
                .setBtnDoneCaption(this.getString(R.string.caption_button_change))
                .setBtnCancelCaption("")
                .setBtnCloseCaption(this.getString(R.string.title_btn_cancel))
                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                    override fun onClickDoneButton() {
                        // Same route as the push row dialog: a return with RESULT_OK reloads the
                        // data, and the user can then tap the switch again.
                        ViewLinkManager.moveDevicePushSetting(this@PushSettingActivity, getResultOK)
                    }

                    override fun onClickCancelButton() {}

                    override fun onClickCloseButton() {}

                })
                .create()
                .show()
        } else {
            viewModel.setAlarmAgreeData(type, value)
        }
    }
}
