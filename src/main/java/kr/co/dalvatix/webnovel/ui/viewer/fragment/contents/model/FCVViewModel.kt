/*
 * Connects the contents viewer to an FCVModel. A caller sets the model with setDataModel, then
 * calls setMemberData, then setFirstViewerData or setContentsViewerRawData, and observes the
 * public LiveData for results. Each loader asks the model to turn raw contents into a
 * ViewerContentsData list. It then posts that list to the scroll or slide stream, or posts the
 * empty-view flag. Every update uses postValue, so updates can come from any thread, and two posts
 * before the main thread runs deliver only the latest one.
 */
package kr.co.dalvatix.webnovel.ui.viewer.fragment.contents.model

import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerContentsGroupData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData

class FCVViewModel: ViewModel() {

    /**
     * Stays null until setDataModel runs. While it is null, every delegating call below does
     * nothing or returns null.
     */
    private var dataModel: FCVModel? = null

    fun setDataModel(model: FCVModel) {
        dataModel = model
    }

    /**
     * Scroll-mode contents list. Both setFirstViewerData and setContentsViewerRawData post to it.
     */
    private val _scrollViewerDataSetting = MutableLiveData<ArrayList<ViewerContentsData>>()
    val scrollViewerDataSetting: LiveData<ArrayList<ViewerContentsData>>
        get() = _scrollViewerDataSetting

    /**
     * Slide-mode contents list. Only setContentsViewerRawData posts to it, and only when
     * viewerMode is not 0.
     */
    private val _slideViewerDataSetting = MutableLiveData<ArrayList<ViewerContentsData>>()
    val slideViewerDataSetting: LiveData<ArrayList<ViewerContentsData>>
        get() = _slideViewerDataSetting

    /**
     * Only ever posted as true, so each emission acts as a refresh signal rather than a state.
     */
    private val _notifyViewerAdapterDataSetChanged = MutableLiveData<Boolean>()
    val notifyViewerAdapter: LiveData<Boolean>
        get() = _notifyViewerAdapterDataSetChanged

    private val _notifySlideAdapterDataSetChanged = MutableLiveData<ArrayList<ViewerContentsGroupData>>()
    val notifySlideAdapter: LiveData<ArrayList<ViewerContentsGroupData>>
        get() = _notifySlideAdapterDataSetChanged

    /**
     * Posted true when the first view fails, returns no contents, or has no model. It is never
     * posted false here.
     */
    private val _showEmptyView = MutableLiveData<Boolean>()
    val showEmptyView: LiveData<Boolean>
        get() = _showEmptyView

    fun setMemberData(contentsType: Int,
                      viewMode: Int,
                      loadIndex: Int,
                      direction: Boolean,
                      isFirstView: Boolean,
                      bid: Int) {

        // The first-view request data goes to the model before the general member data, and only
        // when this is a first view.
        if (isFirstView) {
            dataModel?.setReqFirstViewData(bid)
        }

        dataModel?.setInitMemberData(contentsType, viewMode, loadIndex, direction, isFirstView, bid)
    }

    fun getMemberData(): FCVMemberData? {
        return dataModel?.getMemberData()
    }

    fun setFirstViewerData() {
        // When dataModel is null, the elvis branch after this call posts the empty view, so
        // observers still get an outcome.
        dataModel?.setContentsFirstViewData(object: FragmentViewerListener {
            override fun resultData(data: FCVAPIResultData) {
                // A type other than TYPE_API or TYPE_FAILED posts nothing at all.
                when (data.type) {
                    FragmentViewerModel.TYPE_API -> {
                        // A missing firstViewData or contents is passed on as null. A null or
                        // empty result then falls through to the empty view.
                        val viewerDataList = dataModel?.getContentsViewerData(data.firstViewData?.contents)

                        if (viewerDataList != null && viewerDataList.size > 0) {
                            _scrollViewerDataSetting.postValue(viewerDataList)
                        } else {
                            _showEmptyView.postValue(true)
                        }
                    }

                    FragmentViewerModel.TYPE_FAILED -> {
                        _showEmptyView.postValue(true)
                    }
                }
            }
        }) ?: _showEmptyView.postValue(true)
    }

    fun setContentsViewerRawData(viewerData: ArrayList<ViewerRawData>) {
        dataModel?.let {
            val viewerDataList = it.getContentsViewerData(viewerData)

            // A null or empty list posts nothing here, unlike the first-view path, which shows the
            // empty view.
            if (viewerDataList != null && viewerDataList.size > 0) {
                // viewer mode 0 is the scroll viewer
                if (dataModel!!.getMemberData()!!.viewerMode == 0) {
                    _scrollViewerDataSetting.postValue(viewerDataList)
                } else {
                    _slideViewerDataSetting.postValue(viewerDataList)
                }
            }
        }
    }

    fun getViewerContentsGroupData(): ArrayList<ViewerContentsGroupData>? {
        return dataModel?.getContentsGroupData()
    }

    fun checkTextLineSpacing(slideCheckTextView: TextView,
                             slideSingleTextView: TextView,
                             slideMultiTextView: TextView,
                             lineCheckMode: Int) {

        // This ViewModel is passed to the model, giving it access to the public notify methods
        // below.
        dataModel?.checkTextLineSpacing(slideCheckTextView, slideSingleTextView, slideMultiTextView, lineCheckMode, this)
    }

    fun getSlideIndex(position: Int): Int {
        // Without a model the position comes back unchanged, so position 3 returns 3.
        return dataModel?.getSlideIndex(position) ?: position
    }

    fun getContentsViewerData(): ArrayList<ViewerContentsData>? {
        return dataModel?.getContentsViewerData()
    }

    fun notifyViewerAdapterDataSetChanged() {
        _notifyViewerAdapterDataSetChanged.postValue(true)
    }

    fun notifySlideViewerAdapterDataSetChanged(data: ArrayList<ViewerContentsGroupData>) {
        _notifySlideAdapterDataSetChanged.postValue(data)
    }
}
