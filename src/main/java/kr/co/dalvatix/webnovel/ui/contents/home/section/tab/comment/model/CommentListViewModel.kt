/*
 * Loads paged comment lists through the repository held by an injected CommentListModel and
 * publishes the results as LiveData. A positive cid selects the viewer comment request; otherwise
 * the bid-only request is used. setModel must run before any other member touches model.
 * setDefaultRequestData or setFilter writes into the model's request and fetches page 1. Later
 * pages are fetched with isAdd true and appended to the current list. Paging info from each
 * success is stored back in the model and read through listPagingInfoData.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.dalvatix.webnovel.data.req.ReqCommentListData
import kr.co.dalvatix.webnovel.data.req.ReqViewerCommentListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.comment.CommentListData
import kr.co.dalvatix.webnovel.data.result.comment.CommentListItemData

class CommentListViewModel : ViewModel() {

    /**
     * lateinit, so reading it before setModel throws UninitializedPropertyAccessException.
     */
    private lateinit var model: CommentListModel

    private val _totalReplyCount = MutableLiveData<Int>()
    val totalReplyCount: LiveData<Int>
        get() = _totalReplyCount

    private val _filter = MutableLiveData<String>()
    val filter: LiveData<String>
        get() = _filter

    private val _commentListData = MutableLiveData<ArrayList<CommentListItemData>>()
    val commentListData: LiveData<ArrayList<CommentListItemData>>
        get() = _commentListData

    /**
     * After an append this carries the whole accumulated list, not only the newly loaded page.
     */
    private val _addCommentListData = MutableLiveData<ArrayList<CommentListItemData>>()
    val addCommentListData: LiveData<ArrayList<CommentListItemData>>
        get() = _addCommentListData

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean>
        get() = _showProgressBar

    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String>
        get() = _failedMessage

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String>
        get() = _showToastMessage

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean>
        get() = _isEmptyView


    fun setModel(model: CommentListModel) {
        this.model = model
    }

    val isStop: Boolean get() {
        return model.getIsStop()
    }

    val isBlind: Boolean get() {
        return model.getIsBlind()
    }


    fun setFilter(filter: String) {
        // Example: cid 0 writes the filter into the plain request, and cid 7 writes it into the
        // viewer request; the same test then picks which fetch to run.
        if (model.cid > 0) {
            model.requestViewerCommentListData.filter = filter
        } else {
            model.requestCommentListData.filter = filter
        }
        // postValue delivers on the main thread later, so observers may see the filter after the
        // fetch has started.
        _filter.postValue(filter)
        if (model.cid > 0) getViewerCommentListData(false) else getCommentListData(false)
    }

    fun setDefaultRequestData(bid: Int, cid: Int) {

        if (cid > 0) {
            model.setDefaultRequestData(bid, cid)
        } else {
            model.setDefaultRequestData(bid)
        }
        if (cid > 0) getViewerCommentListData(false) else getCommentListData(false)
    }

    val requestCommentListData: ReqCommentListData get() {
        return model.requestCommentListData
    }

    fun getRequestViewerCommentListData(): ReqViewerCommentListData {
        return model.requestViewerCommentListData
    }

    /**
     * Reads the model's paging info, and when it is non-null it also posts its total_cnt to
     * totalReplyCount, so reading this property notifies observers as a side effect.
     */
    val listPagingInfoData: ListPagingInfoData? get() {
        var result = model.getListPagingInfoData()
        result?.let {
            result = model.getListPagingInfoData()
            _totalReplyCount.postValue(result?.total_cnt)
        }
        return result
    }


    fun getCommentListData(isAdd: Boolean) {
        _showProgressBar.postValue(true)

        // A fresh load resets the page to 1. An append keeps whatever page the caller has already
        // set on the request.
        if (false == isAdd) {
            model.requestCommentListData.page = 1
        }
        model.commentListRepository.postCommentList(model.requestCommentListData, object : CommentListRepositoryCallbackListener {
            override fun success(data: CommentListData) {
                _showProgressBar.postValue(false)
                _isEmptyView.postValue(false)
                if (false == isAdd) {
                    _commentListData.postValue(data.data)
                } else {
                    // The !! needs an earlier non-append success to have set a list. The page is
                    // added to that same list object in place, and the list is reposted only on
                    // addCommentListData, so commentListData observers get no new emission.
                    _commentListData.value!!.addAll(data.data)
                    _addCommentListData.postValue(_commentListData.value)
                }
                model.setListPagingInfoData(data.paging)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                // "204" is treated as no content: the empty view is shown instead of a toast, and
                // the server's msg is ignored in both branches.
                if ("204" == code) {
                    _isEmptyView.postValue(true)
                } else {
                    _showToastMessage.postValue(model.apiFailedMessage)
                }
            }
        })
    }

    fun getViewerCommentListData(isAdd: Boolean) {
        _showProgressBar.postValue(true)

        if (false == isAdd) {
            model.requestViewerCommentListData.page = 1
        }
        model.commentListRepository.postViewerCommentList(model.requestViewerCommentListData, object : CommentListRepositoryCallbackListener {
            override fun success(data: CommentListData) {
                // Same branching as getCommentListData, but here the progress and empty-view flags
                // are posted after the data rather than before it.
                if (false == isAdd) {
                    _commentListData.postValue(data.data)
                } else {
                    _commentListData.value!!.addAll(data.data)
                    _addCommentListData.postValue(_commentListData.value)
                }
                model.setListPagingInfoData(data.paging)

                _showProgressBar.postValue(false)
                _isEmptyView.postValue(false)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                if ("204" == code) {
                    _isEmptyView.postValue(true)
                } else {
                    _showToastMessage.postValue(model.apiFailedMessage)
                }

            }
        })
    }

}
