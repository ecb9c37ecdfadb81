/*
 * Keeps the request state for the purchase list. It builds a ReqStorageListData from defaults,
 * stores the latest paging info from responses, and hands out a fresh PurchaseRepository on each
 * call.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.purchase.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData

class PurchaseModel(val context: Context) {

    private var contentsType = ""
    private var filter = ""
    private var sort = "buydate"
    private var page = 1
    private var rent_only = ""

    private lateinit var requestPurchaseListData: ReqStorageListData
    private var listPagingInfoData: ListPagingInfoData? = null

    fun setListPagingInfoData(listPagingInfoData: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfoData
    }

    fun getListPagingInfoData(): ListPagingInfoData {
        return this.listPagingInfoData!!
    }

    fun setDefaultRequestData(contentsType: String) {
        this.contentsType = contentsType
        // Rebuilds the request on each call, so page returns to 1 and sort to buydate.
        // setDefaultRequestData must run before getRequestPurchaseListData, which reads this
        // lateinit field.
        requestPurchaseListData = ReqStorageListData(this.page, this.contentsType, "", 0, filter, rent_only, sort)
    }

    fun getRequestPurchaseListData(): ReqStorageListData {
        return requestPurchaseListData
    }

    fun getPurchaseListRepository(): PurchaseRepository {
        return PurchaseRepository(context)
    }
}
