/*
 * Exposes genre list screen state as LiveData and drives requests through a GenreModel given by
 * setModel. setModel must come first, then setDefaultRequestData, before any request.
 * getGenreListData(false) resets the page to 1 and replaces the list in genreHomeListItemData.
 * getGenreListData(true) appends book rows to that same list and publishes it through
 * addGenreHomeListItemData. Paging info from each successful response is stored in the model. All
 * updates use postValue, so they may be called from any thread and reach observers on the main
 * thread.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.genre.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqGenreListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.genre.GenreHomeListItemData
import kr.co.dalvatix.webnovel.data.result.genre.GenreListData

class GenreViewModel : ViewModel() {

    /**
     * Any method that touches the model throws UninitializedPropertyAccessException until setModel
     * is called.
     */
    private lateinit var model : GenreModel

    private val _genreHomeListItemData = MutableLiveData<ArrayList<GenreHomeListItemData>>()
    val genreHomeListItemData: LiveData<ArrayList<GenreHomeListItemData>> = _genreHomeListItemData

    private val _addGenreHomeListItemData = MutableLiveData<ArrayList<GenreHomeListItemData>>()
    val addGenreHomeListItemData: LiveData<ArrayList<GenreHomeListItemData>> = _addGenreHomeListItemData

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String> = _showToastMessage

    private val _isDisconnectedView = MutableLiveData<Boolean>()
    val isDisconnectedView: LiveData<Boolean> = _isDisconnectedView

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> = _isEmptyView


    fun setModel(model: GenreModel){
        this.model = model
    }

    fun setDefaultRequestData(contentsType:String, genreType:String){
        model.setDefaultRequestData(contentsType, genreType)
    }

    /**
     * Reads the model's current request object on each access.
     */
    val requestGenreListData : ReqGenreListData get() {
        return model.requestGenreListData
    }

    val listPagingInfoData : ListPagingInfoData get() {
        return model.getListPagingInfoData()
    }

    fun getGenreListData(isAdd:Boolean){
        // Shown before the request; hidden again by setGenreHomeListData, addGenreHomeListItemData
        // or the failed callback.
        _showProgressBar.postValue(true)

        if(!isAdd){
            // Only a fresh load resets the page; for a load-more call the request is sent with
            // whatever page it already holds, since this class never increments it.
            model.requestGenreListData.page = 1
        }

        model.getGenreListRepository().postGenreList(model.requestGenreListData, object :
            GenreRepositoryCallBackListener {
            override fun success(data: GenreListData) {
                if(!isAdd){
                    setGenreHomeListData(data)
                }else{
                    addGenreHomeListItemData(data)
                }

                // Updated only when the response carries paging info; otherwise the previous
                // paging info stays.
                data.paging?.let { paging ->
                    model.setListPagingInfoData(paging)
                }
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)

                // Any other code only hides the progress bar.
                when(code){
                    "10001" ->{
                        /**네트워크 미연결*/
                        _isDisconnectedView.postValue(true)
                    }

                    "900" ->{
                        /**그 외 에러*/
                        _showToastMessage.postValue(msg)
                    }

                    "204" ->{
                        /**리스트 없는 경우*/
                        _isEmptyView.postValue(true)
                    }
                }
            }
        })
    }

    private fun setGenreHomeListData(data: GenreListData) {
        _showProgressBar.postValue(false)
        _isDisconnectedView.postValue(false)
        _isEmptyView.postValue(false)

        // Rows are added in this order: MD section, free section, selbox title, then one row per
        // book, and each row fills only one of the four payload arguments.
        val result = ArrayList<GenreHomeListItemData>()
        if(data.md_section != null){
            /**추천작(MD 섹션 데이터*/
            result.add(GenreHomeListItemData("genre_list_md", data.md_section, null, null, null))
        }

        if(data.free_section != null){
            result.add(GenreHomeListItemData("genre_freedom_list_md", null, data.free_section, null, null))
        }

        // The title row type depends on the tab: "epub" gets the sort title row, and every other
        // tab gets the complete title row.
        if(data.selbox != null){
            /**선죽 데이터*/
            if(model.requestGenreListData.tab == "epub"){
                /***간편정렬은 epub 에만 존재한다.*/
                result.add(GenreHomeListItemData("genre_list_sort_title", null, null, data.selbox, null))
            }else{
                result.add(GenreHomeListItemData("genre_list_complete_title", null, null, data.selbox, null))
            }
        }

        /**도서 리스트 데이터*/
        data.data?.let {bookItemData ->
            if(bookItemData.size > 0){
                // Computed once for all book rows; for example, tab "fantasy" gives
                // "genre_list_item" for every book.
                val type = model.getGenreListType()
                for( i in 0 until bookItemData.size){
                    result.add(GenreHomeListItemData(type, null, null, null, bookItemData[i]))
                }
            }
        }

        // Posted even when the list is empty; isEmptyView was set to false above, so an empty
        // success does not show the empty view.
        _genreHomeListItemData.postValue(result)
    }

    private fun addGenreHomeListItemData(data: GenreListData) {
        _showProgressBar.postValue(false)
        _isDisconnectedView.postValue(false)
        _isEmptyView.postValue(false)

        /**도서 리스트 데이터*/
        data.data!!.let {bookItemData ->
            for( i in 0 until bookItemData.size){
                val type = model.getGenreListType()
                // Adds in place to the list already held by genreHomeListItemData, so a replacing
                // load must have stored a value first. A null here or in data.data throws inside
                // the repository's try block, which reports failed("900").
                genreHomeListItemData.value!!.add(GenreHomeListItemData(type, null, null, null, bookItemData[i]))
            }
        }

        // Posts the same list object that genreHomeListItemData holds, now with the new rows at
        // its end.
        _addGenreHomeListItemData.postValue(genreHomeListItemData.value)
    }
}
