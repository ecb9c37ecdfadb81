/*
 * Drives the novel viewer screen. An injected ViewerDataModel loads chapters, builds page
 * fragments and runs purchase checks, and this ViewModel turns its listener callbacks into
 * LiveData that the screen observes. setContentsViewerData loads a chapter and posts its title,
 * comment count, reading direction, pages and neighbouring chapter info, or else an empty,
 * disconnected or go-home outcome. checkChapterPay picks a previous or next chapter and, when the
 * model allows the move, resets the seek bar and reloads through setContentsViewerData. Calls that
 * reach the data model do nothing until setDataModel has received a non-null model, and every
 * update uses postValue, so callbacks may arrive on any thread.
 */
package kr.co.dalvatix.webnovel.ui.viewer.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.dalvatix.webnovel.data.result.buy.BuyBookData
import kr.co.dalvatix.webnovel.data.result.viewer.ChapterLiteInfoData
import kr.co.dalvatix.webnovel.data.view.viewer.ViewerFragmentData
import kr.co.dalvatix.webnovel.manager.BPLogManager

/**
 * Keeps no chapter content itself, only the data model reference and a one-time direction flag;
 * the view reads state only through the read-only LiveData getters.
 */
class ViewerViewModel: ViewModel() {
    private val tag = this.javaClass.simpleName

    /**
     * Nullable, so each model call is guarded with ?. and quietly skipped while no model is set.
     */
    private var dataModel: ViewerDataModel? = null
    fun setDataModel(dataModel: ViewerDataModel?) {
        this.dataModel = dataModel
    }

    /**
     * The values are only logged and forwarded, so they are dropped if the data model has not been
     * set yet.
     */
    fun setViewerMemberData(contentsType: String, bid: Int, cid: Int, epubId: Int, isPocket: Boolean) {
        BPLogManager.i(tag, "contents type : $contentsType")
        BPLogManager.i(tag, "bid : $bid")
        BPLogManager.i(tag, "cid : $cid")
        BPLogManager.i(tag, "epub id : $epubId")
        BPLogManager.i(tag, "is pocket : $isPocket")

        this.dataModel?.setViewerMemberData(contentsType, bid, cid, epubId, isPocket)
    }

    /**
     * Read from the data model on each access, so it reflects the latest setViewerMemberData call
     * and is null without a model.
     */
    val viewerMemberData: ContentsViewerMemberData? get() {
        return this.dataModel?.getViewerMemberData()
    }

    /**
     * Each state pairs a private MutableLiveData with a getter that exposes it as read-only
     * LiveData, so only this class can post values.
     */
    private val _chapterTitle = MutableLiveData<String>()
    val chapterTitle get() = _chapterTitle as LiveData<String>

    private val _totalCommentCount = MutableLiveData<Int>()
    val totalCommentCount get() = _totalCommentCount as LiveData<Int>

    private val _viewerDirection = MutableLiveData<ViewerDirectionData>()
    val viewerDirection get() = _viewerDirection as LiveData<ViewerDirectionData>

    private val _fragmentViewerList = MutableLiveData<ArrayList<ViewerFragmentData>>()
    val fragmentViewerList get() = _fragmentViewerList as LiveData<ArrayList<ViewerFragmentData>>

    private val _prevChapterInfo = MutableLiveData<ChapterLiteInfoData>()
    val prevChapterInfo get() = _prevChapterInfo as LiveData<ChapterLiteInfoData>

    private val _nextChapterInfo = MutableLiveData<ChapterLiteInfoData>()
    val nextChapterInfo get() = _nextChapterInfo as LiveData<ChapterLiteInfoData>

    private val _viewerChapterList = MutableLiveData<ArrayList<ViewerChapterItemData>>()
    val viewerChapterList get() = _viewerChapterList as LiveData<ArrayList<ViewerChapterItemData>>

