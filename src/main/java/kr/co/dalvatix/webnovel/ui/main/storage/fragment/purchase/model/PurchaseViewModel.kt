/*
 * Drives the purchase tab. Callers set a PurchaseModel, build the default request, then call
 * getPurchaseListData, and the outcome is spread across LiveData fields for the list, appended
 * pages, count, select box, recommendations, progress, toasts and network or empty views. A load
 * without isAdd replaces the list, while a load with isAdd appends the new page to the current
 * list and republishes it. Failure codes decide the view: 10001 shows the disconnected view, 204
 * shows recommendations, and any other code shows its message as a toast.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.storage.StoragePurchaseData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecommentData

class PurchaseViewModel: ViewModel() {

    private val tag = javaClass.simpleName
    /**
     * This is lateinit, so setModel must be called before any other method or the first access
     * throws.
     */
    private lateinit var model: PurchaseModel

    private val _purchaseListItemData = MutableLiveData<ArrayList<BookItemData>>()
    val purchaseListItemData: LiveData<ArrayList<BookItemData>>
        get() = _purchaseListItemData

    private val _addPurchaseListItemData = MutableLiveData<ArrayList<BookItemData>>()
    val addPurchaseListItemData: LiveData<ArrayList<BookItemData>>
        get() = _addPurchaseListItemData

    private val _recentRecommendData = MutableLiveData<StorageRecommentData>()
    val recentRecommendData: LiveData<StorageRecommentData>
        get() = _recentRecommendData

    private val _totalBookCount = MutableLiveData<Int>()
    val totalBookCount: LiveData<Int>
        get() = _totalBookCount

    private val _selectBoxData = MutableLiveData<SelectBoxData>()
    val selectBoxData: LiveData<SelectBoxData>
        get() = _selectBoxData

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean>
        get() = _showProgressBar

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String>
        get() = _showToastMessage

    private val _isDisconnectedNetworkView = MutableLiveData<Boolean>()
    val isDisconnectedNetworkView: LiveData<Boolean>
        get() = _isDisconnectedNetworkView

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean>
        get() = _isEmptyView

    fun setModel(model: PurchaseModel) { this.model = model }

    fun setDefaultRequestData(contentsType: String) {
        model.setDefaultRequestData(contentsType)
    }

    val requestPurchaseListData: ReqStorageListData get() {
        return model.getRequestPurchaseListData()
    }

    val listPagingInfoData: ListPagingInfoData get() {
        // Throws until a successful response has carried paging info, since the model holds it as
        // nullable and unwraps it with !!.
        return model.getListPagingInfoData()
    }

    fun getPurchaseListData(isAdd: Boolean) {
        _showProgressBar.postValue(true)
        // A fresh load always restarts at page 1, while an add load sends whatever page the
        // request already holds.
        if(!isAdd) model.getRequestPurchaseListData().page = 1

        model.getPurchaseListRepository().postPurchaseList(model.getRequestPurchaseListData(), object : PurchaseRepositoryCallbackListener {
            override fun success(data: StoragePurchaseData) {
                _showProgressBar.postValue(false)
                _isDisconnectedNetworkView.postValue(false)
                _isEmptyView.postValue(false)
                data.data?.let {
                    if(!isAdd) _purchaseListItemData.postValue(it)
                    else addPurchaseListItemData(it)
                }
                data.paging?.let {
                    _totalBookCount.postValue(it.total_cnt)
                    // Stored so that listPagingInfoData reflects the most recent page received.
                    model.setListPagingInfoData(it)
                }
                data.selbox?.let { _selectBoxData.postValue(it) }
            }

            override fun failed(code: String, msg: String, recommentData: StoragePurchaseData?) {
                _showProgressBar.postValue(false)
                when(code) {
                    "900" -> _showToastMessage.postValue(msg)
                    "10001" -> _isDisconnectedNetworkView.postValue(true)
                    "204" -> {
                        // The repository attaches the parsed data to every 204, so recommentData
                        // is non-null here. recomment must also be present, or this line throws.
                        recommentData!!.selbox?.let { _selectBoxData.postValue(it) }
                        _recentRecommendData.postValue(recommentData.recomment!!)
                    }
                    else -> _showToastMessage.postValue(msg)
                }
            }
        })
    }


    private fun addPurchaseListItemData(data: ArrayList<BookItemData>) {
        _showProgressBar.postValue(false)
        _isDisconnectedNetworkView.postValue(false)
        _isEmptyView.postValue(false)
        if (data.size > 0) {
            for (i in 0 until data.size) {
                // Appends in place to the list already published by a non-add load, so that load
                // must have set a value first. The same list object is then posted to
                // addPurchaseListItemData.
                purchaseListItemData.value!!.add(data[i])
            }
        }
        _addPurchaseListItemData.postValue(purchaseListItemData.value)
    }
}
