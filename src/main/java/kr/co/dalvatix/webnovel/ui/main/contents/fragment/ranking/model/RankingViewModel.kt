/*
 * Loads a ranking list through the model's repository and turns the result into LiveData for the
 * view. getRankingListData either rebuilds the list from scratch or appends a further page to the
 * list already held in rankingListData. A rebuilt list is a header row carrying genre and period
 * select boxes, followed by items sorted by ranking. Paging info from each successful response is
 * stored back in the model, and failure codes are mapped to empty, toast or disconnected states.
 * setModel must run first, since every other member reads the model.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqRankingListData
import kr.co.dalvatix.webnovel.data.result.ListPagingInfoData
import kr.co.dalvatix.webnovel.data.result.SelectBoxData
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.data.result.ranking.RankingListItemData
import kr.co.dalvatix.webnovel.data.result.ranking.RankingListResultData
import kr.co.dalvatix.webnovel.util.java.BPJavaUtil

class RankingViewModel : ViewModel() {

    /**
     * Set only through setModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: RankingModel

    private val _rankingListData = MutableLiveData<ArrayList<RankingListItemData>>()
    /**
     * Full list for the view: index 0 is the header row built in setRankingListData, followed by
     * ranking items.
     */
    val rankingListData = _rankingListData as LiveData<ArrayList<RankingListItemData>>

    private val _addRankingListItemData = MutableLiveData<ArrayList<RankingListItemData>>()
    /**
     * Receives the same list object as rankingListData once items are appended, so observers get
     * the whole list, not only the new page.
     */
    val addRankingListItemData = _addRankingListItemData as LiveData<ArrayList<RankingListItemData>>

    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar = _showProgressBar as LiveData<Boolean>

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage = _showToastMessage as LiveData<String>

    private val _isDisconnectedView = MutableLiveData<Boolean>()
    val isDisconnectedView = _isDisconnectedView as LiveData<Boolean>

    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView = _isEmptyView as LiveData<Boolean>

    fun setModel(model: RankingModel) {
        this.model = model
    }

    /**
     * Both read through to the model on every access, so they reflect the current request and the
     * paging info saved after the last success.
     */
    val requestRankingListData: ReqRankingListData get() = model.getRequestRankingListData()
    val listPagingInfoData: ListPagingInfoData? get() = model.getListPagingInfoData()


    fun setDefaultRequestData(contentsType: String) {

        model.setDefaultRequestData(contentsType)
    }

    /**
     * When isAdd is false the list is replaced by a fresh header plus items; when it is true the
     * items are appended to the current list. The progress bar is shown here and hidden by
     * whichever branch handles the response.
     */
    fun getRankingListData(isAdd: Boolean) {

        _showProgressBar.postValue(true)
        model.getRankingListRepository().postRankingList(
            model.getRequestRankingListData(),
            object : RankingRepositoryCallBackListener {

                override fun success(data: RankingListResultData) {

                    if (data != null) {
                        if (isAdd.not()) {
                            setRankingListData(data)
                        } else {
                            addRankingListItemData(data)
                        }
                        // Paging info is saved only when the response carries it; otherwise the
                        // previous value stays in the model.
                        data.paging?.let {
                            model.setListPagingInfoData(it)
                        }
                    }
                }

                override fun failed(code: String, msg: String) {

                    _showProgressBar.postValue(false)
                    // Each listed code drives one view state; any other code only hides the
                    // progress bar.
                    when (code) {
                        "204" -> { _isEmptyView.postValue(true) }
                        "900" -> { _showToastMessage.postValue(msg) }
                        "10001" -> { _isDisconnectedView.postValue(true) }
                    }
                }
            })
    }

    private fun setRankingListData(data: RankingListResultData) {

        _showProgressBar.postValue(false)
        // A successful load clears any empty or disconnected state left by an earlier failure.
        _isDisconnectedView.postValue(false)
        _isEmptyView.postValue(false)

        val rankingList = ArrayList<RankingListItemData>()

        /** selectBox 아이템 배열 만들기 **/
        val genreList         = ArrayList<SelectItemData>()
        // Each option pairs a display label with a request key and starts unselected.
        val timeList          = ArrayList<SelectItemData>()
        val genreSelectItem01 = SelectItemData("전체",      "",            false)
        val genreSelectItem02 = SelectItemData("로맨스",    "romance",     false)
        val genreSelectItem03 = SelectItemData("로맨스판타지", "romancefantasy", false)
        val genreSelectItem04 = SelectItemData("BL",       "bl", false)
        val genreSelectItem05 = SelectItemData("판타지",    "fantasy",     false)
        genreList.add(genreSelectItem01)
        genreList.add(genreSelectItem02)
        genreList.add(genreSelectItem03)
        genreList.add(genreSelectItem04)
        genreList.add(genreSelectItem05)
        val timeSelectItem01 = SelectItemData("일간", "day",   false)
        val timeSelectItem02 = SelectItemData("주간", "week",  false)
        val timeSelectItem03 = SelectItemData("월간", "month", false)
        timeList.add(timeSelectItem01)
        timeList.add(timeSelectItem02)
        timeList.add(timeSelectItem03)

        /** 헤더아이템 */
        val selectBoxItemData = SelectBoxData(genreList, timeList)
        val headerItem        = RankingListItemData("genre_list_complete_title",  selectBoxItemData, null)
        rankingList.add(headerItem)


        /** 리스트 아이템 */
        if (data.data != null && data.data!!.size > 0) {
            // Sorted ascending by ranking, so items ranked 3, 1, 2 end up at list indices 1, 2, 3
            // as ranks 1, 2, 3, behind the header.
            var dataList = data.data!!
                .sortedWith(compareBy {it.ranking})

            for (i in 0 until dataList.size) {

                val listItem = RankingListItemData("ranking_list_item", null, dataList[i])
                rankingList.add(listItem)
            }
        }

        _rankingListData.postValue(rankingList)
    }

    private fun addRankingListItemData(data: RankingListResultData) {

        _showProgressBar.postValue(false)
        _isDisconnectedView.postValue(false)
        _isEmptyView.postValue(false)

        // Sorting of the new page is delegated to BPJavaUtil; its result is cast to
        // ArrayList<BookItemData> before each book is wrapped as a ranking row.
        val addItemList = BPJavaUtil.getSortRankBookItemListData(data.data)
        (addItemList as ArrayList<BookItemData>).let { list ->
            for(i in 0 until list.size) {
                // Mutates the list held by rankingListData in place rather than posting a new one,
                // so an earlier non-append load must already have set a value.
                rankingListData.value!!.add(RankingListItemData("ranking_list_item", null, list[i]))
            }
        }

        _addRankingListItemData.postValue(rankingListData.value)
    }
}
