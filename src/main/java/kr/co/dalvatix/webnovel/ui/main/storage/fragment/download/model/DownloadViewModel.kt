/*
 * Exposes the storage screen's downloaded books as LiveData fed from a DownloadModel, and shows
 * recommendations instead when no books are downloaded. The model must be set through setModel
 * before any other call, because every member reads the lateinit model. getDownloadBookDataList
 * copies the model's list. When that list is empty, it falls through to a repository request for
 * recommendations, whose result or failure arrives through a listener. Position, filter and sort
 * data are reposted as-is from the caller or the model.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.fragment.download.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqSelectBookData
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.storage.StorageRecommentData
import kr.co.dalvatix.webnovel.manager.db.DownloadBookData

class DownloadViewModel : ViewModel() {
    private val tag = javaClass.simpleName

    /**
     * Set only through setModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var model: DownloadModel

    private val _downloadBookData = MutableLiveData<ArrayList<DownloadBookData>>()
    val downloadBookData: LiveData<ArrayList<DownloadBookData>> = _downloadBookData

    private val _downloadRecommendData = MutableLiveData<StorageRecommentData>()
    val downloadRecommendData: LiveData<StorageRecommentData> = _downloadRecommendData

    private val _failed = MutableLiveData<Boolean>()
    /**
     * Posted false when downloaded books exist and true when the recommendation request fails; a
     * successful recommendation posts nothing here.
     */
    val recommendDataFailed: LiveData<Boolean> = _failed

    private val _currentPosition = MutableLiveData<Int>()
    val curPosition: LiveData<Int> = _currentPosition

    private val _totalBookCount = MutableLiveData<Int>()
    val totalBookCount: LiveData<Int> = _totalBookCount

    private val _filterBoxData = MutableLiveData<ArrayList<SelectItemData>>()
    val filterBoxData: LiveData<ArrayList<SelectItemData>> = _filterBoxData

    private val _sortBoxData = MutableLiveData<ArrayList<SelectItemData>>()
    val sortBoxData: LiveData<ArrayList<SelectItemData>> = _sortBoxData

    fun setModel(model: DownloadModel) {
        this.model = model
    }

    fun setDefaultSelectData() {
        model.setDefaultSelectData()
    }

    val defaultSelectData: ReqSelectBookData get() {
        return model.defaultSelectData
    }

    /**
     * Builds a new ArrayList, so the posted value is not the model's own list object; every copy
     * gets false as its last constructor argument.
     */
    fun getDownloadBookDataList() {
        val downloadBookList = model.downloadBookList
        val dataList = ArrayList<DownloadBookData>()

        for (i in 0 until downloadBookList.size) {
            dataList.add(
                DownloadBookData(
                    downloadBookList[i].mb_no,
                    downloadBookList[i].ct_type,
                    downloadBookList[i].bid,
                    downloadBookList[i].title,
                    downloadBookList[i].n_name,
                    downloadBookList[i].cover,
                    downloadBookList[i].genre_kor,
                    downloadBookList[i].is_adult,
                    downloadBookList[i].is_rest,
                    downloadBookList[i].is_finished,
                    downloadBookList[i].chapter_cnt,
                    downloadBookList[i].total_size,
                    downloadBookList[i].down_date,
                    downloadBookList[i].is_sync,
                    false
                )
            )
        }

        // With three local books, the list and a count of 3 are posted; with none, neither the
        // book list nor the count changes and only the recommendation request runs.
        if(dataList.size > 0) {
            _downloadBookData.postValue(dataList)
            _totalBookCount.postValue(dataList.size)
            _failed.postValue(false)
        } else {
            // 다운로드된 작품 없음. 추천 작품 보여주기
            getDownloadRecommentListData()
        }
    }

    fun getDownloadRecommentListData() {
        // The failure code and message are dropped, so observers see only the true flag; postValue
        // lets either callback run off the main thread.
        model.getDownloadRepository().postRecommendDownload(object : DownloadRepositoryListener {
            override fun success(data: StorageRecommentData) {
                _downloadRecommendData.postValue(data)
            }

            override fun failed(code: String, msg: String) {
                _failed.postValue(true)
            }
        })
    }

    /**
     * postValue hands the value to the main thread later, so several quick calls may leave
     * observers seeing only the last position.
     */
    fun setCurrentPosition(position: Int) {
        _currentPosition.postValue(position)
    }

    /**
     * Reposts the model's current filter list as-is; the sort method below does the same with the
     * sort list.
     */
    fun getFilterBoxData_2() {
        _filterBoxData.postValue(model.selectBoxData.filter)
    }

    fun getSortBoxData_2() {
        _sortBoxData.postValue(model.selectBoxData.sort)
    }
}
