/*
 * Holds the device-manager screen state: it loads, deletes and registers devices through the
 * repository reached via a DeviceManagerModel, and exposes the results as read-only LiveData.
 * setModel must run first, since every request reads the lateinit model. Each request passes an
 * anonymous callback: success posts the returned DeviceListData to deviceListData, and failure
 * codes become modal or toast signals.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.device.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqDeviceDeleteData
import kr.co.dalvatix.webnovel.data.result.device.DeviceListData

class DeviceManagerViewModel : ViewModel()
{
    private val tag = javaClass.simpleName

    /**
     * Set only by setModel; calling any request method before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model : DeviceManagerModel

    /**
     * Each private MutableLiveData is exposed through a getter typed as LiveData, so only this
     * class can post values.
     */
    private val _deviceListData = MutableLiveData<DeviceListData>()
    val deviceListData : LiveData<DeviceListData> get() = _deviceListData

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage : LiveData<String> get() = _showToastMessage

    private val _showDeviceOverModal = MutableLiveData<Boolean>()
    val showDeviceOverModal : LiveData<Boolean> get() = _showDeviceOverModal

    private val _showDeviceDeleteModal = MutableLiveData<Boolean>()
    val showDeviceDeleteModal : LiveData<Boolean> get() = _showDeviceDeleteModal

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar : LiveData<Boolean> get() = _showProgressBar

    private val _failedMessage = MutableLiveData<String>()
    val failedMessage : LiveData<String> get() = _failedMessage

    fun setModel(model : DeviceManagerModel)
    {
        this.model = model
    }

    fun setDeviceListData()
    {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts land before delivery, observers see only the latest.
        model.deviceManagerRepository.postDeviceListData(model.reqDeviceSetData, object : DeviceManagerAPICallbackListener {
            override fun success(data: DeviceListData) {
                _deviceListData.postValue(data)
            }

            override fun failed(code: String, msg: String) {
                // Code 206 raises the over modal and 207 posts the server message as a toast; any
                // other failure code posts nothing.
                if (code.equals("206")) // 에러 코드
                {
                    _showDeviceOverModal.postValue(true)
                }
                else if (code.equals("207"))
                {
                    _showToastMessage.postValue(msg)
                }
            }

        })
    }

    fun deleteDevice(device : String)
    {
        val reqDeviceDeleteData = ReqDeviceDeleteData(device)
        model.deviceManagerRepository.postDeviceDelete(reqDeviceDeleteData, object : DeviceManagerAPICallbackListener {
            override fun success(data: DeviceListData) {
                _deviceListData.postValue(data)
            }

            override fun failed(code: String, msg: String) {
                if (code.equals("206")) // 에러 코드
                {
                    _showDeviceOverModal.postValue(true)
                }
                else if (code.equals("207"))
                {
                    _showToastMessage.postValue(msg)
                }
            }

        })
    }

    fun regDevice()
    {
        val reqRegDeviceData = model.reqRegDeviceData
        model.deviceManagerRepository.postDeviceRegister(reqRegDeviceData, object : DeviceManagerAPICallbackListener {
            override fun success(data: DeviceListData) {
                _deviceListData.postValue(data)

            }

            override fun failed(code: String, msg: String) {
                // Unlike the list and delete calls, 207 here opens the delete modal instead of a
                // toast, and msg is not used.
                if (code.equals("206")) // 초과되어 실패
                {
                    _showDeviceOverModal.postValue(true)
                }
                else if (code.equals("207"))
                {
                    _showDeviceDeleteModal.postValue(true)
                }
            }

        })
    }

    /**
     * Pure delegation to the model; no request is sent.
     */
    fun isRegisterCurrentDevice(device: String) : Boolean
    {
        return model.isDeviceRegisterEnable(device)
    }
}
