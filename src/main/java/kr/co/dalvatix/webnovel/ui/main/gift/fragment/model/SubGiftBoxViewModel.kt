/*
 * Drives a gift box list screen by turning repository results into LiveData events that a view
 * observes. All request, paging, login and toast state lives in a SubGiftBoxModel passed to
 * setModel, which must be called before any other member. getGiftBoxListData checks login and
 * certification, calls the repository, and then either rebuilds the row list or appends to it
 * before storing the paging info. getGiftData and getGiftDataRefresh claim one gift, write the
 * toast text into the model and then post showToast. After a successful claim, the first reloads
 * the list and the second hands control to a listener.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqGiftBoxListData
import kr.co.dalvatix.webnovel.data.req.ReqReceiveGiftData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.gift.GiftBoxListData
import kr.co.dalvatix.webnovel.data.result.gift.GiftBoxListItemData
import kr.co.dalvatix.webnovel.data.result.gift.GiftReceiveData

class SubGiftBoxViewModel: ViewModel() {
    private val tag: String = SubGiftBoxViewModel::class.java.simpleName

    /**
     * Holds every row shown in the list. A first-page load replaces this list, while
     * addGiftBoxListItemData adds rows to the same instance in place.
     */
    private val _giftBoxListItemData = MutableLiveData<ArrayList<GiftBoxListItemData>?>()
    val giftBoxListItemData: LiveData<ArrayList<GiftBoxListItemData>?> = _giftBoxListItemData

    private val _showLoginModal = MutableLiveData<Boolean>()
    val showLoginModal: LiveData<Boolean> = _showLoginModal

    private val _showCertificateModal = MutableLiveData<Boolean>()
    val showCertificateModal: LiveData<Boolean> = _showCertificateModal

    private val _showAdultModal = MutableLiveData<Boolean>()
    val showAdultModal: LiveData<Boolean> = _showAdultModal

    private val _showToast = MutableLiveData<Boolean>()
    val showToast: LiveData<Boolean> = _showToast

    /**
     * After a page is appended, this posts the same list instance held by giftBoxListItemData, so
     * observers receive the whole grown list and not just the new rows.
     */
    private val _addGiftBoxListItemData = MutableLiveData<ArrayList<GiftBoxListItemData>?>()
    val addGiftBoxListItemData: LiveData<ArrayList<GiftBoxListItemData>?> = _addGiftBoxListItemData

    private val _requestLogin = MutableLiveData<Boolean>()
    val requestLogin: LiveData<Boolean> = _requestLogin

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String> = _failedMessage

    private val _isDisconnectView = MutableLiveData<Boolean>()
    val isDisconnectedView: LiveData<Boolean> = _isDisconnectView

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> = _isEmptyView

    /**
     * Because this is lateinit, calling any getter or method below before setModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: SubGiftBoxModel

    fun setModel(model: SubGiftBoxModel) {
        this.model = model
    }

    /**
     * These getters read from model on each access, so they always show the model's current
     * values.
     */
    val requestGiftBoxListData: ReqGiftBoxListData get() = model.getRequestGiftListData()
    val listPagingInfoData: ListPagingInfoData get() = model.getListPagingInfoData()

    /**
     * The receive callbacks set these fields before posting _showToast, so a showToast observer
     * reads text that is already updated.
     */
    val toastTitle: String get() = model.toastTitle
    val toastContent: String get() = model.toastContent
    val toastMoreInfo: String get() = model.toastMoreInfo

    fun setDefaultRequestData(contentsType: String) {
        model.setDefaultRequestData(contentsType)
    }

    fun showAdultBottomModal() {
        _showAdultModal.postValue(true)
    }

    /**
     * The login check runs before the certification check, so a logged-out user sees only the
     * login modal. When isAdd is false, paging restarts at page 1 and the list is replaced. When
     * isAdd is true, the page already in the request data is fetched and its rows are appended.
     */
    fun getGiftBoxListData(isAdd: Boolean) {
        when{
            !model.isLogin() -> _showLoginModal.postValue(true)
            !model.isCertificate() -> _showCertificateModal.postValue(true)
            else -> {
                // On success, setGiftBoxListData or addGiftBoxListItemData hides the progress bar
                // again; on error, failed hides it.
                _showProgressBar.postValue(true)
                if(!isAdd){
                    model.getRequestGiftListData().page = 1
                }
                model.getSubGiftBoxRepository().postGiftBoxList(model.getRequestGiftListData(), object : SubGiftBoxRepositoryCallbackListener{
                    override fun success(data: GiftBoxListData) {
                        if(!isAdd) {
                            setGiftBoxListData(data)
                        }else{
                            addGiftBoxListItemData(data)
                        }
                        // If paging is null, the paging info from the previous load stays in the
                        // model.
                        data.paging?.let { model.setListPagingInfoData(it) }
                    }

                    override fun failed(code: String, msg: String) {
                        _showProgressBar.postValue(false)
                        // Code "900" shows the server message, "403" asks for login and "10001"
                        // shows the disconnected view. Code "204" and every other code show the
                        // empty view.
                        when(code){
                            "900" -> _failedMessage.postValue(msg)
                            "403" -> _requestLogin.postValue(true)
                            "204" -> _isEmptyView.postValue(true)
                            "10001" -> _isDisconnectView.postValue(true)
                            else ->  _isEmptyView.postValue(true)
                        }

                    }

                })
            }
        }
    }

    /**
     * Only a successful claim uses bookTitle, and only as the toast title.
     */
    fun getGiftData(bookTitle: String, gift_box_id: Int) {
        _showProgressBar.postValue(true)
        model.getSubGiftBoxRepository().postGiftReceive(ReqReceiveGiftData(gift_box_id), object :
            ReceiveGiftCallbackListener {

            override fun success(data: GiftReceiveData) {
                _showProgressBar.postValue(false)
                if (data.success) {
                    model.toastTitle = bookTitle
                    // A voucher_type above 1 chooses the first label and anything else chooses the
                    // second. For example, voucher_type 2 with item_count 3 produces the first
                    // label, then 3, then the fixed suffix.
                    val giftType = if (data.voucher_type > 1) "선물소장권" else "선물이용권"
                    val content = "$giftType ${data.item_count}장을 받았습니다."
                    model.toastContent = content
                    // Every hyphen in the expiry date becomes a dot, so a value shaped like
                    // YYYY-MM-DD is shown as YYYY.MM.DD.
                    model.toastMoreInfo = data.date_expire.replace("-", ".")
                    // The reload runs the same login and certification checks and starts from page
                    // 1, and it posts showProgressBar true right after the line above cleared it.
                    getGiftBoxListData(false)
                } else {
                    // When the server reports no success, its content becomes the toast body, and
                    // the title and extra line are left empty.
                    model.toastTitle = ""
                    model.toastContent = data.content
                    model.toastMoreInfo = ""
                }
                _showToast.postValue(true)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                // A "403" code asks for login, and no toast is posted on that path.
                if (code == "403") {
                    _requestLogin.postValue(true)
                } else {
                    model.toastTitle = ""
                    model.toastContent = msg
                    model.toastMoreInfo = ""
                    _showToast.postValue(true)
                }
            }
        })
    }

    /**
     * This works like getGiftData, except that a successful claim calls listener.onGetGiftSuccess
     * instead of reloading the list, so the caller decides how to refresh.
     */
    fun getGiftDataRefresh(bookTitle: String, gift_box_id: Int, listener: SubGiftBoxListener){
        _showProgressBar.postValue(true)
        model.getSubGiftBoxRepository().postGiftReceive(ReqReceiveGiftData(gift_box_id), object :
            ReceiveGiftCallbackListener {
            override fun success(data: GiftReceiveData) {
                _showProgressBar.postValue(false)
                if (data.success) {
                    model.toastTitle = bookTitle
                    val giftType = if (data.voucher_type > 1) "선물소장권" else "선물이용권"
                    val content = "$giftType ${data.item_count}장을 받았습니다."
                    model.toastContent = content
                    model.toastMoreInfo = data.date_expire.replace("-", ".")
                    listener.onGetGiftSuccess()
                } else {
                    model.toastTitle = ""
                    model.toastContent = data.content
                    model.toastMoreInfo = ""
                }
                _showToast.postValue(true)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                if (code == "403") {
                    _requestLogin.postValue(true)
                } else {
                    model.toastTitle = ""
                    model.toastContent = msg
                    model.toastMoreInfo = ""
                    _showToast.postValue(true)
                }
            }
        })
    }

    /**
     * A "gift_list_md" header carrying total_gift_cnt is added only when the request ct_type is
     * null or empty. Items follow in server order. If data is non-null but empty, a single
     * "gift_List_empty" row is added. If data is null, only the header, if any, is posted. For
     * example, an empty request ct_type with two items gives three rows.
     */
    internal fun setGiftBoxListData(data: GiftBoxListData) {
        val list = ArrayList<GiftBoxListItemData>()
        if (model.getRequestGiftListData().ct_type.isNullOrEmpty()) {
            list.add(GiftBoxListItemData("gift_list_md", data.total_gift_cnt, null))
        }
        if (data.data != null) {
            if (data.data.size > 0) {
                for (i in 0 until data.data.size) {
                    if(data.data[i].ct_type.isNullOrEmpty()) {
                        // An item whose ct_type is null or empty must have gift_info and a
                        // non-null voucher_ct_type, or the !! throws. A non-empty voucher_ct_type
                        // marks the row as "gift_list_all_item".
                        val giftInfo = data.data[i].gift_info!!
                        if (giftInfo.voucher_ct_type!!.length > 0) {
                            list.add(GiftBoxListItemData("gift_list_all_item", 0, data.data[i]))
                        } else {
                            list.add(GiftBoxListItemData("gift_list_item", 0, data.data[i]))
                        }
                    }else{
                        list.add(GiftBoxListItemData("gift_list_item", 0, data.data[i]))
                    }
                }
            } else {
                list.add(GiftBoxListItemData("gift_List_empty", 0, null))
            }
        }
        // Clearing the empty view here undoes an empty state left by an earlier failed load.
        _giftBoxListItemData.postValue(list)
        _showProgressBar.postValue(false)
        _isEmptyView.postValue(false)
    }

    /**
     * Rows are added straight into the current giftBoxListItemData value, so setGiftBoxListData
     * must have posted a list first. No header or empty row is added here. If data is null,
     * nothing is appended and _addGiftBoxListItemData is not posted.
     */
    internal fun addGiftBoxListItemData(data: GiftBoxListData) {
        if (data.data != null) {
            for (i in 0 until data.data.size) {
                if(data.data[i].ct_type.isNullOrEmpty()) {
                    val giftInfo = data.data[i].gift_info!!
                    if (giftInfo.voucher_ct_type!!.length > 0) {
                        giftBoxListItemData.value!!.add(GiftBoxListItemData("gift_list_all_item", 0, data.data[i]))
                    } else {
                        giftBoxListItemData.value!!.add(GiftBoxListItemData("gift_list_item", 0, data.data[i]))
                    }
                }else{
                    giftBoxListItemData.value!!.add(GiftBoxListItemData("gift_list_item", 0, data.data[i]))
                }
            }
            _addGiftBoxListItemData.postValue(giftBoxListItemData.value)
        }
        _showProgressBar.postValue(false)
        _isEmptyView.postValue(false)
    }

    /**
     * This scans the rows in order and returns true at the first gift_box_id that matches id. It
     * returns false when no list has been posted yet.
     */
    private fun checkItem(id: Int): Boolean {
        giftBoxListItemData.value?.let {
            for (i in 0 until it.size) {
                if (id == it[i].giftBoxListItemData!!.gift_info!!.gift_box_id) {
                    return true
                }
            }
        }
        return false
    }
}
