/*
 * Loads notice pages through ContentsNoticeModel and its repository, and publishes the results as
 * LiveData for the screen. setModel and then setDefaultRequestData must be called first, since the
 * model and its request object are both lateinit. A first load replaces the list and a later load
 * appends to it. A failure either turns on the empty view or posts a toast.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqContentsNoticeData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.contents.notice.ContentsNoticeData
import kr.co.dalvatix.webnovel.data.result.contents.notice.ContentsNoticeListData

class ContentsNoticeViewModel : ViewModel() {

    private lateinit var model: ContentsNoticeModel

    private val _contentsNoticeListData = MutableLiveData<ArrayList<ContentsNoticeData>>()
    val contentsNoticeListData: LiveData<ArrayList<ContentsNoticeData>>
        get() = _contentsNoticeListData

    /**
     * After an append this receives the whole merged list, not only the new page.
     */
    private val _addContentsNoticeListData = MutableLiveData<ArrayList<ContentsNoticeData>>()
    val addContentsNoticeListData: LiveData<ArrayList<ContentsNoticeData>>
        get() = _addContentsNoticeListData

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean>
        get() = _showProgressBar

    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String>
        get() = _failedMessage

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String>
        get() = _showToastMessage

    // 공지사항 Empty View
    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean>
        get() = _isEmptyView

    fun setModel(model: ContentsNoticeModel) {
        this.model = model
    }

    /*****************************************
     * NOTICE
     *****************************************/

    fun setDefaultRequestData(bid: Int) {
        model.setDefaultRequestData(bid)
    }

    val requestContentsNoticeListData: ReqContentsNoticeData get() {
        return model.requestContentsNoticeData
    }

    fun getListPagingInfoData(): ListPagingInfoData {
        return model.getListPagingInfoData()
    }

    /**
     * With isAdd false the page is reset to 1. With isAdd true the page already in the request is
     * sent unchanged, so the caller has to advance it through requestContentsNoticeListData first.
     */
    fun getContentsNoticeListData(isAdd: Boolean) {
        _showProgressBar.postValue(true)

        if (!isAdd) {
            model.requestContentsNoticeData.page = 1
        }
        val contentsNoticeRepository = model.getContentsNoticeRepository()

        contentsNoticeRepository.postContentsNoticeList(model.requestContentsNoticeData, object : ContentsNoticeRepositoryCallbackListener {
            override fun success(data: ContentsNoticeListData) {
                if (!isAdd) {
                    _contentsNoticeListData.postValue(data.data)
                } else {
                    // Appends in place to the list held by contentsNoticeListData without posting
                    // to it, so observers of that LiveData are not told. An earlier first load
                    // must already have set its value, or the !! throws.
                    _contentsNoticeListData.value!!.addAll(data.data)
                    _addContentsNoticeListData.postValue(_contentsNoticeListData.value)
                }

                model.setListPagingInfoData(data.paging)
                _showProgressBar.postValue(false)
                _isEmptyView.postValue(false)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                // Code 204 means there are no notices. Every other code, including 10001 for no
                // network, shows the generic toast, and the server's message is not used.
                if (code == "204") {
                    _isEmptyView.postValue(true)
                } else {
                    _showToastMessage.postValue(model.getApiFailedMessage())
                }
            }
        })
    }
}
