/*
 * Holds the state for one comment list: the book id, chapter id, sort filter, page and page size,
 * the stop and blind flags, and the last paging info. setDefaultRequestData copies the current
 * field values into a request object. Later changes to filter, page or per_page do not reach that
 * request until setDefaultRequestData is called again.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.model

import android.content.Context
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqCommentListData
import kr.co.dalvatix.webnovel.data.req.ReqViewerCommentListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData

class CommentListModel(val context: Context) {
    var bid = 0
    var cid = 0
    var per_page = 0

    private var isStop = false
    private var isBlind = false

    /**
     * Assigned only by setDefaultRequestData(bid). Reading it before that call throws, because it
     * is lateinit.
     */
    lateinit var requestCommentListData: ReqCommentListData
        private set
    /**
     * Assigned only by setDefaultRequestData(bid, cid). Reading it earlier throws in the same way.
     */
    lateinit var requestViewerCommentListData: ReqViewerCommentListData
        private set
    /**
     * Copied into each request built afterward. It defaults to "like".
     */
    var filter: String = "like"
    var page: Int = 1
    private var listPagingInfoData: ListPagingInfoData? = null

    /**
     * Each access builds a new CommentListRepository, so the network check and the Retrofit client
     * are refreshed every time it is read.
     */
    val commentListRepository: CommentListRepository
        get() = CommentListRepository(context)

    /**
     * Builds only the book-level request. cid keeps its previous value and the viewer request is
     * left untouched.
     */
    fun setDefaultRequestData(bid: Int) {
        this.bid = bid
        setRequestCommentData()
    }

    /**
     * Builds only the viewer request, which carries both ids.
     */
    fun setDefaultRequestData(bid: Int, cid: Int) {
        this.bid = bid
        this.cid = cid
        setRequestViewerCommentData()
    }

    private fun setRequestCommentData() {
        requestCommentListData = ReqCommentListData(bid, filter, page, per_page)
    }

    private fun setRequestViewerCommentData() {
        requestViewerCommentListData = ReqViewerCommentListData(bid, cid, filter, page, per_page)
    }

    fun setListPagingInfoData(listPagingInfoData: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfoData
    }

    fun getListPagingInfoData(): ListPagingInfoData? = listPagingInfoData

    val apiFailedMessage: String
        get() = context.getString(R.string.text_api_failed)

    /**
     * Both flags are overwritten together. Callers must pass the current value of the flag they do
     * not mean to change.
     */
    fun setStopAndBlind(isStop: Boolean, isBlind: Boolean) {
        this.isStop = isStop
        this.isBlind = isBlind
    }

    fun getIsStop(): Boolean = isStop

    fun getIsBlind(): Boolean = isBlind
}
