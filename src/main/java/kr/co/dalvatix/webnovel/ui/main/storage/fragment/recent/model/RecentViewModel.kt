/*
 * Drives the recent-books screen through LiveData. getRecentListData checks login, sends the
 * request held by RecentModel through a new RecentRepository, and turns each callback into posts
 * for the list, total count, filter box, recommendations, toasts and state views. A first load
 * replaces the list. A load more appends to the list already held by recentListItemData and
 * republishes it on addRecentListItemData. model must be assigned and setDefaultRequestData called
 * before any load.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecentData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecommentData

class RecentViewModel : ViewModel() {
    private val tag: String = RecentViewModel::class.java.simpleName

    private var _recentListItemData: MutableLiveData<ArrayList<BookItemData>> =
        MutableLiveData<ArrayList<BookItemData>>()
    val recentListItemData: LiveData<ArrayList<BookItemData>> = _recentListItemData

    private var _addRecentListItemData: MutableLiveData<ArrayList<BookItemData>> =
        MutableLiveData<ArrayList<BookItemData>>()
    val addRecentListItemData: LiveData<ArrayList<BookItemData>> = _addRecentListItemData

    private var _recentRecommendData: MutableLiveData<StorageRecommentData> =
        MutableLiveData<StorageRecommentData>()
    val recentRecommendData: LiveData<StorageRecommentData> = _recentRecommendData

    private var _showLoginModal: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showLoginModal: LiveData<Boolean> = _showLoginModal

    private var _showCertificateModal: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showCertificateModal: LiveData<Boolean> = _showCertificateModal

    private var _requestLogin: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val requestLogin: LiveData<Boolean> = _requestLogin

    private var _totalBookCount: MutableLiveData<Int> = MutableLiveData<Int>()
    val totalBookCount: LiveData<Int> = _totalBookCount

    private var _filterBoxData: MutableLiveData<ArrayList<SelectItemData>> =
        MutableLiveData<ArrayList<SelectItemData>>()
    val filterBoxData: LiveData<ArrayList<SelectItemData>> = _filterBoxData

    private var _showProgressBar: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    private var _showToastMessage: MutableLiveData<String> = MutableLiveData<String>()
    val showToastMessage: LiveData<String> = _showToastMessage

    private var _isDisConnectedView: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isDisConnectedView: LiveData<Boolean> = _isDisConnectedView

    private var _isEmptyView: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> = _isEmptyView

    /**
     * Must be assigned before any other member is used, since every method here goes through it.
     */
    lateinit var model: RecentModel

    fun setDefaultRequestData(contentsType: String){
        model.setDefaultRequestData(contentsType)
    }

    val requestRecentListData: ReqStorageListData get() {
        return model.requestRecentListData
    }

    /**
     * Valid only after a successful response that carried paging info.
     */
    val listPagingInfoData: ListPagingInfoData get() {
        return model.getListPagingInfoData()
    }

    fun getRecentListData(isAdd:Boolean) {
        _showProgressBar.postValue(true)

        if (!model.isLogin) {
            // When logged out, the request is skipped and the progress flag is not cleared here.
            _showLoginModal.postValue(true)
        } else {
            if (!isAdd){
                // A fresh load rewinds to page 1. A load more sends whatever page is already set,
                // since nothing here increments it.
                model.requestRecentListData.page = 1
            }

            val repository = model.getRecentListRepository()
            repository.postRecentList(model.requestRecentListData, object : RecentRepositoryCallbackListener{
                override fun success(data: StorageRecentData) {
                    _showProgressBar.postValue(false)
                    _isDisConnectedView.postValue(false)
                    _isEmptyView.postValue(false)

                    // A null data list leaves the current list untouched.
                    data.data?.let { resultData ->

                        if(!isAdd){
                            _recentListItemData.postValue(resultData)
                        }else{
                            addRecentListItemData(resultData)
                        }
                    }

                    data.paging?.let { pagingInfoData ->
                        _totalBookCount.postValue(pagingInfoData.total_cnt)
                        // Stored so that listPagingInfoData can be read after this response.
                        model.setListPagingInfoData(pagingInfoData)
                    }

                    data.selbox?.let { selectBoxData ->
                        _filterBoxData.postValue(selectBoxData.filter)
                    }
                }

                override fun failed(code: String, msg: String, recommentData: StorageRecentData?) {
                    _showProgressBar.postValue(false)

                    when (code) {
                        "204" -> {
                            recommentData!!.selbox?.let { recentBox ->
                                _filterBoxData.postValue(recentBox.filter)
                            }
                            _recentRecommendData.postValue(recommentData.recomment!!)
                        }
                        "403" -> {
                            // Code 403 is the server's own code, passed through by the repository.
                            _requestLogin.postValue(true)
                        }
                        "900" -> {
                            // Code 900 is the repository's local failure code; it shows the same
                            // toast as the default branch.
                            _showToastMessage.postValue(msg)
                        }
                        "10001" -> {
                            // Code 10001 is posted only when the repository found no network.
                            _isDisConnectedView.postValue(true)
                        }
                        else -> {
                            _showToastMessage.postValue(msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * Appends in place to the list object already held by recentListItemData, so a first load must
     * have set it. The list posted on addRecentListItemData is that same instance.
     */
    private fun addRecentListItemData(data: ArrayList<BookItemData>) {
        // An empty page changes nothing here; the progress flag was already cleared in success.
        if (data.size > 0) {
            for (i in data.indices) {
                // For example, a first page of 20 books and a second of 10 leave one list of 30,
                // posted on addRecentListItemData.
                recentListItemData.value!!.add(
                    data[i]
                )
            }

            _addRecentListItemData.postValue(recentListItemData.value)

            _showProgressBar.postValue(false)

            _isEmptyView.postValue(false)
        }
    }
}
