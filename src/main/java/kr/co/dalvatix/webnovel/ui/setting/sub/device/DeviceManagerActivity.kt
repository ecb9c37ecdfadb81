/*
 * Lists the devices registered to the account and lets the user register the current device or
 * delete one. It also shows guide dialogs for the duplicate, over-limit and delete-limit cases.
 * onCreate connects a DeviceManagerViewModel to a new DeviceManagerModel, binds the views in
 * initView, then setDeviceListData requests the list and attaches the observers. Each device-list
 * emission rebuilds the whole list, refreshes the deletion count and updates isRegDevice. The add
 * button reads isRegDevice to choose between registering and showing the duplicate notice.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.device

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityDeviceManagerBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundTB16
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialog
import kr.co.dalvatix.webnovel.ui.component.dialog.BPBottomModalDialogListener
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemDeviceMangerView
import kr.co.dalvatix.webnovel.ui.setting.sub.device.model.DeviceManagerModel
import kr.co.dalvatix.webnovel.ui.setting.sub.device.model.DeviceManagerViewModel
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.BPViewUtil

/**
 * 계정 사용 기기 관리
 */
class DeviceManagerActivity : AppCompatActivity() {
    private val tag = javaClass.simpleName
    /**
     * Obtained from ViewModelProvider scoped to this activity, so the same instance is returned
     * after configuration changes, while model is rebuilt in every onCreate.
     */
    lateinit var viewModel: DeviceManagerViewModel
    private lateinit var model: DeviceManagerModel
    private lateinit var viewBinding: ActivityDeviceManagerBinding
    private lateinit var toolbarViewBinding: LayoutToolbarSubBinding

    private lateinit var btnBack: FrameLayout
    private lateinit var txtTitle: AppCompatTextView

    private lateinit var txtLimitDeviceCount: AppCompatTextView
    private lateinit var layoutDevice: LinearLayoutCompat
    private lateinit var btnAdd: ButtonRoundTB16

    private lateinit var progressBar: BPProgressBar

    /**
     * Decides what the add button does: false calls viewModel.regDevice, true shows the duplicate
     * notice. Each list emission overwrites it from is_my_regist, and it is then forced true if
     * any listed device_id equals this device's UUID.
     */
    private var isRegDevice: Boolean = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[DeviceManagerViewModel::class.java]
        model = DeviceManagerModel(this)
        // The model must be attached before setDeviceListData asks the view model to load
        // anything.
        viewModel.setModel(model)

