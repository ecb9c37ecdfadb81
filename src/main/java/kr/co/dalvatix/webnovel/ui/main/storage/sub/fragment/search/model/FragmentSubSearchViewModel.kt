/*
 * Backs the storage search screen with two sources. Server search results come through the search
 * model and its repository. Downloaded books are looked up through the download model. Both models
 * are lateinit, so their setters must run before any other call. Results and UI states reach the
 * view only through LiveData set with postValue, so callbacks may arrive on any thread. A fresh
 * load replaces the list. An append extends the current list in place and republishes it through a
 * separate LiveData.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqSearchBookData
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecentData
import kr.co.dalvatix.webnovel.manager.db.BookDataEntity
import kr.co.dalvatix.webnovel.manager.db.DownloadBookData
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadModel

class FragmentSubSearchViewModel : ViewModel() {
    private val TAG: String = this::class.java.simpleName

    private lateinit var model: FragmentSubSearchModel

    fun setModel(model: FragmentSubSearchModel) {
        this.model = model
    }

    /**
     * This stays null until setDefaultRequestData has built the request.
     */
    val requestSearchListData: ReqStorageListData? get() {
        return model.getRequestSearchListData()
    }

    /**
     * This throws until a successful response has stored paging info.
     */
    val listPagingInfoData: ListPagingInfoData get() {
        return model.getListPagingInfoData()
    }

    /** 다운로드 관련 **/

    private lateinit var downloadModel: DownloadModel

    fun setDownloadModel(model: DownloadModel) {
        this.downloadModel = model
    }

    val defaultDownloadRequestData: ReqSearchBookData get() {
        return downloadModel.getDefaultSearchBookData()
    }

    /** LiveData **/
    private val _searchDownloadListData = MutableLiveData<ArrayList<DownloadBookData>>()
    val searchDownloadListData: LiveData<ArrayList<DownloadBookData>>
        get() = this._searchDownloadListData

    private val _searchListItemData = MutableLiveData<ArrayList<BookItemData>>()
    val searchListItemData: LiveData<ArrayList<BookItemData>>
        get() = this._searchListItemData

    private val _addSearchListItemData = MutableLiveData<ArrayList<BookItemData>>()
    val addSearchListItemData: LiveData<ArrayList<BookItemData>>
        get() = this._addSearchListItemData

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean>
        get() = this._showProgressBar

    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String>
        get() = this._failedMessage

    private val _isDisconnectedView = MutableLiveData<Boolean>()
    val isDisconnectedView: LiveData<Boolean>
        get() = this._isDisconnectedView

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean>
        get() = this._isEmptyView

    fun setDefaultRequestData(contentsType: String, search: String) {
        this.model.setDefaultRequestData(contentsType, search)
    }

    fun setDefaultDownloadRequestData(search: String) {
        this.downloadModel.setDefaultSearchBookData(search)
    }

    /**
     * Copies each stored entity field by field into a DownloadBookData, always with the last flag
     * false. It then posts the whole list, even when the list is empty.
     */
    fun loadSearchDownloadListData() {
        val downloadListData: List<BookDataEntity> = downloadModel.getSearchBookList()
        val arrayList = ArrayList<DownloadBookData>()

        for (i: Int in 0 until downloadListData.size) {
            arrayList.add(DownloadBookData(
                downloadListData[i].mb_no,
                downloadListData[i].ct_type,
                downloadListData[i].bid,
                downloadListData[i].title,
                downloadListData[i].n_name,
                downloadListData[i].cover,
                downloadListData[i].genre_kor,
                downloadListData[i].is_adult,
                downloadListData[i].is_rest,
                downloadListData[i].is_finished,
                downloadListData[i].chapter_cnt,
                downloadListData[i].total_size,
                downloadListData[i].down_date,
                downloadListData[i].is_sync,
                false
            ))
        }

        _searchDownloadListData.postValue(arrayList)
    }

    fun getSearchListData(isAdd: Boolean) {
        _showProgressBar.postValue(true)

        // A fresh load restarts at page 1. An append keeps whatever page the request object
        // already holds.
        if (!isAdd) {
            model.getRequestSearchListData()?.page = 1
        }

        // Nothing is sent until setDefaultRequestData has built the request.
        if(model.getRequestSearchListData() != null) {
            model.getSearchListRepository().postSearchList(model.getRequestSearchListData()!!, object : FragmentSubSearchRepositoryListener {
                override fun success(data: StorageRecentData) {
                    _showProgressBar.postValue(false)
                    _isDisconnectedView.postValue(false)
                    _isEmptyView.postValue(false)

                    // A null data list leaves both lists untouched. A null paging object keeps the
                    // paging stored earlier.
                    data.data?.let {
                        if (!isAdd) {
                            _searchListItemData.postValue(it)
                        } else {
                            addEditListItemData(it)
                        }
                    }
                    data.paging?.let {
                        model.setListPagingInfoData(it)
                    }
                }

                override fun failed(code: String, msg: String) {
                    _showProgressBar.postValue(false)
                    // Code 204 shows the empty view, and 10001 (no network) shows the disconnected
                    // view. Every other code only publishes its message and leaves those flags as
                    // they were.
                    if (code == "204") {
                        _isEmptyView.postValue(true)
                    } else if (code == "10001") {
                        _isDisconnectedView.postValue(true)
                    } else {
                        _failedMessage.postValue(msg)
                    }
                }
            })
        }
    }

    /**
     * This needs searchListItemData to already hold a list from an earlier fresh load, otherwise
     * !! throws. postValue applies asynchronously, so that list must have been delivered first. A
     * throw here rises into the repository's catch and comes back as failed("900"). An empty next
     * page posts nothing.
     */
    private fun addEditListItemData(nextList: ArrayList<BookItemData>) {
        if(nextList.size > 0) {
            for(i: Int in nextList.indices){
                // This mutates the existing list instance, so current holders of
                // searchListItemData see the new items without a new post.
                _searchListItemData.value!!.add(nextList[i])
            }

            // The same list instance is posted here, so both LiveData end up sharing one list.
            _addSearchListItemData.postValue(_searchListItemData.value)
            _showProgressBar.postValue(false)
            _isDisconnectedView.postValue(false)
            _isEmptyView.postValue(false)
        }
    }
}
