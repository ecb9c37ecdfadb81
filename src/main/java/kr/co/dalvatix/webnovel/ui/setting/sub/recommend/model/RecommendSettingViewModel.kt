/*
 * Holds the onboarding status for the recommendation settings screen as LiveData. setModel must be
 * called first; getRecommendSettingData then asks the model for a new repository and starts the
 * request. A successful answer is posted to isRecommendSetting.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.recommend.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecommendSettingViewModel: ViewModel() {
    private val tag = javaClass.simpleName

    /**
     * Must be set through setModel before getRecommendSettingData, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: RecommendSettingModel

    private val _isRecommendSetting: MutableLiveData<Boolean> = MutableLiveData()
    val isRecommendSetting: LiveData<Boolean> get() = _isRecommendSetting

    private val _showProgressBar: MutableLiveData<Boolean> = MutableLiveData()
    val showProgressBar: LiveData<Boolean> get() = _showProgressBar

    private val _failedMessage: MutableLiveData<String> = MutableLiveData()
    val failedMessage: LiveData<String> get() = _failedMessage

    fun setModel(model: RecommendSettingModel) {
        this.model = model
    }

    fun getRecommendSettingData() {
        model.getRecommendSettingRepository()
            .postIsRecommendSetting(object : RecommendSettingAPICallbackListener {
                override fun success(isSetting: Boolean) {
                    // postValue lets this run on any thread; observers get the value later on the
                    // main thread.
                    _isRecommendSetting.postValue(isSetting)
                }

                override fun failed(msg: String) {

                }

            })
    }
}