    private val _isUserInputEnable = MutableLiveData<Boolean>()
    val viewerIsUserInputEnable get() = _isUserInputEnable as LiveData<Boolean>

    /**
     * These signals only relay values from the setters near the end of the class; nothing here
     * derives them from chapter data.
     */
    private val _moveViewerPage = MutableLiveData<Int>()
    val moveViewerPage get() = _moveViewerPage as LiveData<Int>

    private val _changeViewerControlBox = MutableLiveData<Boolean>()
    val changeViewerControlBox get() = _changeViewerControlBox as LiveData<Boolean>

    private val _hideViewerControlBox = MutableLiveData<Boolean>()
    val hideViewerControlBox get() = _hideViewerControlBox as LiveData<Boolean>

    private val _seekBarMaxSize = MutableLiveData<Int>()
    val seekBarMaxSize get() = _seekBarMaxSize as LiveData<Int>

    private val _currentSeekBarPosition = MutableLiveData<Int>()
    val currentSeekBarPosition get() = _currentSeekBarPosition as LiveData<Int>

    private val _changeSeekBarValue = MutableLiveData<Int>()
    val changeSeekBarValue get() = _changeSeekBarValue as LiveData<Int>

    private val _showLackCouponModal = MutableLiveData<ViewerLackCouponModalData>()
    val showLackCouponModal get() = _showLackCouponModal as LiveData<ViewerLackCouponModalData>

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar get() = _showProgressBar as LiveData<Boolean>

    private val _disConnectedView = MutableLiveData<Boolean>()
    val disConnectedView get() = _disConnectedView as LiveData<Boolean>

    private val _emptyView = MutableLiveData<Boolean>()
    val emptyView get() = _emptyView as LiveData<Boolean>

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage get() = _showToastMessage as LiveData<String>

    private val _moveContentsHome = MutableLiveData<Boolean>()
    val moveContentsHome get() = _moveContentsHome as LiveData<Boolean>


