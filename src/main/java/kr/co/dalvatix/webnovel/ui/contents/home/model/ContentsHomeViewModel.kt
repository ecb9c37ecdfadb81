/*
 * Holds the state of a content home screen as private MutableLiveData, each exposed to observers
 * as a read-only LiveData, and fills them from repository callbacks reached through a
 * ContentsHomeModel. setModel must run before any other member is used, because model is lateinit
 * and every getter and request goes through it. Each request method shows the progress bar, calls
 * a repository with an anonymous callback listener, then posts results or error signals. All
 * updates use postValue, so the callbacks may run on any thread. The main load also writes the
 * content type, toon genre and last-read chapter id back into the model.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqBookmarkBellData
import kr.co.dalvatix.webnovel.data.req.ReqBookmarkSetData
import kr.co.dalvatix.webnovel.data.req.ReqContentsHomeData
import kr.co.dalvatix.webnovel.data.req.ReqMyPocketChapterData
import kr.co.dalvatix.webnovel.data.req.ReqSaveBooksData
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.data.result.contents.ContentsHomeBadgeInfoData
import kr.co.dalvatix.webnovel.data.result.contents.ContentsHomeData
import kr.co.dalvatix.webnovel.data.result.contents.StopInfoData
import kr.co.dalvatix.webnovel.data.result.my.BookmarkSetData
import kr.co.dalvatix.webnovel.data.result.promotion.PromotionData
import kr.co.dalvatix.webnovel.data.result.voucher.VoucherInfoData
import kr.co.dalvatix.webnovel.service.common.MyPocketChapterApiCallbackListener
import kr.co.dalvatix.webnovel.service.common.SaveBookDataApiCallbackListener
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.BookmarkBellCallbackListener
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.BookmarkSetCallbackListener

class ContentsHomeViewModel : ViewModel() {

    private lateinit var model: ContentsHomeModel
    private val _loginCheck = MutableLiveData<Boolean>()
    val loginCheck: LiveData<Boolean> get() = _loginCheck
    private val _warningBottomModal = MutableLiveData<Boolean>()
    val warningBottomModal: LiveData<Boolean> get() = _warningBottomModal
    private val _bookInfoData = MutableLiveData<ContentsHomeData>()
    val contentsHomeBookInfoData: LiveData<ContentsHomeData> get() = _bookInfoData
    private val _badgeInfoData = MutableLiveData<java.util.ArrayList<ContentsHomeBadgeInfoData>>()
    val badgeInfoData: LiveData<java.util.ArrayList<ContentsHomeBadgeInfoData>> get() = _badgeInfoData
    private val _promotionData = MutableLiveData<PromotionData>()
    val promotionData: LiveData<PromotionData> get() = _promotionData
    private val _voucherInfoData = MutableLiveData<VoucherInfoData>()
    val voucherInfoData: LiveData<VoucherInfoData> get() = _voucherInfoData
    private val _stopInfoData = MutableLiveData<StopInfoData>()
    val stopInfoData: LiveData<StopInfoData> get() = _stopInfoData
    private val _isStep = MutableLiveData<Boolean>()
    val isStep: LiveData<Boolean> get() = _isStep
    private val _isBlind = MutableLiveData<Boolean>()
    val isBlind: LiveData<Boolean> get() = _isBlind
    private val _isFirstView = MutableLiveData<Boolean>()
    val isFirstView: LiveData<Boolean> get() = _isFirstView
    private val _isFirstReadView = MutableLiveData<Boolean>()
    val isFirstReadView: LiveData<Boolean> get() = _isFirstReadView
    private val _contentsTabView = MutableLiveData<Boolean>()
    val contentsTabView: LiveData<Boolean> get() = _contentsTabView
    private val _isBell = MutableLiveData<Boolean>()
    val isBell: LiveData<Boolean> get() = _isBell
    private val _setBell = MutableLiveData<Boolean>()
    val setBell: LiveData<Boolean> get() = _setBell
    private val _isBookMark = MutableLiveData<Boolean>()
    val isBookmark: LiveData<Boolean> get() = _isBookMark
    private val _setBookMark = MutableLiveData<Boolean>()
    val setBookMark: LiveData<Boolean> get() = _setBookMark
    private val _ownChapterDownload = MutableLiveData<ArrayList<Int>>()
    val ownChapterDownload: LiveData<ArrayList<Int>> get() = _ownChapterDownload
    private val _completeOwnChapterDownload = MutableLiveData<SaveBookData>()
    val completeOwnChapterDownload: LiveData<SaveBookData> get() = _completeOwnChapterDownload
    private val _showHotDealFailedModal = MutableLiveData<BuyBookData>()
    val showHotDealFailedModal: LiveData<BuyBookData> get() = _showHotDealFailedModal
    private val _chapterTitle = MutableLiveData<String>()
    val chapterTitle: LiveData<String> get() = _chapterTitle
    private val _chapterNo = MutableLiveData<Int>()
    val chapterNo: LiveData<Int> get() = _chapterNo
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> get() = _showProgressBar
    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String> get() = _failedMessage
    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> get() = _isEmptyView
    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String> get() = _showToastMessage

    fun setModel(model: ContentsHomeModel) {
        this.model = model
    }

    /**
     * Nullable view of the pending request. The bid getter below uses !! on the same value, so it
     * throws a NullPointerException while requestData is null.
     */
    val reqContentsHomeData: ReqContentsHomeData? get() {
        return model.requestData
    }

    val bid: Int get() {
        return model.requestData!!.bid
    }

    /**
     * Reflects model.cid, which getContentsHomeData overwrites with the last-read chapter's id
     * when the response carries one.
     */
    val cid: Int get() {
        return model.cid
    }

    val contentsType: String get() {
        return model.contentsType
    }

    fun getIsComic(): Boolean {
        return model.isComic
    }


    /**
     * Loads the home data for model.requestData, which must be non-null or the call throws before
     * any callback is registered.
     */
    fun getContentsHomeData() {
        _showProgressBar.postValue(true)
        model.contentsHomeRepository.postContentsHomeData(
            model.requestData!!,
            object : ContentsHomeRepositoryCallBackListener {
                override fun success(data: ContentsHomeData) {
                    _showProgressBar.postValue(false)
                    _isEmptyView.postValue(false)
                    // This method only ever posts true here. A later response whose step is not
                    // "X" leaves the earlier value in place.
                    if (data.step == "X") {
                        _isStep.postValue(true)
                    }
                    _isBlind.postValue(data.is_blind)
                    _bookInfoData.postValue(data)
                    // Stores the server's content type in the model, so later reads of
                    // contentsType return the value from the response.
                    model.setContentsType(data.ct_type)
                    _badgeInfoData.postValue(data.badge)
                    _promotionData.postValue(data.promotion)
                    _voucherInfoData.postValue(data.voucher_info)
                    // Stop info is posted only when step is "3" and will_be_stop is set. Otherwise
                    // observers keep whatever value they had before.
                    if(data.step == "3" && data.will_be_stop){
                        _stopInfoData.postValue(data.stop_info)
                    }
                    data.toon_genre?.let { model.setToonGenre(it) }
                    _isBell.postValue(data.is_bell)
                    _isBookMark.postValue(data.is_bookmark)
                    // Posts true only for a first view of a non-epub book. For example,
                    // is_first_view = true with epub = true posts false.
                    if(data.is_first_view && !data.epub){
                        _isFirstView.postValue(true)
                    } else {
                        _isFirstView.postValue(false)
                    }
                    // When last_view is null, isFirstReadView, chapterTitle and chapterNo are not
                    // posted, and model.cid keeps its previous value.
                    data.last_view?.let {
                        if(it.is_first_read){
                            _isFirstReadView.postValue(true)
                        } else {
                            _isFirstReadView.postValue(false)
                        }
                        it.last?.let {
                            model.cid = it.cid
                            _chapterTitle.postValue(it.title)
                            _chapterNo.postValue(it.no)
                        }

                    }
                    // Posted after every other value in this callback, so observers of the tab
                    // view run after the book data has been queued.
                    _contentsTabView.postValue(true)
                }

                override fun failed(code: String, msg: String) {
                    _showProgressBar.postValue(false)
                    // Codes 403 and 407 both raise the login check, 408 raises the warning modal
                    // and 10001 shows the empty view. Any other code shows the model's generic
                    // apiFailedMessage instead of the server's msg.
                    when (code) {
                        "403" -> {
                            _loginCheck.postValue(true)
                        }
                        "407" -> {
                            _loginCheck.postValue(true)
                        }
                        "408" -> {
                            _warningBottomModal.postValue(true)
                        }
                        "10001" -> {
                            _isEmptyView.postValue(true)
                        }
                        else -> {
                            _showToastMessage.postValue(model.apiFailedMessage)
                        }
                    }
                }

            })
    }

    /**
     * isFavorite picks the target LiveData. With true, the server's bell state goes to isBell, the
     * same field the home load writes. With false, it goes to setBell. A failed call posts
     * nothing.
     */
    fun setBookmarkBell(bid: Int, epub: Boolean, isBell: Boolean, isFavorite: Boolean) {
        model.favoriteListRepository.postSetBookmarkBell(
            ReqBookmarkBellData(bid, epub, isBell),
            object : BookmarkBellCallbackListener {
                override fun success(isBell: Boolean) {
                    if(isFavorite){
                        _isBell.postValue(isBell)
                    } else {
                        _setBell.postValue(isBell)
                    }
                }

                override fun failed(code: String, msg: String) {

                }
            })
    }

    /**
     * The server's is_my_bookmark goes to setBookMark and not to isBookmark, which only the home
     * load writes. A failed call posts nothing.
     */
    fun setBookmark(bid: Int, isEpub: Boolean) {
        model.favoriteListRepository
            .postSetBookmark(ReqBookmarkSetData(bid, isEpub), object : BookmarkSetCallbackListener {
                override fun success(data: BookmarkSetData) {
                    _setBookMark.postValue(data.is_my_bookmark)
                }

                override fun failed(code: String, msg: String) {

                }
            })
    }

    /**
     * Fetches the list of chapter ids for the book and content type and posts it to
     * ownChapterDownload. On failure, only code "204" shows the server's msg as a toast; any other
     * code just hides the progress bar.
     */
    fun getMyPocketChapterList(bid: Int, contentsType: String) {
        _showProgressBar.postValue(true)
        model.commonRepository.postMyPocketChapter(
            ReqMyPocketChapterData(bid, contentsType),
            object : MyPocketChapterApiCallbackListener {
                override fun success(data: ArrayList<Int>) {
                    _showProgressBar.postValue(false)
                    _ownChapterDownload.postValue(data)
                }

                override fun failed(code: String, msg: String) {
                    _showProgressBar.postValue(false)
                    when (code) {
                        "204" -> {
                            _showToastMessage.postValue(msg)
                        }
                    }
                }

            })
    }

    /**
     * Sends the save request and posts the returned SaveBookData to completeOwnChapterDownload. On
     * failure, only code "433" produces a toast.
     */
    fun getOwnChapterSaveData(reqSaveBooksData: ReqSaveBooksData) {
        _showProgressBar.postValue(true)
        model.commonRepository.postSaveBooks(reqSaveBooksData, object : SaveBookDataApiCallbackListener {
            override fun success(data: SaveBookData) {
                _showProgressBar.postValue(false)
                _completeOwnChapterDownload.postValue(data)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                when(code){
                    "433" -> {
                        _showToastMessage.postValue(msg)
                    }
                }
            }
        })
    }

    fun showHotDealFailedDialogModal(data: BuyBookData) {
        _showHotDealFailedModal.postValue(data)
    }

    /**
     * Sends a caller-supplied message through the same toast LiveData that the API error paths
     * use.
     */
    fun makeToastMessage(message: String){
        _showToastMessage.postValue(message)
    }


}
