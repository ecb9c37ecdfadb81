/*
 * Drives an episode list screen by requesting chapter pages through the model's repository,
 * passing each page through the model's download check, and publishing the results as LiveData for
 * the UI to observe. setModel must run before any other call, because every method reads the
 * model. The request object held by the model is shared state: it carries the sort order and page
 * number from one call to the next. A load either replaces the list and restarts at page 1, or
 * appends to the list already held. Failure codes are routed to the empty view, the device guide
 * modal or a toast.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqChapterListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.chapter.ChapterListData
import kr.co.dalvatix.webnovel.data.result.item.ChapterListItemData

class EpisodeListViewModel : ViewModel() {

    private val _sort = MutableLiveData<String>()
    val sort : LiveData<String> = _sort

    private val _chapterListData = MutableLiveData<ArrayList<ChapterListItemData>>()
    val chapterListData : LiveData<ArrayList<ChapterListItemData>> = _chapterListData

    private val _moveLastChapter = MutableLiveData<Boolean>()
    val moveLastChapter : LiveData<Boolean> = _moveLastChapter

    private val _moveViewer = MutableLiveData<ChapterListItemData>()
    val moveViewer : LiveData<ChapterListItemData> = _moveViewer

    private val _addChapterListItemData = MutableLiveData<ArrayList<ChapterListItemData>>()
    val addChapterListItemData : LiveData<ArrayList<ChapterListItemData>> = _addChapterListItemData

    private val _showDeviceGuideBottomModal = MutableLiveData<Boolean>()
    val showDeviceGuideBottomModal : LiveData<Boolean> = _showDeviceGuideBottomModal

    private val _loginCheck = MutableLiveData<Boolean>()
    val loginCheck : LiveData<Boolean> = _loginCheck

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar : LiveData<Boolean> = _showProgressBar

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage : LiveData<String> = _showToastMessage

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView : LiveData<Boolean> = _isEmptyView

    /**
     * Being lateinit, any access before setModel throws UninitializedPropertyAccessException.
     */
    private lateinit var model: EpisodeListModel

    fun setModel(model: EpisodeListModel) {
        this.model = model
    }

    fun setSort(sort: String) {
        model.requestChapterListData.order = sort
        // Passing false resets the page to 1, so a new sort always reloads from the first page
        // rather than appending.
        getChapterListData(false)
        _sort.postValue(sort)
    }

    val requestChapterListData: ReqChapterListData get() {
        return model.requestChapterListData
    }

    val listPagingInfoData: ListPagingInfoData get() {
        return model.getListPagingInfoData()
    }

    fun setDefaultRequestData(bid: Int, isEpub: Boolean, isFirst: Boolean) {
        // The model builds the shared request from these arguments, and then the first page is
        // loaded.
        model.setRequestChapterListData(bid, isEpub, isFirst)
        getChapterListData(false)
    }

    // 에피소드 리스트 호출
    fun getChapterListData(isAdd: Boolean) {
        _showProgressBar.postValue(true)
        // An append load does not advance the page itself, so the caller must already have set the
        // next page on requestChapterListData.
        if (!isAdd)
            model.requestChapterListData.page = 1

        model.getChapterListRepository().postChapterList(model.requestChapterListData, object : EpisodeListRepositoryCallbackListener {
            override fun success(data: ChapterListData, isMoveLastChapter : Boolean) {
                val list = model.getDownloadChapterCheckedDataList(data.data)
                if (!isAdd) {
                    _chapterListData.postValue(list)
                } else {
                    // This mutates the list instance that chapterListData already holds, which
                    // requires an earlier replacing load to have set a value; otherwise !! throws.
                    // addChapterListItemData then receives the whole combined list, not only the
                    // new items.
                    _chapterListData.value!!.addAll(list)
                    _addChapterListItemData.postValue(_chapterListData.value)
                }
                model.setListPagingInfoData(data.paging)
                _showProgressBar.postValue(false)
                _isEmptyView.postValue(false)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                // For example, code "204" shows the empty view and "433" opens the device guide;
                // any other code shows the model's generic failure message, not msg.
                if (code == "204") {
                    _isEmptyView.postValue(true)
                } else if (code == "433") {
                    _showDeviceGuideBottomModal.postValue(true)
                } else {
                    _showToastMessage.postValue(model.getApiFailedMessage())
                }
            }
        })
    }

    // 마지막으로 본 에피소드 이동
    fun getLastMoveChapterListData(isAdd: Boolean, lastCid: Int) {
        _showProgressBar.postValue(true)
        if (!isAdd)
            model.requestChapterListData.page = 1

        // This request is built from lastCid by the model instead of using the shared request, so
        // the server decides which page to return.
        model.getChapterListRepository().postLastChapterList(model.getRequestLastChapterListData(lastCid), object : EpisodeListRepositoryCallbackListener {
            override fun success(data: ChapterListData, isMoveLastChapter : Boolean) {
                val list = model.getDownloadChapterCheckedDataList(data.data)
                if (!isAdd) {
                    _chapterListData.postValue(list)
                } else {
                    _chapterListData.value!!.addAll(list)
                    _addChapterListItemData.postValue(_chapterListData.value)
                }
                model.setListPagingInfoData(data.paging)
                // Storing the returned page means later append loads continue from it; if the
                // last-read chapter is on page 3, the next append must request page 4.
                model.requestChapterListData.page = data.paging.current_page
                _moveLastChapter.postValue(isMoveLastChapter)
                _showProgressBar.postValue(false)
                _isEmptyView.postValue(false)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                if (code == "204") {
                    _isEmptyView.postValue(true)
                } else {
                    _showToastMessage.postValue(model.getApiFailedMessage())
                }
            }
        })
    }

    fun moveViewer(chapterItemData: ChapterListItemData) {
        _moveViewer.postValue(chapterItemData)
    }

    /**
     * Posting false here lets the UI close the modal that a "433" failure opened.
     */
    fun showDeviceGuideBottomModal(isShow : Boolean) {
        _showDeviceGuideBottomModal.postValue(isShow)
    }

}