    /**
     * Makes the reading-direction post happen on the first successful load only; reloads,
     * including those triggered by checkChapterPay, skip it until setInitDirectionToast resets the
     * flag.
     */
    private var isShowDirectionToast = false
    fun setInitDirectionToast() {
        this.isShowDirectionToast = false
    }
    /**
     * Also serves as the reload step after a successful pay check in checkChapterPay.
     */
    fun setContentsViewerData() {
        // Shown before the request; resultData hides it first, whatever the result type.
        _showProgressBar.postValue(true)
        this.dataModel?.let { dataModel ->
            dataModel.getContentsViewerData(object : ViewerDataListener {
                override fun resultData(data: ContentsViewerResultData) {
                    // postValue keeps only the latest pending value, so an empty-view post later
                    // in this same callback overrides these resets if both are posted before the
                    // main thread dispatches them.
                    _showProgressBar.postValue(false)
                    _disConnectedView.postValue(false)
                    _emptyView.postValue(false)
                    // A type other than the three handled here posts nothing beyond the resets
                    // above.
                    when (data.type) {
                        // single chapter contents
                        ContentsViewerModel.TYPE_API -> {
                            data.contentsViewerData?.let { contentsViewerData ->
                                BPLogManager.i(tag, "chapter title : ${contentsViewerData.chapter_title}")
                                _chapterTitle.postValue(contentsViewerData.chapter_title)

                                BPLogManager.i(tag, "comment total count : ${contentsViewerData.total_comment}")
                                _totalCommentCount.postValue(contentsViewerData.total_comment)

                                if (isShowDirectionToast == false) {
                                    isShowDirectionToast = true
                                    // The data model turns the chapter's zone, direction and
                                    // option status into the direction data the screen shows.
                                    val viewerDirectionData = dataModel.getViewerDirection(contentsViewerData.zone, contentsViewerData.direction, contentsViewerData.option_status)
                                    this@ViewerViewModel._viewerDirection.postValue(viewerDirectionData)
                                }

                                data.contentsViewerData?.let { viewerData ->
                                    val fragmentViewerList = dataModel.getFragmentDataList(viewerData)
                                    // A non-empty page list is posted as is, and an empty one
                                    // shows the empty view instead; the previous and next chapter
                                    // info below is posted in both cases.
                                    if (fragmentViewerList.size > 0) {
                                        _fragmentViewerList.postValue(fragmentViewerList)

                                    } else {
                                        this@ViewerViewModel._disConnectedView.postValue(false)
                                        this@ViewerViewModel._emptyView.postValue(true)
                                    }

                                    // 이전 회차 정보
                                    val prevChapterInfo = dataModel.prevChapterInfoData
                                    _prevChapterInfo.postValue(prevChapterInfo)

                                    // 다음 회차 정보
                                    val nextChapterInfo = dataModel.nextChapterInfoData
                                    _nextChapterInfo.postValue(nextChapterInfo)
                                } ?: run {
                                    this@ViewerViewModel._disConnectedView.postValue(false)
                                    this@ViewerViewModel._emptyView.postValue(true)
                                }

                            } ?: run {
                                // An API result without viewer data falls back to the empty view,
                                // not the disconnected one.
                                this@ViewerViewModel._disConnectedView.postValue(false)
                                this@ViewerViewModel._emptyView.postValue(true)
                            }
                        }
                        // fragment list already prepared
                        ContentsViewerModel.TYPE_DOWNLOAD -> {
                            // Download results carry no zone, direction or option fields here, so
                            // the model is asked with blank values and false.
                            if (isShowDirectionToast == false) {
                                isShowDirectionToast = true
                                val viewerDirectionData = dataModel.getViewerDirection("", "", false)
                                this@ViewerViewModel._viewerDirection.postValue(viewerDirectionData)
                            }

                            data.viewerFragmentDataList?.let { viewerFragmentDataList ->
                                val fragmentViewerList = viewerFragmentDataList
                                if (fragmentViewerList.size > 0) {
                                    // Input is switched off before the pages are posted, and
                                    // nothing in this branch turns it back on; re-enabling goes
                                    // through setIsUserInputEnable.
                                    _isUserInputEnable.postValue(false)
                                    _fragmentViewerList.postValue(fragmentViewerList)

                                } else {
                                    this@ViewerViewModel._disConnectedView.postValue(false)
                                    this@ViewerViewModel._emptyView.postValue(true)
                                }
                            } ?: run {
                                this@ViewerViewModel._disConnectedView.postValue(false)
                                this@ViewerViewModel._emptyView.postValue(true)
                            }
                        }
                        // error
                        ContentsViewerModel.TYPE_FAILED -> {
                            // Code "10001" shows the disconnected view, "510" shows the server
                            // message and sends the screen to the contents home, and any other
                            // code shows the empty view.
                            if (data.code.equals("10001")) {
                                this@ViewerViewModel._disConnectedView.postValue(true)
                                this@ViewerViewModel._emptyView.postValue(false)

                            } else if (data.code.equals("510")) {
                                this@ViewerViewModel._showToastMessage.postValue(data.msg)
                                this@ViewerViewModel._moveContentsHome.postValue(true)

                            } else {
                                this@ViewerViewModel._disConnectedView.postValue(false)
                                this@ViewerViewModel._emptyView.postValue(true)
                            }
                        }
                    }

                }
            })
        }
    }


    /**
     * Both the success and the failure path post a list, so once the model answers, observers
     * receive a list and never null; a failure yields an empty list.
     */
    fun getChapterList() {
        this.dataModel?.getChapterListData(object : ChapterListDataListener {
            override fun chapterListData(chapterList: ArrayList<ViewerChapterItemData>) {
                if (chapterList != null) {
                    _viewerChapterList.postValue(chapterList)
                } else {
                    _viewerChapterList.postValue(arrayListOf())
                }
            }

            override fun onFailed() {
                _viewerChapterList.postValue(arrayListOf())
            }
        })
    }