        viewBinding = ActivityDeviceManagerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // initView must run before setDeviceListData, because the observers write to layoutDevice,
        // txtLimitDeviceCount and progressBar, which are lateinit and assigned only in initView.
        initView()
        setDeviceListData()
    }

    private fun initView(){
        /**
         * Toolbar
         */
        toolbarViewBinding = viewBinding.toolbarSub
        toolbarViewBinding.btnHome.visibility = View.GONE
        toolbarViewBinding.layoutRight.visibility = View.GONE
        btnBack = toolbarViewBinding.btnBack
        btnBack.visibility = View.VISIBLE
        // Back reports RESULT_OK to the caller whether or not anything changed on this screen.
        btnBack.setOnClickListener{
            setResult(RESULT_OK)
            finish()
        }
        txtTitle = toolbarViewBinding.txtTitle
        txtTitle.text = getString(R.string.title_device_manager)

        txtLimitDeviceCount = viewBinding.txtLimitDisableCount
        // Shows a count of 0 until the first list emission replaces it.
        txtLimitDeviceCount.text = String.format(getString(R.string.text_limit_device_count), 0)

        layoutDevice = viewBinding.layoutDevice
        btnAdd = viewBinding.btnAddDevice
        btnAdd.setButtonCaption(getString(R.string.caption_btn_add_device))
        btnAdd.setVisibleLeftIcon(true)
        btnAdd.setVisibleRightIcon(false)
        btnAdd.setLeftIcon(R.drawable.ic_plus_outlined)
        btnAdd.setOnClickListener{
            // The duplicate notice sets only the OK caption; the cancel and close captions are
            // empty and all three callbacks do nothing, so the dialog only informs.
            if(!isRegDevice) {
                viewModel.regDevice()
            }else{
                //이미 등록되었습니다.
                BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                    .setImage(null)
                    .setTitle(getString(R.string.title_bottom_modal_guide))
                    .setContents(getString(R.string.text_contents_device_duplicate))
                    .setBtnDoneCaption(getString(R.string.caption_button_ok))
                    .setBtnCancelCaption("")
                    .setBtnCloseCaption("")
                    .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                        override fun onClickDoneButton() {}
                        override fun onClickCancelButton() {}
                        override fun onClickCloseButton() {}
                    }).create().show()
            }
        }

        progressBar = viewBinding.progressBar
    }

    private fun setDeviceListData(){
        viewModel.setDeviceListData()

        viewModel.deviceListData.observe(this){
            // Clears the previous rows so that repeated emissions, such as after a delete or a
            // registration, do not stack duplicate items.
            layoutDevice.removeAllViews()
            // Captured by every delete button listener built in this pass, so each click checks
            // the count from the emission that built its row.
            val deleteCnt = it.delete_cnt
            txtLimitDeviceCount.text = String.format(getString(R.string.text_limit_device_count), deleteCnt.toString())

            // Starts from the server flag; the loop below can turn it true but never false.
            isRegDevice = it.is_my_regist
            val deviceList = it.device
            if(deviceList != null) {
                //현재 사용기기를 상단으로 올린다.
                for(i in 0 until deviceList.size){
                    val data = deviceList[i]
                    if(data.device_id == BPUtil.getDeviceUUID(this)){
                        data.is_my_regist = true
                        isRegDevice = true
                        deviceList.remove(data) //해당 케이스 삭제하고 처음에 다시 add한다.
                        deviceList.add(0, data)
                    }
                }
                for (data in deviceList) {
                    val itemView = ItemDeviceMangerView(this)
                    // is_my_regist is passed both to the active state and to setRegDate, so the
                    // row built from the matched device gets the current-device presentation.
                    itemView.isItemActive(data.is_my_regist)
                    itemView.setDeviceName(data.model_name)
                    itemView.setRegDate(
                        BPViewUtil.getTimeString(data.reg_date),
                        data.is_my_regist
                    )
                    itemView.deleteButton.setOnClickListener {
                        // A positive remaining count, such as 2, opens a confirmation whose OK
                        // button calls deleteDevice with this row's device_id. A count of 0 or
                        // less opens a guide dialog about the limit instead, and nothing is
                        // deleted.
                        if (deleteCnt > 0) {
                            BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                                .setImage(null)
                                .setTitle(getString(R.string.title_bottom_modal_device_delete))
                                .setContents(getString(R.string.text_contents_device_delete))
                                .setBtnDoneCaption(getString(R.string.caption_button_ok))
                                .setBtnCancelCaption("")
                                .setBtnCloseCaption(getString(R.string.title_cancel))
                                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                    override fun onClickDoneButton() {
                                        viewModel.deleteDevice(data.device_id)
                                    }

                                    override fun onClickCancelButton() {}
                                    override fun onClickCloseButton() {}
                                }).create().show()
                        } else {
                            BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                                .setImage(null)
                                .setTitle(getString(R.string.title_bottom_modal_guide))
                                .setContents(getString(R.string.text_contents_device_delete_limit_warning))
                                .setBtnDoneCaption(getString(R.string.caption_button_ok))
                                .setBtnCancelCaption("")
                                .setBtnCloseCaption("")
                                .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                                    override fun onClickDoneButton() {}
                                    override fun onClickCancelButton() {}
                                    override fun onClickCloseButton() {}
                                }).create().show()
                        }
                    }
                    // Rows are appended in list order, so the current device, if it was found,
                    // appears first.
                    layoutDevice.addView(itemView)
                }
            }else{
                // With no device array the count is reset to 0, and the list stays empty because
                // of removeAllViews above.
                txtLimitDeviceCount.text = String.format(getString(R.string.text_limit_device_count), 0.toString())
            }
        }

        viewModel.showProgressBar.observe(this){
            // true shows the spinner, and false hides it with GONE so it takes no layout space.
            progressBar.visibility = if(it) View.VISIBLE else View.GONE
        }

        viewModel.showToastMessage.observe(this){
            // The title and extra text are passed empty, so only the message emitted by the view
            // model is shown, for the short duration.
            BPViewUtil.showCustomToast(this, "", it, "", Toast.LENGTH_SHORT)
        }
        viewModel.showDeviceOverModal.observe(this){
            // Only true emissions show the dialog; false is ignored, so the view model can clear
            // the flag without showing anything.
            if(it){
                BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                    .setImage(null)
                    .setTitle(getString(R.string.title_bottom_modal_guide))
                    .setContents(getString(R.string.text_contents_device_over_warning))
                    .setBtnDoneCaption(getString(R.string.caption_button_ok))
                    .setBtnCancelCaption("")
                    .setBtnCloseCaption("")
                    .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                        override fun onClickDoneButton() {}
                        override fun onClickCancelButton() {}
                        override fun onClickCloseButton() {}
                    }).create().show()
            }
        }

        viewModel.showDeviceDeleteModal.observe(this){
            // Uses the same delete-limit text as the row-level warning, but here the view model
            // raises it instead of the local deleteCnt check.
            if(it){
                BPBottomModalDialog.BPBottomModalDialogBuilder(this)
                    .setImage(null)
                    .setTitle(getString(R.string.title_bottom_modal_guide))
                    .setContents(getString(R.string.text_contents_device_delete_limit_warning))
                    .setBtnDoneCaption(getString(R.string.caption_button_ok))
                    .setBtnCancelCaption("")
                    .setBtnCloseCaption("")
                    .setBottomModalDialogListener(object : BPBottomModalDialogListener {
                        override fun onClickDoneButton() {}
                        override fun onClickCancelButton() {}
                        override fun onClickCloseButton() {}
                    }).create().show()
            }
        }
    }
}
