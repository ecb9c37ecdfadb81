package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.intro.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.result.contents.intro.ContentsIntroItemData

/**
 * 작품 홈 - 작품소개 데이터 담당 ViewModel Class
 **/
class IntroduceViewModel() : ViewModel() {
    private lateinit var model: IntroduceModel

    /**
     * Must be called before setDefaultRequestData, because model is lateinit and would throw if
     * unset.
     */
    fun setModel(model: IntroduceModel) {
        this.model = model
    }

    /**
     * 작품 홈 화면에서 전달한 데이터로 작품소개 데이터 요청시 사용할 요청 데이터 정의
     *
     * @param bid The bid Number for request contents intro data
     * @param isEpub The epub Boolean for request contents intro data
     */
    fun setDefaultRequestData(bid: Int, isEpub: Boolean) {
        model.setDefaultRequestData(bid, isEpub)
        // Each call starts a new request, and earlier requests are not cancelled.
        loadContentsIntro()
    }

    private val _contentsIntroData = MutableLiveData<ArrayList<ContentsIntroItemData>>()
    val contentsIntroData: LiveData<ArrayList<ContentsIntroItemData>> = _contentsIntroData // for contents intro data

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar // for show progress bar
    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String> = _failedMessage
    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String> = _showToastMessage
    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> = _isEmptyView

    /**
     * 작품 홈 - 작품소개 데이터 요청이 미리 선언된 데이터를 담아서 요청
     */
    private fun loadContentsIntro() {
        // postValue is used because it is accepted from any thread.
        _showProgressBar.postValue(true)
        val repository = model.introduceRepository

        repository.postContentsIntro(model.requestIntroduceData, object : IntroduceRepositoryCallbackListener {
            override fun success(data: ArrayList<ContentsIntroItemData>) {
                _contentsIntroData.postValue(data)
                _showProgressBar.postValue(false)
                // An empty list still counts as success and hides the empty view.
                _isEmptyView.postValue(false)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                // Only "204" shows the empty view. Every other code, including "10001", gets the
                // same generic toast, and msg is ignored.
                when (code) {
                    "204" -> { // to show empty view and text (No Data)
                        _isEmptyView.postValue(true)
                    }
                    else -> { _showToastMessage.postValue(model.getApiFailedMessage()) }
                }
            }
        })
    }
}
