/*
 * Holds the request state for the recent-books screen. It builds the ReqStorageListData sent to
 * the server, keeps the paging info from the last response, creates a new RecentRepository for
 * each request and answers login and certification checks through BPAccountUtil.
 * setDefaultRequestData must run before requestRecentListData is read.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.recent.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.util.BPAccountUtil

class RecentModel(val context: Context) {

    /**
     * Starts at 1 and is not changed here, so every default request begins on page 1.
     */
    private var page = 1

    lateinit var requestRecentListData: ReqStorageListData
        private set

    private var listPagingInfoData: ListPagingInfoData? = null

    private var contentsType = ""

    fun setListPagingInfoData(listPagingInfoData: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfoData
    }

    fun getListPagingInfoData(): ListPagingInfoData {
        // Non-null only after setListPagingInfoData has been called; reading earlier throws.
        return listPagingInfoData!!
    }

    fun setDefaultRequestData(contentsType: String) {
        this.contentsType = contentsType
        requestRecentListData = ReqStorageListData(
            page,
            contentsType,
            "",
            0,
            "",
            "",
            ""
        )
    }

    fun getRecentListRepository(): RecentRepository {
        // A new repository per call means its network check runs at call time.
        return RecentRepository(context)
    }

    val isLogin: Boolean
        get() {
            // Counts as logged in only when the auth token is non-empty.
            return BPAccountUtil.getAuthToken(context).isNotEmpty()
        }

    fun isCertificate(): Boolean {
        return BPAccountUtil.isCertificate(context)
    }

}
