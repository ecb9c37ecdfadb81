/*
 * Holds the query state for one genre list screen and builds the request object from it.
 * setDefaultRequestData stores the contents and genre type, then builds requestGenreListData with
 * the filter, sort, end and page values held here. It must run before requestGenreListData or
 * getGenreListType is read. Paging info is stored after each response and read back later.
 * getGenreListType maps the request's tab to the item type string used for book rows.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.model

import android.content.Context

import kr.co.dalvatix.webnovel.data.req.ReqGenreListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.util.BPUtil

class GenreModel(val context: Context) {

    /**
     * Assigned only in setRequestGenreListData, so reading it before setDefaultRequestData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestGenreListData : ReqGenreListData
        private set

    private var genreType = "romance"
    private var contentsType = "novel"
    private var filter = ""
    private var sort = "ranking"
    private var end = "0"
    private var page = 1
    private var no_adult = 0

    private var listPagingInfoData : ListPagingInfoData? = null

    fun setListPagingInfoData(listPagingInfo: ListPagingInfoData){
        this.listPagingInfoData = listPagingInfo
    }

    fun getListPagingInfoData() : ListPagingInfoData {
        // Throws NullPointerException if setListPagingInfoData has not been called yet.
        return listPagingInfoData!!
    }

    fun setDefaultRequestData(contentsType:String, genreType:String){
        this.contentsType = contentsType
        this.genreType = genreType

        setRequestGenreListData()
    }

    fun getGenreListRepository() : GenreRepository {
        // A new repository is built per call, so its network check reflects the moment of this
        // call.
        return GenreRepository(context)
    }

    private fun setRequestGenreListData(){

        // This only ever raises no_adult to 1; nothing in this class sets it back to 0.
        if(BPUtil.getIsStoreReleaseMode(context)){
            this.no_adult = 1
        }

        requestGenreListData = ReqGenreListData(this.genreType, this.contentsType, this.filter, this.sort, this.end, this.page, no_adult)
    }

    fun getGenreListType() : String {
        var type = ""

        // Any tab not listed falls to the else branch and gets "ranking_list_item".
        when(requestGenreListData.tab){
            "freedom" ->{
                type = "freedom_list_item"
            }

            "epub" ->{
                type = "epub_list_item"
            }

            "comic" ->{
                type = "comic_list_item"
            }

            "29plus" ->{
                type = "29_plus_list_item"
            }

            "romancefantasy",
            "fantasy",
            "bl",
            "romance" ->{
                type = "genre_list_item"
            }

            else ->{
                type = "ranking_list_item"
            }
        }
        return type
    }

}
