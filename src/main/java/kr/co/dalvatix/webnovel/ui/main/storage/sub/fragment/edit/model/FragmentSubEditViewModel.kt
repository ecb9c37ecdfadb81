/*
 * Backs the storage edit screen: it loads a paged server list of works the user can select and
 * exclude, and lets the user select and delete downloaded works and chapters stored on the device.
 * `setModel` must run before any other call, and `setDownloadBookModel` or
 * `setDownloadChapterModel` before the matching download methods, because those fields are
 * lateinit. Each check-count method rebuilds a request object kept in the model, and the matching
 * delete method (`deleteItemData`, `deleteDownloadBookData` or `deleteDownloadItemData`) later
 * reads that object, so counting must come first. All results reach the UI through LiveData
 * `postValue`, which hands each value to observers on the main thread.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.edit.model

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecentData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.db.DownloadBookData
import kr.co.dalvatix.webnovel.manager.db.DownloadChapterData
import kr.co.dalvatix.webnovel.manager.db.DownloadRemoveBookData
import kr.co.dalvatix.webnovel.manager.db.DownloadRemoveData
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model.DownloadModel
import kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.model.DownloadChapterModel

class FragmentSubEditViewModel: ViewModel() {

    /**
     * Log tag that `BPLogManager` uses when the selection request data is logged.
     */
    private val tag = javaClass.simpleName

    // 모델
    private lateinit var model: FragmentSubEditModel

    /**
     * Source of the downloaded-works list; reading it before `setDownloadBookModel` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var downloadBookModel: DownloadModel

    /**
     * Source of the downloaded-chapters list; it must be set through `setDownloadChapterModel`
     * before any chapter method runs.
     */
    private lateinit var downloadChapterModel: DownloadChapterModel

    /**
     * Current edit list. `setAllCheck` and `getCheckCount` read and change the items of this same
     * list in place, and paging appends to it.
     */
    private val _editListItemData = MutableLiveData<ArrayList<BookItemData>>()
    val editListItemData: LiveData<ArrayList<BookItemData>> get() = _editListItemData

    /**
     * Receives the same list instance after a page has been appended, so the screen can tell an
     * appended page apart from a fresh load.
     */
    private val _addEditListItemData = MutableLiveData<ArrayList<BookItemData>>()
    val addEditListItemData: LiveData<ArrayList<BookItemData>> get() = _addEditListItemData

    /**
     * Adapter position of one edit item whose view should be redrawn.
     */
    private val _itemChangeNotifyList = MutableLiveData<Int>()
    val itemChangeNotifyList: LiveData<Int> get() = _itemChangeNotifyList

    /**
     * Downloaded works shown for selection; each copy starts with `is_checked` false.
     */
    private val _downloadBookListData = MutableLiveData<ArrayList<DownloadBookData>>()
    val downloadBookListData: LiveData<ArrayList<DownloadBookData>> get() = _downloadBookListData

    /**
     * Downloaded chapters shown for selection; each copy starts unchecked.
     */
    private val _downloadChapterListData = MutableLiveData<ArrayList<DownloadChapterData>>()
    val downloadChapterListData : LiveData<ArrayList<DownloadChapterData>> get() = _downloadChapterListData

    private val _itemDownloadNotifyList = MutableLiveData<Int>()
    val itemDownloadNotifyList: LiveData<Int> get() = _itemDownloadNotifyList

    /**
     * Posted true after a chapter deletion so the screen reloads its chapter list.
     */
    private val _refreshDownloadChapterData = MutableLiveData<Boolean>()
    val refreshDownloadChapterData: LiveData<Boolean> get() = _refreshDownloadChapterData

    /**
     * Posted true after a work deletion so the screen reloads its work list.
     */
    private val _refreshDownloadBookData = MutableLiveData<Boolean>()
    val refreshDownloadBookData: LiveData<Boolean> get() = _refreshDownloadBookData

    /**
     * Shared by the edit list, the downloaded-works list and the downloaded-chapters list, so it
     * holds whichever of them posted last.
     */
    private val _totalItemCount = MutableLiveData<Int>()
    val totalItemCount: MutableLiveData<Int> get() = _totalItemCount

    /**
     * Number of checked items, taken from whichever check-count method ran last.
     */
    private val _totalSelectCount = MutableLiveData<Int>()
    val totalSelectCount: LiveData<Int> get() = _totalSelectCount

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> get() = _showProgressBar

    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String> get() = _failedMessage

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> get() = _isEmptyView

    private val _isDisConnectView = MutableLiveData<Boolean>()
    val isDisConnectView: LiveData<Boolean> get() = _isDisConnectView

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String> get() = _showToastMessage


    // 모델 설정
    fun setModel(model: FragmentSubEditModel) {
        this.model = model
    }

    // 기본 조회 데이터 설정
    fun setDefaultRequestData(contentsType: String) {
        model.setDefaultRequestData(contentsType)
    }

    // 편집 리스트 조회용 req data
    val requestEditListData: ReqStorageListData get() {
        // Returns the model's request object on each access; `getEditListData` changes its `page`
        // in place, so callers see the current page.
        return model.getRequestEditListData()
    }

    // 편집 리스트 데이터 타입
    fun setEditRequestData(editType: Int) {
        model.setEditRequestData(editType)
    }

    // 편집 리스트 데이터 요청 -> 선택된 요청만 삭제한 편집 리스트 데이터 요청
    fun deleteItemData() {
        // Shows the progress bar, then sends the bids collected by the last `getCheckCount` call
        // to be excluded from the list.
        _showProgressBar.postValue(true)
        val repository = model.getEditListRepository()
        repository.postSetExclude(model.getReqSetExcludeData(), object : SetExcludeAPICallbackListener {
            override fun success() {
                _showProgressBar.postValue(false)
                // On success the list is reloaded from page 1, one second later on the main
                // looper, so the excluded items drop out of it.
                Handler(Looper.getMainLooper()).postDelayed({
                    getEditListData(false)
                }, 1000)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                // A "400" code reloads the list and shows the server message as a toast; "900"
                // shows the failure message with the empty view; "10001" shows the disconnect view
                // with its retry popup; any other code shows only the empty view.
                when(code) {
                    "400" -> {
                        // 1. 잘못된 요청.
                        // 2. 재요청
                        getEditListData(false)
                        _showToastMessage.postValue(msg)
                    }
                    "900" -> {
                        // 3. 서버 에러
                        // 4. 빈뷰 및 실패 메시지 표시
                        _failedMessage.postValue(msg)
                        _isEmptyView.postValue(true)
                    }
                    "10001" -> {
                        // 5. 서버 접근 에러 처리
                        // 6. 서버 접근 에러 화면 표시 (재시도 팝업)
                        _isDisConnectView.postValue(true)
                    }
                    else -> {
                        // 7. 예외처리
                        // 8. 빈뷰 표시
                        _isEmptyView.postValue(true)
                    }
                }
            }
        })
    }

    // 페이징 데이터 요청
    val listPagingInfoData: ListPagingInfoData get() {
        // Paging info saved from the last successful list response, for the screen to use when it
        // asks for a further page.
        return model.getListPagingInfoData()
    }

    // 편집 리스트 데이터 및 페이징 데이터를 레포지토리로 요청
    fun getEditListData(isAdd: Boolean) {
        // With `isAdd` false the request page is reset to 1 and the response replaces the list;
        // with `isAdd` true the stored page is sent unchanged and the response is appended.
        _showProgressBar.postValue(true)
        if (!isAdd) {
            model.getRequestEditListData().page = 1
        }
        val repository = model.getEditListRepository()
        repository.postEditList(model.getEditType(), model.getRequestEditListData(), object : FragmentSubEditRepositoryListener {
            override fun success(data: StorageRecentData) {
                _showProgressBar.postValue(false)
                _isDisConnectView.postValue(false)
                _isEmptyView.postValue(false)
                // A response with null `data` leaves the current list as it is; the paging info is
                // still saved when it is present.
                data.data?.let {
                    if (!isAdd) {
                        _editListItemData.postValue(it)
                        _totalItemCount.postValue(it.size)
                    } else {
                        addEditListItemData(it)
                    }
                }
                data.paging?.let {
                    model.setListPagingInfoData(it)
                }
            }

            // This handler has no "400" branch, so that code falls through to the empty view here.
            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                when(code) {
                    "900" -> {
                        // 3. 서버 에러
                        // 4. 빈뷰 및 실패 메시지 표시
                        _failedMessage.postValue(msg)
                        _isEmptyView.postValue(true)
                    }
                    "10001" -> {
                        // 5. 서버 접근 에러 처리
                        // 6. 서버 접근 에러 화면 표시 (재시도 팝업)
                        _isDisConnectView.postValue(true)
                    }
                    else -> {
                        // 7. 예외처리
                        // 8. 빈뷰 표시
                        _isEmptyView.postValue(true)
                    }
                }
            }
        })
    }

    // 기존 데이터 + 페이징 처리한 데이터 리스트
    private fun addEditListItemData(data: ArrayList<BookItemData>) {
       // An empty page changes nothing. Otherwise each item is added to the list held by
       // `_editListItemData`, for example 20 items already loaded plus a page of 10 posts a total
       // count of 30.
       if (data.size > 0) {
           for (i in 0 until data.size) {
               _editListItemData.value!!.add(data[i])
           }
           _addEditListItemData.postValue(_editListItemData.value!!)
           _totalItemCount.postValue(_editListItemData.value!!.size)
           _showProgressBar.postValue(false)
           _isDisConnectView.postValue(false)
           _isEmptyView.postValue(false)
       }
    }

    // 리스트 아이템 전체 선택 또는 해제
    fun setAllCheck(isCheck: Boolean) {
        // If the list has not been loaded yet, the `!!` throws and the catch block ignores the
        // call.
        try {
            val listData = _editListItemData.value!!
            if (listData.size > 0) {
                for (i in 0 until listData.size) {
                    listData[i].is_checked = isCheck
                }
            }
            // The count is taken after the flags have changed, so the selected total and the
            // exclude request match the new state.
            getCheckCount()
            _editListItemData.postValue(listData)
        }catch (e: Exception) {

        }
    }

    // 전체 선택된 아이템 개수 구하기
    fun getCheckCount() {
        // Starts a fresh exclude request on every call, so the bids hold only the items checked
        // right now. For example, bids 5 (checked), 7 (unchecked) and 9 (checked) give bids
        // ["5","9"] and a count of 2.
        model.setReqSetExcludeData(ArrayList())
        var checkedCount = 0
        if (_editListItemData.value!!.size > 0) {
            for (i in 0 until _editListItemData.value!!.size) {
                if (_editListItemData.value!![i].is_checked) {
                    if (checkedCount < _editListItemData.value!!.size) {
                        checkedCount++
                    }
                    if (_editListItemData.value!![i].ct_type == "epub") {

                    }
                    model.getReqSetExcludeData().bids.add(_editListItemData.value!![i].bid.toString())
                }
            }
        }
        BPLogManager.i(tag, "req set exclude data : ${model.getReqSetExcludeData().bids}")
        _totalSelectCount.postValue(checkedCount)
    }

    /**
     * Posts one edit-list position to be redrawn, usually after a single checkbox change.
     */
    fun notifyItemDataChange(position: Int) {
        _itemChangeNotifyList.postValue(position)
    }

    fun setDownloadBookModel(model: DownloadModel) {
        this.downloadBookModel = model
    }

    fun setDefaultSelectBookData() {
        downloadBookModel.setDefaultSelectData()
    }

    fun setDownloadChapterModel(model: DownloadChapterModel) {
        this.downloadChapterModel = model
    }

    fun setDefaultSelectData(ctType: String, bid: Int) {
        downloadChapterModel.setDefaultSelectData(ctType, bid)
    }

    // 작품 다운로드 리스트 데이터 가져오기
    fun getDownloadBookListData() {
        // Copies each downloaded work into `DownloadBookData` with `is_checked` false, so every
        // reload clears the earlier selection.
        val downloadBookList = downloadBookModel.downloadBookList
        val downloadBookListData: ArrayList<DownloadBookData> = ArrayList()
        for (i in 0 until downloadBookList.size) {
            downloadBookListData.add(DownloadBookData(
                downloadBookList[i].mb_no,
                downloadBookList[i].ct_type,
                downloadBookList[i].bid,
                downloadBookList[i].title,
                downloadBookList[i].n_name,
                downloadBookList[i].cover,
                downloadBookList[i].genre_kor,
                downloadBookList[i].is_adult,
                downloadBookList[i].is_rest,
                downloadBookList[i].is_finished,
                downloadBookList[i].chapter_cnt,
                downloadBookList[i].total_size,
                downloadBookList[i].down_date,
                downloadBookList[i].is_sync,
                false
            ))
        }
        _downloadBookListData.postValue(downloadBookListData)
        _totalItemCount.postValue(downloadBookListData.size)
    }

    // 다운로드 작품 아이템 전체 선택 또는 해제
    fun setDownloadBookAllCheck(isCheck: Boolean) {
        // Changes the flags on the posted list in place and posts the same instance again so
        // observers redraw it.
        val listData = _downloadBookListData.value!!
        if (listData.size > 0) {
            for (i in 0 until listData.size) {
                listData[i].is_checked = isCheck
            }
        }
        _downloadBookListData.postValue(listData)
    }

    // 전체 선택된 다운로드 작품 아이템 개수 구하기
    fun getDownloadBookCheckCount() {
        // The removal list is stored in the model only when the works list is non-empty; with an
        // empty list the model keeps its earlier removal request, and the count posted is 0.
        val reqDownloadRemoveBookList: ArrayList<DownloadRemoveBookData> = ArrayList()
        var checkedCount = 0
        if (_downloadBookListData.value!!.size > 0) {
            for (i in 0 until _downloadBookListData.value!!.size) {
                if (_downloadBookListData.value!![i].is_checked) {
                    if (checkedCount < _downloadBookListData.value!!.size) {
                        checkedCount++
                    }
                    reqDownloadRemoveBookList.add(DownloadRemoveBookData(
                        _downloadBookListData.value!![i].mb_no,
                        _downloadBookListData.value!![i].ct_type,
                        _downloadBookListData.value!![i].bid,
                    ))
                }
            }
            model.setReqRemoveDownloadBookData(reqDownloadRemoveBookList)
            BPLogManager.i(tag, "req remove book data : ${model.getReqRemoveDownloadBookData()}")
        }
        _totalSelectCount.postValue(checkedCount)
    }

    // 챕터 다운로드 리스트 데이터 가져오기
    fun getDownloadChapterListData() {
        // Copies the model's chapter collection into a fresh `ArrayList` before it is mapped into
        // `DownloadChapterData`, each unchecked.
        val downloadChapterList = downloadChapterModel.getDownloadChapterList().toCollection(ArrayList())
        val downloadChapterListData: ArrayList<DownloadChapterData> = ArrayList()
        for (i in downloadChapterList.indices) {
            downloadChapterListData.add(
                DownloadChapterData(
                    downloadChapterList[i].mb_no,
                    downloadChapterList[i].ct_type,
                    downloadChapterList[i].bid,
                    downloadChapterList[i].cid,
                    downloadChapterList[i].title,
                    downloadChapterList[i].no,
                    downloadChapterList[i].extra,
                    downloadChapterList[i].no_extra,
                    downloadChapterList[i].content_len,
                    downloadChapterList[i].reg_date,
                    downloadChapterList[i].update_date,
                    false
                )
            )
        }
        _downloadChapterListData.postValue(downloadChapterListData)
        _totalItemCount.postValue(downloadChapterListData.size)
    }

    // 되돌아오거나 증가된 리스트에 대한 업데이트 처리
    fun notifyDownItemDataChange(position: Int) {
        // Posts one downloaded-item position to be redrawn.
        _itemDownloadNotifyList.postValue(position)
    }

    // 다운로드 챕터 아이템 전체 선택 또는 해제
    fun setDownloadChapterAllCheck(isCheck: Boolean) {
        // Changes the flags on the posted chapter list in place, like `setDownloadBookAllCheck`.
        val listData = _downloadChapterListData.value!!
        if (listData.size > 0) {
            for (i in 0 until listData.size) {
                listData[i].is_checked = isCheck
            }
        }
        _downloadChapterListData.postValue(listData)
    }

    // 전체 선택된 다운로드 챕터 아이템 개수 구하기
    fun getDownloadChapterCheckCount() {
        // Builds one `DownloadRemoveData` per checked chapter, keyed by member, content type, bid
        // and cid, for `deleteDownloadItemData`.
        val reqDownloadRemoveDataList: ArrayList<DownloadRemoveData> = ArrayList()
        var checkedCount = 0
        if (_downloadChapterListData.value!!.size > 0) {
            for (i in 0 until _downloadChapterListData.value!!.size) {
                if (_downloadChapterListData.value!![i].is_checked) {
                    if (checkedCount < _downloadChapterListData.value!!.size) {
                        checkedCount++
                    }
                    reqDownloadRemoveDataList.add(DownloadRemoveData(
                        _downloadChapterListData.value!![i].mb_no,
                        _downloadChapterListData.value!![i].ct_type,
                        _downloadChapterListData.value!![i].bid,
                        _downloadChapterListData.value!![i].cid,
                    ))
                }
            }
            BPLogManager.i(tag, "req remove chapter data : $reqDownloadRemoveDataList")
            model.setReqRemoveDownloadData(reqDownloadRemoveDataList)
        }
        _totalSelectCount.postValue(checkedCount)
    }

    // 다운로드 챕터 삭제시 데이터 베이스 및 폴더 내부 파일 삭제
    fun deleteDownloadItemData() {
        // Deletes each requested chapter row, then its file. A failed file delete is ignored, so
        // the database row is removed even when the file stays.
        val chapterDataBase = model.getChapterDataBase()
        val reqChapterRemoveData = model.getReqRemoveDownloadData()
        var chapterCount: Int?
        var chapterSize: Int?
        var mb_no = 0
        var ct_type = ""
        var bid = 0
        if (reqChapterRemoveData.size > 0) {
            for (i in 0 until reqChapterRemoveData.size) {
                // These keys are kept after the loop ends, so the recount that follows uses the
                // book of the last removed chapter.
                mb_no = reqChapterRemoveData[i].mb_no
                ct_type = reqChapterRemoveData[i].ct_type
                bid = reqChapterRemoveData[i].bid
                val cid = reqChapterRemoveData[i].cid
                chapterDataBase.chapterDataDao().deleteChapter(mb_no, ct_type, bid, cid)
                try {
                    model.deleteChapterFile(mb_no, ct_type, bid, cid)
                } catch (e: Exception) {
                    // 파일 삭제 패스
                }
            }

            // Recounts the chapters left for that book. For example, a book with 3 chapters that
            // loses 1 is updated to a count of 2 with the remaining size, while losing all 3 gives
            // a count of 0, and the book row and its folder are removed.
            val chapterCountInfo = chapterDataBase.chapterDataDao().getChapterCountInfo(mb_no, ct_type, bid)
            chapterCount = chapterCountInfo?.cnt
            chapterSize = chapterCountInfo?.size
            // A missing size is stored as 0.
            if (chapterSize == null) {
                chapterSize = 0
            }

            val bookDataBase = model.getBookDataBase()
            if (chapterCount == null || chapterCount != 0) {
                bookDataBase.bookDataDao().updateChapterCountInfo(chapterCount!!, chapterSize, mb_no, ct_type, bid)
            } else {
                bookDataBase.bookDataDao().deleteBook(mb_no, ct_type, bid)
                try {
                    model.deleteBookFileDirectory(mb_no, ct_type, bid)
                } catch (e: Exception) {
                    // 파일 삭제 패스
                }
            }
        }
        // Posted even when the request list was empty, so the screen always reloads.
        _refreshDownloadChapterData.postValue(true)
    }

    // 다운로드 작품 삭제시 데이터 베이스 및 폴더 내부 파일 삭제
    fun deleteDownloadBookData() {
        // For each selected work, every chapter the database lists for it is removed from the
        // database and from storage, and then the work row and its folder are removed.
        val reqBookRemoveDataList = model.getReqRemoveDownloadBookData()
        val bookDataBase = model.getBookDataBase()
        val chapterDataBase = model.getChapterDataBase()

        for (i in reqBookRemoveDataList.indices) {
            val mb_no = reqBookRemoveDataList[i].mb_no
            val ct_type = reqBookRemoveDataList[i].ct_type
            val bid = reqBookRemoveDataList[i].bid
            // The chapter list is read before any deletion, so every cid of the work is known
            // before the rows go away.
            val mbno_list = chapterDataBase.chapterDataDao().getChapterListData(mb_no, ct_type, bid)
            if (mbno_list.isNotEmpty()) {
                for (i in mbno_list.indices) {
                    val cid = mbno_list[i].cid
                    chapterDataBase.chapterDataDao().deleteChapter(mb_no, ct_type, bid, cid)
                    try {
                        model.deleteChapterFile(mb_no, ct_type, bid, cid)
                    } catch (e: Exception) {
                        // 파일 삭제 패스
                    }
                }
            }

            // The work row is deleted even when it had no chapter rows.
            bookDataBase.bookDataDao().deleteBook(mb_no, ct_type, bid)
            try {
                model.deleteBookFileDirectory(mb_no, ct_type, bid)
            } catch (e: Exception) {
                // 파일 삭제 패스
            }
        }
        // Posted after all requested works are processed, including when there were none.
        _refreshDownloadBookData.postValue(true)
    }
}
