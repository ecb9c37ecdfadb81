/*
 * Drives the book viewer screen by turning calls on BPViewerModel and its repositories into
 * LiveData values that the UI observes. Chapter content comes from the network API or, when the
 * pocket flag is set, from downloaded chapter data. Either way the result becomes a list of
 * fragment data for the ViewPager. setModel must run before any other member that reads the model,
 * and the request setters must run before the load calls that read them. Results are posted with
 * postValue, so callbacks may arrive on any thread.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalvatix.webnovel.data.req.ReqBookmarkBellData
import kr.co.dalvatix.webnovel.data.req.ReqBookmarkSetData
import kr.co.dalvatix.webnovel.data.req.ReqContentsViewerData
import kr.co.dalvatix.webnovel.data.result.my.BookmarkSetData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerChapterListData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerData
import kr.co.dalvatix.webnovel.data.result.viewer.ContentsViewerDirectionData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerFragmentData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerRawData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.db.ChapterDataEntity
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.BookmarkBellCallbackListener
import kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model.BookmarkSetCallbackListener

class BPViewerViewModel : ViewModel() {
    private val tag = javaClass.simpleName

    /**
     * lateinit, so any member that reaches the model before setModel throws
     * UninitializedPropertyAccessException. This includes the reqViewerData getter.
     */
    private lateinit var model: BPViewerModel

    /**
     * Picks the data source for every load: false uses the network request data, true uses the
     * download request data and local chapter lists.
     */
    private var isPocket = false

    fun setModel(model: BPViewerModel) {
        this.model = model
    }

    fun setIsPocket(value: Boolean) {
        isPocket = value
    }

    /** 담벼락 이동 */
    private val _moveContentsHome : MutableLiveData<Boolean> = MutableLiveData()
    val moveContentsHome : LiveData<Boolean>
        get() = _moveContentsHome

    private val _isDirection : MutableLiveData<Boolean> = MutableLiveData()
    val isDirection : LiveData<Boolean>
        get() = _isDirection

    /** 하단 ControlBox 표시 여부 */
    private val _showControlBox = MutableLiveData<Boolean>()
    val showControlBox : LiveData<Boolean>
        get() = _showControlBox

    /** Viewer 에서 사용하는 chapter title */
    private val _viewerTitle = MutableLiveData<String>()
    val viewerTitle : LiveData<String>
        get() = _viewerTitle

    /** 텍스트 방향 */
    private val _scrollDirection = MutableLiveData<Boolean>()
    val scrollDirection : LiveData<Boolean>
        get() = _scrollDirection

    /** 만화 이미지 방향 */
    private val _toonScrollDirection = MutableLiveData<ContentsViewerDirectionData>()
    val toonScrollDirection : LiveData<ContentsViewerDirectionData>
        get() = _toonScrollDirection

    /** ViewPager 에 표시할 Viewer 프래그먼트 Data */
    private val _fragmentViewerList = MutableLiveData<ArrayList<ViewerFragmentData>>()
    val fragmentViewerList : LiveData<ArrayList<ViewerFragmentData>>
        get() = _fragmentViewerList

    /** CHAPTER LIST (Bottom Sheet) */
    private val _contentsChapterList = MutableLiveData<ArrayList<ContentsViewerChapterListData>>()
    val contentsChapterList : LiveData<ArrayList<ContentsViewerChapterListData>>
        get() = _contentsChapterList

    /** 전체 댓글 수 */
    private val _commentTotalCount = MutableLiveData<Int>()
    val commentTotalCount : LiveData<Int>
        get() = _commentTotalCount

    /** SeekBar 회전 처리 */
    /** true 이면 오른쪽 -> 왼쪽 */
    private val _seekBarDirection = MutableLiveData<Boolean>()
    val seekBarDirection : LiveData<Boolean>
        get() = _seekBarDirection

    /** Seekbar max size */
    private val _maxSeekBarSize = MutableLiveData<Int>()
    val maxSeekBarSize : LiveData<Int>
        get() = _maxSeekBarSize

    /** 알림 설정 결과 (isFavorite 가 아닌 경우) */
    internal val _refreshData = MutableLiveData<Boolean>()
    val refreshData : LiveData<Boolean>
        get() = _refreshData

    /** 북마크 등록 결과 */
    private val _setBookmarkData = MutableLiveData<BookmarkSetData>()
    val setBookmarkData : LiveData<BookmarkSetData>
        get() = _setBookmarkData

    /** 알림 설정 결과 (isFavorite 인 경우) */
    internal val _setBell = MutableLiveData<Boolean>()
    val setBell : LiveData<Boolean>
        get() = _setBell

    /** 회차 이동 시 ProgressBar 표시 -> 전체 사용자 입력 disable 처리 */
    private val _isUserInputEnable = MutableLiveData<Boolean>()
    val viewerIsUserInputEnable : LiveData<Boolean>
        get() = _isUserInputEnable

    /** Bottom Sheet 에서 진행률 터치 시 해당 페이지로 이동하기 위해 만듦 */
    private val _setViewPagerPage = MutableLiveData<Int>()
    val setViewPagerPage : LiveData<Int>
        get() = _setViewPagerPage

    /** Toast 메시지 */
    internal val _showToastMessage = MutableLiveData<String>()
    val showToastMessage : LiveData<String>
        get() = _showToastMessage

    /** 회차 이동시 ProgressBar 표시 */
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar : LiveData<Boolean>
        get() = _showProgressBar

    // 예외처리
    // API 실패 처리
    private val _failedMessage = MutableLiveData<String>()
    val failedMessage : LiveData<String>
        get() = _failedMessage

    /** ConnectionDisconnect Exception Case */
    private val _isDisconnectedView = MutableLiveData<Boolean>()
    val isDisconnectedView : LiveData<Boolean>
        get() = _isDisconnectedView

    /** Parsing 에러 발생 시 */
    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView : LiveData<Boolean>
        get() = _isEmptyView

    /** ViewerData(다운로드 제외) 요청 시 필요 데이터(ct_type, cid, e_pid) 전달 */
    fun setReqViewerData(ct_type: String, cid: Int, e_pid: Int) {
        // Only stores the values in the model; nothing is requested until getContentsViewerData or
        // refreshContentsViewerData runs.
        this.model.setReqContentsViewerData(ct_type, cid, e_pid)
    }

    /** ViewerData(다운로드) 요청 시 필요 데이터(mbNo, ctType, bid, cid) 전달 */
    fun setReqDownloadViewerData(mbNo: Int, ctType: String, bid: Int, cid: Int) {
        this.model.setReqDownloadViewerData(mbNo, ctType, bid, cid)
    }

    /** Viewer Data 최초 호출 시  */
    fun getContentsViewerData() {
        // Every success and failure branch below posts false again, so the progress bar is cleared
        // on both outcomes.
        _showProgressBar.postValue(true)

        if (!isPocket) {
            // reqViewerData is the getter further down, which reads the same
            // model.reqContentsViewerData used for the ct_type checks.
            this.model.viewerRepository.postContentsViewerData(reqViewerData, object : BPViewerDataAPICallbackListener {
                override fun success(data: ContentsViewerData) {

                    _showProgressBar.postValue(false)

                    _viewerTitle.postValue(data.chapter_title)

                    // The match is exact and case-sensitive, so a ct_type of "EPUB" gives false
                    // and takes the non-epub fragment path.
                    val isEpubFlag: Boolean = model.reqContentsViewerData.ct_type == "epub"

                    _fragmentViewerList.postValue(model.getFragmentDataList(data, isEpubFlag))


                    _commentTotalCount.postValue(data.total_comment)

                    // Only "toon" content posts its zone, direction and option_status from the
                    // response. Every other type posts true to scrollDirection instead.
                    if (model.reqContentsViewerData.ct_type == "toon")
                        _toonScrollDirection.postValue(
                            ContentsViewerDirectionData(
                                data.zone,
                                data.direction,
                                data.option_status
                            )
                        )
                    else
                        _scrollDirection.postValue(true)

                }

                override fun failed(code: String, msg: String) {

                    _showProgressBar.postValue(false)

                    // Failure codes map to views: "10001" shows the disconnected view, "510" shows
                    // the server message and returns to the contents home, and anything else, such
                    // as "500", shows the empty view.
                    when (code) {
                        "10001" -> {    // disconnected exception
                            _isDisconnectedView.postValue(true)
                        }
                        "510" -> {  // fail code
                            _showToastMessage.postValue(msg)
                            _moveContentsHome.postValue(true)
                        }
                        else -> {   // result key null or parsing error
                            _isEmptyView.postValue(true)
                        }
                    }

                }
            })
        }
        else {
            // On the download path the title and comment count are not posted. Any failure,
            // whatever its code, ends in the empty view.
            this.model.viewerRepository.getDownloadChapterData(model.reqDownloadViewerData, object : BPViewerDownloadDataCallbackListener {
                override fun success(data: ArrayList<ViewerRawData>) {

                    _showProgressBar.postValue(false)

                    val isEpubFlag: Boolean = model.reqDownloadViewerData.ct_type == "epub"

                    _fragmentViewerList.postValue(model.getFragmentDownloadDataList(data, isEpubFlag))

                }

                override fun failed(code: String, msg: String) {
                    _showProgressBar.postValue(false)
                    BPLogManager.e(tag,"download contents viewer failed !!")
                    _isEmptyView.postValue(true)
                }
            })
        }
    }

    /** ViewPager 에서 선택한 프래그먼트에 따라 ViewerData 리스트를 전달  */
    fun refreshContentsViewerData() {

        // Same requests as the initial load, but no scroll direction is posted. The download
        // branch takes its title from the chapter list already loaded.
        _showProgressBar.postValue(true)

        if (!isPocket) {
            this.model.viewerRepository.postContentsViewerData(reqViewerData, object : BPViewerDataAPICallbackListener {

                override fun success(data: ContentsViewerData) {

                    _showProgressBar.postValue(false)

                    _viewerTitle.postValue(data.chapter_title)

                    val isEpubFlag: Boolean = model.reqContentsViewerData.ct_type == "epub"

                    _fragmentViewerList.postValue(model.getFragmentDataList(data, isEpubFlag))

                    _commentTotalCount.postValue(data.total_comment)


                }

                override fun failed(code: String, msg: String) {

                    _showProgressBar.postValue(false)

                    when (code) {
                        "10001" -> {    // disconnected exception
                            _isDisconnectedView.postValue(true)
                        }
                        "510" -> {  // fail code
                            _showToastMessage.postValue(msg)
                            _moveContentsHome.postValue(true)
                        }
                        else -> {   // result key null or parsing error
                            _isEmptyView.postValue(true)
                        }
                    }

                }
            })
        }
        else {
            this.model.viewerRepository.getDownloadChapterData(model.reqDownloadViewerData, object : BPViewerDownloadDataCallbackListener {
                override fun success(data: ArrayList<ViewerRawData>) {

                    _showProgressBar.postValue(false)

                    // The title changes only when the chapter list has arrived and is non-empty.
                    // It uses the first entry whose cid equals the download request cid. For
                    // example, with cids [10, 11, 12] and cid 11, the second title is posted. With
                    // no match, the title stays as it was.
                    if (contentsChapterList.value?.let { it.size > 0 } == true)
                        // value holds only what has already been dispatched to the main thread, so
                        // a list posted moments earlier may not be visible yet.
                        contentsChapterList.value?.let {
                            for (i in 0 until it.size) {
                                if (model.reqDownloadViewerData.cid == it[i].cid) {
                                    _viewerTitle.postValue(it[i].title)
                                    break
                                }
                            }
                        }

                    val isEpubFlag: Boolean = model.reqDownloadViewerData.ct_type == "epub"

                    _fragmentViewerList.postValue(model.getFragmentDownloadDataList(data, isEpubFlag))

                }

                override fun failed(code: String, msg: String) {
                    _showProgressBar.postValue(false)
                    BPLogManager.e(tag,"download contents viewer failed !!")
                    _isEmptyView.postValue(true)
                }
            })
        }

    }

    /**
     * Reads straight through to the model, so it reflects the latest setReqViewerData call.
     */
    val reqViewerData: ReqContentsViewerData
        get() = model.reqContentsViewerData

    /** 다음 회차 정보 반환 */
    val nextChapterInfoData : ChapterLiteInfoData?
        get() = this.model.nextChapterInfoData

    /** 이전 회차 정보 반환 */
    val prevChapterInfoData : ChapterLiteInfoData?
        get() = this.model.prevChapterInfoData

    /** 다음 회차 정보 반환 (다운로드[pocket]) */
    val downloadNextChapterInfoData : ChapterDataEntity?
        get() = this.model.getDownloadNextChapterInfoData()

    /** 이전 회차 정보 반환 (다운로드[pocket]) */
    val downloadPrevChapterInfoData : ChapterDataEntity?
        get() = this.model.getDownloadPrevChapterInfoData()

    /** 회차 전체 리스트(Bottom Sheet) Request Data 생성  */
    fun setReqViewerChapterListData(bid: Int) {
        // The content type comes from the request data the model currently holds, so the list type
        // follows the most recent setReqViewerData call.
        this.model.setReqViewerChapterListData(this.model.reqContentsViewerData.ct_type, bid)
    }

    /** 회차 전체 리스트(Bottom Sheet) API 호출 */
    fun getContentsViewerChapterList() {

        if (!isPocket) {
            this.model.viewerRepository.postContentsViewerChapterListData(this.model.reqViewerChapterListData, object : BPViewerChapterListAPICallbackListener {
                override fun success(data: ArrayList<ContentsViewerChapterListData>) {
                    data?.let {
                        _contentsChapterList.postValue(it)
                    }
                }

                // Failure is ignored, so the bottom sheet keeps whatever list was posted before.
                override fun failed(code: String, msg: String) {


                }
            })
        }
        else {
            // Runs on Dispatchers.IO in a new CoroutineScope. Because this is off the main thread,
            // the result is delivered with postValue.
            CoroutineScope(Dispatchers.IO).launch {
                getDownloadContentsViewerChapterList()
            }
        }
    }

    private fun getDownloadContentsViewerChapterList() {
        // Pocket lists come from model.getDownloadChapterList, not from the API, but feed the same
        // LiveData used by the title lookup in refreshContentsViewerData.
        _contentsChapterList.postValue(model.getDownloadChapterList())
    }

    /** showControlBox setting  */
    fun setShowControlBox(isShow: Boolean) {
        // postValue delivers on the main thread later. If it is called twice before delivery,
        // observers see only the last value.
        _showControlBox.postValue(isShow)
    }

    /** SeekBar 방향 설정  */
    fun setSeekBarDirection(isReverse: Boolean) {
        // true means the SeekBar runs right to left, as noted on the field.
        _seekBarDirection.postValue(isReverse)
    }

    /** Bottom Sheet 에 따른 최대 Seekbar Size 설정  */
    fun setMaxSeekBarSize(maxSize: Int) {
        _maxSeekBarSize.postValue(maxSize)
    }

    /** Get SeekBar 현재 위치  */
    fun getCurrentSeekBarPosition(): Int {
        // The position is kept in the model, not in LiveData, so reading or changing it notifies
        // no observer.
        return this.model.currentPosition
    }

    /** SeekBar 위치 설정  */
    fun setCurrentSeekBarPosition(position: Int) {
        // Not checked against maxSeekBarSize; any Int is stored as given.
        this.model.currentPosition = position
    }

    /** BookmarkSet API 호출  */
    fun setBookmark(bid: Int, isEpub: Boolean) {

        // The request carries only the book id and whether it is epub.
        val reqBookmarkSetData = ReqBookmarkSetData(bid, isEpub)

        // Success posts the response as is; any failure code only shows the server message as a
        // toast.
        this.model.favoriteListRepository.postSetBookmark(reqBookmarkSetData, object : BookmarkSetCallbackListener {
            override fun success(data: BookmarkSetData) {
                _setBookmarkData.postValue(data)
            }

            override fun failed(code: String, msg: String) {
                _showToastMessage.postValue(msg)
            }
        })
    }

    /** bookmarkBell API 호출  */
    fun setAlarm(reqBookmarkBellData: ReqBookmarkBellData, isFavorite: Boolean) {

        this.model.favoriteListRepository.postSetBookmarkBell(reqBookmarkBellData, object : BookmarkBellCallbackListener {
            override fun success(isBell: Boolean) {
                // isFavorite routes the same result to different observers. For example, a true
                // result with isFavorite true goes to setBell, and with isFavorite false goes to
                // refreshData.
                if (isFavorite)
                    _setBell.postValue(isBell)
                else
                    _refreshData.postValue(isBell)
            }

            override fun failed(code: String, msg: String) {
                _showToastMessage.postValue(msg)
            }
        })
    }

    /** 사용자 입력 설정  */
    fun setIsUserInputEnable(enable : Boolean) {
        // Used to block all user input while a chapter move shows the progress bar. The value
        // still arrives asynchronously through postValue.
        _isUserInputEnable.postValue(enable)
    }

    /** Bottom Sheet(seekBar progress) 터치 시 ViewPager 페이지 설정  */
    fun setSelectViewPage(page: Int) {
        // Posts a ViewPager page index chosen from the bottom sheet progress; the observer
        // performs the page change.
        _setViewPagerPage.postValue(page)
    }
}
