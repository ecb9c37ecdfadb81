/*
 * Holds the request state for the notice list: the board id set by setDefaultRequestData, the
 * request object built from it with page 1, and the last paging info. setDefaultRequestData must
 * run before requestContentsNoticeData is read, and getListPagingInfoData throws until
 * setListPagingInfoData has stored a value.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.notice.model

import android.content.Context

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqContentsNoticeData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData

class ContentsNoticeModel(val context: Context) {

    private var page = 1
    private var bid = 0

    private var listPagingInfoData: ListPagingInfoData? = null
    lateinit var requestContentsNoticeData: ReqContentsNoticeData
        private set

    /**
     * Builds a new repository on each call, so its network check reflects the moment of that call.
     */
    fun getContentsNoticeRepository(): ContentsNoticeRepository {
        return ContentsNoticeRepository(context)
    }

    /********************
     * NOTICE
     ********************/

    fun setDefaultRequestData(bid: Int) {
        this.bid = bid

        setRequestContentsNoticeData()
    }

    private fun setRequestContentsNoticeData() {
        requestContentsNoticeData = ReqContentsNoticeData(
            bid,
            page
        )
    }

    fun setListPagingInfoData(listPagingInfoData: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfoData
    }

    fun getListPagingInfoData(): ListPagingInfoData {
        return listPagingInfoData!!
    }

    fun getApiFailedMessage(): String {
        return context.getString(R.string.text_api_failed)
    }
}
