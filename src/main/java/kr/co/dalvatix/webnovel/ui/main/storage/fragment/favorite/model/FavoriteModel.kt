package kr.co.dalvatix.webnovel.ui.main.storage.fragment.favorite.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqStorageListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData

class FavoriteModel(val context:Context) {
    private var contentsType = ""
    private var page = 1

    /**
     * Reading this before setDefaultRequestData throws.
     */
    lateinit var requestFavoriteListData: ReqStorageListData
        private set
    private var listPagingInfoData: ListPagingInfoData? = null // 리스트 페이징 정보

    fun setListPagingInfoData(listPagingInfoData: ListPagingInfoData) {
        this.listPagingInfoData = listPagingInfoData
    }

    /**
     * Throws NullPointerException if called before setListPagingInfoData.
     */
    fun getListPagingInfoData(): ListPagingInfoData {
        return listPagingInfoData!!
    }

    fun setDefaultRequestData(contentsType: String) {
        this.contentsType = contentsType
        // page is never changed in this class, so the request always asks for page 1 with edit 0
        // and empty sort, filter, rent_only and search fields.
        requestFavoriteListData = ReqStorageListData(
            page = this.page,
            ct_type = this.contentsType,
            sort = "",
            edit = 0,
            filter = "",
            search = "",
            rent_only = ""
        )
    }

    /**
     * Builds a new repository on every call.
     */
    val favoriteListRepository: FavoriteRepository get() {
        return FavoriteRepository(context)
    }


}