    /**
     * A given chapterInfoData wins over isPrevChapter; with null the cached neighbour is used, for
     * example checkChapterPay(true, null) checks prevChapterInfoData.
     */
    fun checkChapterPay(isPrevChapter: Boolean, chapterInfoData: ChapterLiteInfoData?) {
        this.dataModel?.let { dataModel ->

            _showProgressBar.postValue(true)

            var chapterInfo: ChapterLiteInfoData? = chapterInfoData
            if (chapterInfo == null) {
                chapterInfo = if (isPrevChapter) {
                    dataModel.prevChapterInfoData
                } else {
                    dataModel.nextChapterInfoData
                }
            }


            // The progress bar stays shown into each outcome: moveViewer leaves it for
            // setContentsViewerData to clear, lackCouponModal keeps it up behind the modal until
            // onModalDismiss, and onFailed hides it and shows the message.
            chapterInfo?.let { info ->
                dataModel.checkChapterPay(info, object : ViewerChapterPayListener {
                    // Resetting the seek bar to 0 before reloading starts the new chapter at its
                    // first position.
                    override fun moveViewer() {
                        setChangeSeekBarValue(0)

                        setContentsViewerData()
                    }

                    override fun lackCouponModal(infoData: ChapterLiteInfoData, buyBookData: BuyBookData) {
                        val lackToastData = ViewerLackCouponModalData(infoData, buyBookData)
                        _showLackCouponModal.postValue(lackToastData)
                    }

                    override fun onFailed(code: String, msg: String) {
                        _showProgressBar.postValue(false)
                        _showToastMessage.postValue(msg)
                    }

                    override fun onModalDismiss() {
                        _showProgressBar.postValue(false)
                    }
                })
            }
            // With no chapter to check, no listener will ever run to hide the progress bar, so it
            // is hidden here.
            if (chapterInfo == null) _showProgressBar.postValue(false)

        }
    }

    /**
     * Returns null while no data model is set; the same holds for the next-chapter getter below.
     */
    fun getPrevChapterInfoData(): ChapterLiteInfoData? = this.dataModel?.prevChapterInfoData


    fun getNextChapterInfoData(): ChapterLiteInfoData? = this.dataModel?.nextChapterInfoData


    /**
     * Download loads in setContentsViewerData also switch this off.
     */
    fun setIsUserInputEnable(isUserInputEnable: Boolean) {
        _isUserInputEnable.postValue(isUserInputEnable)
    }

    fun setMoveViewerPage(page: Int) {
        _moveViewerPage.postValue(page)
    }

    fun setChangeViewerControlBox(isShowBar: Boolean) {
        _changeViewerControlBox.postValue(isShowBar)
    }

    /**
     * Always posts true, and LiveData notifies observers on every post even when the value is
     * unchanged, so each call reaches the view.
     */
    fun hideViewerControlBox() {
        _hideViewerControlBox.postValue(true)
    }

    fun setSeekBarMaxSize(maxSize: Int) {
        _seekBarMaxSize.postValue(maxSize)
    }

    /**
     * Null resets the position to the start, so setCurrentSeekbarPosition(null) posts 0.
     */
    fun setCurrentSeekbarPosition(currentPosition: Int?) {
        currentPosition?.let {
            _currentSeekBarPosition.postValue(it)
        } ?: run {
            _currentSeekBarPosition.postValue(0)
        }
    }

    /**
     * Unlike the position setter, a null value is ignored and nothing is posted.
     */
    fun setChangeSeekBarValue(value: Int?) {
        value?.let {
            _changeSeekBarValue.postValue(it)
        }
    }


    /**
     * Lets the view set or clear the empty state directly, outside the load results handled above.
     */
    fun showEmptyView(isShow: Boolean) {
        _emptyView.postValue(isShow)
    }
}
