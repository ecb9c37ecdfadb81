/*
 * Exposes a book's downloaded chapters and a progress flag to the view as LiveData, with all data
 * access going through a DownloadChapterModel that setModel must supply before any other call.
 * syncMyPocketChapterListData chains two repository requests: it fetches chapter ids, requests
 * save data for them, and stores the result on the IO dispatcher. After a successful store,
 * getDownloadChapterListData_2 republishes the local list. The progress flag is raised when a sync
 * starts and cleared as soon as either request returns.
 */
package kr.co.dalvatix.webnovel.ui.main.storage.sub.fragment.download.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalvatix.webnovel.data.req.ReqMyPocketChapterData
import kr.co.dalvatix.webnovel.data.req.ReqSaveBooksData
import kr.co.dalvatix.webnovel.data.result.buy.SaveBookData
import kr.co.dalvatix.webnovel.manager.db.DownloadChapterData
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManagerListener
import kr.co.dalvatix.webnovel.service.common.MyPocketChapterApiCallbackListener
import kr.co.dalvatix.webnovel.service.common.SaveBookDataApiCallbackListener

class DownloadChapterViewModel:ViewModel(){

    private val tag = javaClass.simpleName

    /**
     * Lateinit, so calling any method that reads model before setModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model : DownloadChapterModel

    //다운로드 목록 리스트를 뷰에서 사용할수 있게하기 위한 데이터
    private val _downloadChapterListData = MutableLiveData<ArrayList<DownloadChapterData>>()
    private val downloadChapterListData:LiveData<ArrayList<DownloadChapterData>> = _downloadChapterListData

    /**
     * ProgressBar 표시 여부 변수
     */
    val _showProgressBar = MutableLiveData<Boolean>()
    private val showProgressBar: LiveData<Boolean> = _showProgressBar

    fun setModel(model: DownloadChapterModel){
        this.model = model
    }

    fun setDefaultSelectData(ctType:String, bid:Int){
        model.setDefaultSelectData(ctType, bid)
    }

    fun getDownloadChapterListData():LiveData<ArrayList<DownloadChapterData>>{
        return downloadChapterListData
    }

    //저장된 회차 목록을 체크되지 않은 상태(checked = false)의 새 항목들로 만들어 전달한다.
    fun getDownloadChapterListData_2(){
        val list = ArrayList<DownloadChapterData>()
        // Iterates over a new ArrayList built from the model's list, so the loop walks its own
        // snapshot.
        val tmp = ArrayList(model.getDownloadChapterList())
        for(i in 0 until tmp.size){
            val addData = DownloadChapterData(tmp[i].mb_no, tmp[i].ct_type, tmp[i].bid, tmp[i].cid, tmp[i].title, tmp[i].no, tmp[i].extra, tmp[i].no_extra, tmp[i].content_len, tmp[i].reg_date, tmp[i].update_date, false)
            list.add(addData)
        }

        // postValue is used because this also runs from the IO coroutine started in the sync
        // callback, off the main thread.
        _downloadChapterListData.postValue(list)
    }

    fun syncMyPocketChapterListData(bid:Int, ct_type:String){
        _showProgressBar.postValue(true)
        val reqMyPocketChapter = ReqMyPocketChapterData(bid, ct_type)
        model.commonRepository.postMyPocketChapter(reqMyPocketChapter, object : MyPocketChapterApiCallbackListener {
            override fun success(data: ArrayList<Int>) {
                // The final flag is true only when ct_type equals "epub"; for example "epub" gives
                // true and "txt" gives false.
                val reqSaveBookData = if(ct_type == "epub") ReqSaveBooksData(model.deviceID, bid, data, true) else ReqSaveBooksData(model.deviceID, bid, data, false)
                model.commonRepository.postSaveBooks(reqSaveBookData, object : SaveBookDataApiCallbackListener{
                    override fun success(data: SaveBookData) {
                        // The flag is cleared before the local save starts, so the refreshed list
                        // can arrive after the progress bar has already hidden.
                        _showProgressBar.postValue(false)
                        CoroutineScope(Dispatchers.IO).launch {
                            model.getSaveBookDataManager().saveBookData(data, object : SaveBookDataManagerListener{
                                override fun onSuccess() {
                                    getDownloadChapterListData_2()
                                }

                                override fun onFailed() {

                                }

                            })
                        }

                    }

                    override fun failed(code: String, msg: String) {
                        _showProgressBar.postValue(false)
                    }
                })
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                // Any code other than "204" only hides the progress bar and leaves the stored
                // chapters as they are.
                if(code == "204"){
                    /**
                     * 마이포켓에 회차가 없으면(204) 해당 작품의 다운로드된 회차 데이터를 삭제한다.
                     */
                    CoroutineScope(Dispatchers.IO).launch {
                        model.deleteBookData(ct_type, bid)
                    }
                }
            }
        })
    }

    /**
     * The view observes this to show or hide the progress bar while a sync is running.
     */
    fun getShowProgressBar(): LiveData<Boolean> {
        return showProgressBar
    }
}
