/*
 * Keeps the storage screen's state: fixed tab titles and a LiveData flag for device registration.
 * setModel must run before getRegDeviceStatusData, because model is lateinit.
 * getRegDeviceStatusData asks the model's repository and posts a success result to
 * regDeviceStatus. A failure leaves the last posted value unchanged.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StorageViewModel : ViewModel() {
    private lateinit var model: StorageModel
    private val _regDeviceStatus = MutableLiveData<Boolean>()
    val regDeviceStatus : LiveData<Boolean> = _regDeviceStatus

    fun setModel(model: StorageModel) {
        this.model = model
    }

    fun getStorageTabTitles(): ArrayList<String> {
        return arrayListOf("최근 본", "관심작품", "구매작품","다운로드")
    }

    fun getRegDeviceStatusData() {
        model.getStorageRepository().postRegDeviceStatus(object : RegDeviceStatusListener{
            override fun success(isReg: Boolean) {
                _regDeviceStatus.postValue(isReg)
            }

            override fun failed() {
            }
        })
    }
}
