/*
 * Holds request state for the gift box list and reads login, certification and adult status from
 * stored account data. setDefaultRequestData records the contents type and builds the request that
 * getRequestGiftListData returns, so it must run first. Paging info is stored separately and must
 * be set before it is read.
 */
package kr.co.dalvatix.webnovel.ui.main.gift.fragment.model

import android.content.Context
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.data.req.ReqGiftBoxListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil

class SubGiftBoxModel(val context: Context) {
    private var listPagingInfoData: ListPagingInfoData? = null
    private lateinit var requestGiftBoxListData: ReqGiftBoxListData
    private var ct_type = ""
    private var page = 1
    private var no_adult = 0
    var toastTitle = ""
    var toastContent = ""
    var toastMoreInfo = ""

    fun setListPagingInfoData(listPagingInfo: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfo
    }

    fun getListPagingInfoData(): ListPagingInfoData {
        // Throws NullPointerException if setListPagingInfoData has not been called yet.
        return listPagingInfoData!!
    }

    fun setDefaultRequestData(contentsType: String) {
        this.ct_type = contentsType
        setRequestGiftBoxListData()
    }

    private fun setRequestGiftBoxListData() {
        // This only ever sets the flag to 1, so once set it stays 1 for every later request built
        // by this instance.
        if (BPUtil.getIsStoreReleaseMode(context)) no_adult = 1
        requestGiftBoxListData = ReqGiftBoxListData(page, ct_type, no_adult)
    }

    fun getRequestGiftListData(): ReqGiftBoxListData {
        return requestGiftBoxListData
    }

    fun getSubGiftBoxRepository(): SubGiftBoxRepository {
        return SubGiftBoxRepository(context)
    }

    fun isLogin(): Boolean {
        val authToken = BPAccountUtil.getAuthToken(context)
        // An empty token counts as logged out.
        return authToken.isNotEmpty()
    }

    fun isCertificate(): Boolean {
        return BPAccountUtil.isCertificate(context)
    }

    fun isAdult(): Boolean {
        return BPAccountUtil.isAdult(context)
    }

    fun getGiftGetFailed(): String = context.getString(R.string.toast_msg_get_gift_failed)
}
