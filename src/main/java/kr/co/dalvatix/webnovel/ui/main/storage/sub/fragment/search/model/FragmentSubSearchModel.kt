/*
 * Holds the state of one storage search: the request built from a content type and search text,
 * and the paging info from the last successful response. It also builds a new repository on each
 * call.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.search.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData

class FragmentSubSearchModel(
    val context: Context
) {
    private var page: Int = 1
    private var contentsType: String = ""
    private var search: String = ""

    private var listPagingInfoData: ListPagingInfoData? = null

    fun getListPagingInfoData(): ListPagingInfoData {
        // Throws if nothing has been stored yet, so call it only after a successful response
        // carried paging info.
        return listPagingInfoData!!
    }

    fun setListPagingInfoData(listPagingInfoData: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfoData
    }

    fun setDefaultRequestData(contentsType: String, search: String) {
        this.contentsType = contentsType
        this.search = search
        // The page is always 1 here, because nothing in this class changes it.
        this.reqSearchListData = ReqStorageListData(page, contentsType, search, 0, "", "", "")
    }

    fun getSearchListRepository(): FragmentSubSearchRepository {
        return FragmentSubSearchRepository(this.context)
    }

    private var reqSearchListData: ReqStorageListData? = null
    fun getRequestSearchListData(): ReqStorageListData? {
        return reqSearchListData
    }
}
