/*
 * Holds the viewer screen's state as LiveData and passes work to a FragmentViewerModel. setModel
 * must run before any other method, since the model is lateinit. The usual order is
 * setReqFirstViewData, then getContentsFirstViewData, whose success stores the raw contents in the
 * model and posts setFirstViewData, after which getArrayContentsData builds and posts the display
 * list. All updates use postValue, so the repository callbacks can post from any thread and
 * observers get the latest value on the main thread.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.fragment.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.result.viewer.FirstViewData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsGroupData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData

class FragmentViewerViewModel : ViewModel() {
    private val tag = this.javaClass.simpleName

    private lateinit var model: FragmentViewerModel

    private lateinit var arrayContentsGroupData: ArrayList<ViewerContentsGroupData>

    private val _setFirstViewData = MutableLiveData<Boolean>()
    val setFirstViewData: LiveData<Boolean> get() = _setFirstViewData

    private val _arrayContentsData = MutableLiveData<ArrayList<ViewerContentsData>>()
    val arrayContentsData: MutableLiveData<ArrayList<ViewerContentsData>> get() = _arrayContentsData

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> get() = _showProgressBar

    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String> get() = _failedMessage

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> get() = _isEmptyView

    fun setModel(model: FragmentViewerModel) {
        this.model = model
    }

    fun setReqFirstViewData(bid: Int) = model.setReqFirstViewData(bid)
    fun getReqFirstViewData() = model.getReqFirstViewData()

    /**
     * The progress flag is set before the request and cleared in both callbacks, so the spinner
     * ends on every answer the repository gives.
     */
    fun getContentsFirstViewData() {
        _showProgressBar.postValue(true)

        val repository = model.getFirstViewRepository()
        repository.postFirstView(model.getReqFirstViewData(), object : FirstViewCallbackListener{
            override fun success(data: FirstViewData) {
                _showProgressBar.postValue(false)
                model.setContentsViewerRawData(data.contents)
                _setFirstViewData.postValue(true)
            }
            // The code and message are not used; every failure shows the empty view the same way.
            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                _isEmptyView.postValue(true)
            }
        })
    }

    /**
     * Builds the list from raw data supplied by the caller, skipping the network request, and
     * stores that data in the model for later rebuilds.
     */
    fun setArrayContentsViewerRawDataList(contentsType: Int, viewerMode: Int, viewerRawDataList: ArrayList<ViewerRawData>) {
        model.setContentsViewerRawData(viewerRawDataList)
        val dataList = model.getViewerData(contentsType, viewerMode)
        _arrayContentsData.postValue(dataList)
    }

    /**
     * Rebuilds from the raw data already held by the model, so a first-view success or an earlier
     * call to setArrayContentsViewerRawDataList must come first.
     */
    fun getArrayContentsData(contentsType: Int, viewerMode: Int) {
        val dataList = model.getViewerData(contentsType, viewerMode)
        _arrayContentsData.postValue(dataList)
    }

    /**
     * Returns the model's own list, not a copy, so changes to it are visible to getSlideIndex.
     */
    fun getArrayContentsGroupData() : ArrayList<ViewerContentsGroupData> {
        arrayContentsGroupData = model.arrayGroupContentsData
        return arrayContentsGroupData
    }

    fun getSlideIndex(index: Int) : Int {
        return model.getSlideIndex(index)
    }
}
