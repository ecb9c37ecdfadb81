/*
 * Holds the favorites screen state as LiveData and fills it through FavoriteModel's repository.
 * setModel must run first, because every other call reaches the lateinit model.
 * getFavoriteListData either replaces the list or appends a page to it, and also publishes the
 * total count, paging info and filter options. Failures are routed by code to the disconnected
 * view, a toast or the recommendation data. setBookmarkBell sends a bell toggle and publishes the
 * flag the server returns. All updates use postValue, so they can be made from callback threads
 * and take effect later on the main thread.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqBookmarkBellData
import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.storage.StorageFavoriteData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecommentData

/**
 * 보관함 - 즐겨찾기
 * */
class FavoriteViewModel : ViewModel() {
    private val tag = javaClass.simpleName

    /**
     * Any call before setModel throws UninitializedPropertyAccessException.
     */
    private lateinit var model: FavoriteModel

    //즐겨찾기 리스트 데이터
    private val _favoriteListItemData = MutableLiveData<ArrayList<BookItemData>>()
    /**
     * The list held here is mutated in place by addFavoriteListItemData, so anyone keeping this
     * reference sees the appended items.
     */
    val favoriteListItemData: LiveData<ArrayList<BookItemData>> get() = _favoriteListItemData

    //즐겨찾기 추가 리스트 데이터
    private val _addFavoriteListItemData = MutableLiveData<ArrayList<BookItemData>>()
    /**
     * After an append it is posted with the same list instance as favoriteListItemData.
     */
    val addFavoriteListItemData: LiveData<ArrayList<BookItemData>> get() = _addFavoriteListItemData

    //마지막 추천 리스트 데이터
    private val _recentRecommendData = MutableLiveData<StorageRecommentData>()
    val recentRecommendData: LiveData<StorageRecommentData> get() = _recentRecommendData

    //Bell 여부
    private val _isSetBell = MutableLiveData<Boolean>()
    val isSetBell: LiveData<Boolean> get() = _isSetBell

    //총 보관된 책 카운트
    private val _totalBookCount = MutableLiveData<Int>()
    val totalBookCount: LiveData<Int> get() = _totalBookCount

    //필터 박스 데이터
    private val _filterBoxData = MutableLiveData<ArrayList<SelectItemData>>()
    val filterBoxData: LiveData<ArrayList<SelectItemData>> get() = _filterBoxData

    //프로그래스바 보여주기 여부
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> get() = _showProgressBar

    //토스트 보여주기 여부 및 메세지
    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String> get() = _showToastMessage

    //네트워크 연결 끊김 화면 보여주기 여부
    private val _isDisConnectedView = MutableLiveData<Boolean>()
    val isDisConnectedView: LiveData<Boolean> get() = _isDisConnectedView

    //빈 화면 보여주기 여부
    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> get() = _isEmptyView

    fun setModel(model: FavoriteModel) {
        this.model = model
    }

    fun setDefaultRequestData(contentsType: String) {
        model.setDefaultRequestData(contentsType)
    }

    val requestFavoriteListData : ReqStorageListData get() {
        return model.requestFavoriteListData
    }

    /**
     * Delegates to the model on each read; nothing is cached in the view model.
     */
    val listPagingInfoData : ListPagingInfoData get() {
        return model.getListPagingInfoData()
    }

    /**
     * 즐겨찾기 리스트 데이터
     * */
    fun getFavoriteListData(isAdd:Boolean) {
        // Cleared again by both success and failed.
        _showProgressBar.postValue(true)
        // A fresh load resets the page to 1. An append sends whatever page is already set, because
        // this method never advances the page itself.
        if(!isAdd){
            model.requestFavoriteListData.page = 1
        }
        model.favoriteListRepository.postRecentList(model.requestFavoriteListData, object : FavoriteRepositoryCallbackListener{
                override fun success(data: StorageFavoriteData) {
                    _showProgressBar.postValue(false)
                    _isDisConnectedView.postValue(false)
                    _isEmptyView.postValue(false)

                    // A null data list leaves the current list as it is; paging and filters still
                    // update.
                    data.data?.let{
                        if(!isAdd){
                            // Replaces the list outright; after three appended pages, a reload
                            // posts only page 1's items.
                            _favoriteListItemData.postValue(it)
                        }else {
                            addFavoriteListItemData(it)
                        }
                    }
                    data.paging?.let{
                        _totalBookCount.postValue(it.total_cnt)
                        // Stored in the model so listPagingInfoData reflects the latest response.
                        model.setListPagingInfoData(it)
                    }
                    data.selbox?.let {
                        _filterBoxData.postValue(it.filter)
                    }
                }
                override fun failed(code: String, msg: String, recommentData: StorageFavoriteData?) {
                    _showProgressBar.postValue(false)
                    // "10001" shows the disconnected view, "900" and unknown codes show the
                    // message as a toast, and "204" shows recommendations.
                    when (code) {
                        "10001" -> {
                            _isDisConnectedView.postValue(true)
                        }
                        "900" -> {
                            _showToastMessage.postValue(msg)
                        }
                        "204" -> {
                            // For "204" the repository passes its parsed data. Its filter box
                            // refreshes the filters, and its recomment payload is published as the
                            // recommendation.
                            recommentData!!.let {
                                it.selbox?.let { filterData ->
                                    _filterBoxData.postValue(filterData.filter)
                                }
                                _recentRecommendData.postValue(it.recomment!!)
                            }
                        }
                        else -> {
                            // Any other server code shows the server's own message.
                            _showToastMessage.postValue(msg)
                        }
                    }
                }
            })
    }

    /**
     * 즐겨찾기 리스트에 추가 데이터 반영
     * */
    private fun addFavoriteListItemData(data:ArrayList<BookItemData>) {
        // An empty page changes nothing; progress was already hidden in success.
        if(data.size > 0){
            for (i in 0 until data.size) {
                // Appends into the list currently held by favoriteListItemData. This needs an
                // earlier non-append load whose postValue has already been applied; otherwise
                // `value` is null and `!!` throws.
                this.favoriteListItemData.value!!.add(data[i])
            }
            // Posts the same, now larger list instance; for example, 20 existing items plus 10 new
            // ones give one 30-item list seen through both LiveData.
            _addFavoriteListItemData.postValue(this.favoriteListItemData.value)
            _showProgressBar.postValue(false)
            _isEmptyView.postValue(false)
        }
    }

    /**
     * Bell 설정 요청
     * */
    fun setBookmarkBell(bid: Int, epub:Boolean, isBell:Boolean){
        // The published bell state comes from the server response, not from isBell.
        val req = ReqBookmarkBellData(bid, epub, isBell)
        model.favoriteListRepository.postSetBookmarkBell(
            req,object : BookmarkBellCallbackListener{
                override fun success(bell: Boolean) {
                    _isSetBell.postValue(bell)
                }
                override fun failed(code: String, msg: String) {

                }
            })
    }

}
