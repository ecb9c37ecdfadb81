/*
 * Holds the settings screen state as read-only LiveData, which the view observes. setModel must be
 * called first. Each get method then reads one value from SettingModel and posts it into the
 * matching MutableLiveData. The set methods write straight through the model and return its
 * Boolean result, without updating the LiveData. The device registration status arrives
 * asynchronously through a listener.
 */
package kr.co.dalvatix.webnovel.ui.setting.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.dalvatix.webnovel.ui.main.storage.core.RegDeviceStatusListener

class SettingViewModel : ViewModel() {

    private val tag = this@SettingViewModel.javaClass.simpleName
    /**
     * Any method called before setModel throws UninitializedPropertyAccessException.
     */
    private lateinit var model: SettingModel

    private val _isPush = MutableLiveData<Boolean>()
    val isPush: LiveData<Boolean> = _isPush

    private val _txtThemeValue = MutableLiveData<String>()
    val txtThemeValue: LiveData<String> = _txtThemeValue

    private val _isAutoDownload = MutableLiveData<Boolean>()
    val isAutoDownload: LiveData<Boolean> = _isAutoDownload

    private val _regDeviceStatus = MutableLiveData<Boolean>()
    val regDeviceStatus: LiveData<Boolean> = _regDeviceStatus

    private val _txtVersionInfo = MutableLiveData<String>()
    val txtVersionInfo: LiveData<String> = _txtVersionInfo

    fun setModel(model: SettingModel) {
        this.model = model
    }

    fun setThemeMode(mode: String) : Boolean {
        return model.setThemeMode(mode)
    }
    /**
     * postValue can be called from any thread. Observers receive only the latest value, on the
     * main thread.
     */
    fun getSettingPushValue() {
        _isPush.postValue(model.isPushSetting())
    }

    fun getSettingThemeModeValue() {
        _txtThemeValue.postValue(model.getThemeMode())
    }

    fun getSettingAutoDownload() {
        _isAutoDownload.postValue(model.isAutoDownload())
    }

    // JVM name differs from the isAutoDownload LiveData getter
    @JvmName("isAutoDownload_2")
    fun isAutoDownload() : Boolean {
        // Returns the current value directly, unlike getSettingAutoDownload, which publishes it
        // through LiveData.
        return model.isAutoDownload()
    }

    /**
     * To refresh the observed isAutoDownload value afterwards, call getSettingAutoDownload.
     */
    fun setIsAutoDownload(isAuto: Boolean) : Boolean {
        return model.setAutoDownload(isAuto)
    }

    fun getRegDeviceStatusData() {
        // On success, the result is posted to regDeviceStatus. On failure, nothing is posted, so
        // observers keep the previous value.
        model.getStorageRepository().postRegDeviceStatus(object : RegDeviceStatusListener {
            override fun success(isReg: Boolean) {
                _regDeviceStatus.postValue(isReg)
            }
            override fun failed() {

            }
        })
    }

    /**
     * The version text comes from BPUtil through the model.
     */
    fun getCurrentVersionInfo() {
        _txtVersionInfo.postValue(model.getCurrentVersionInfo())
    }

}
