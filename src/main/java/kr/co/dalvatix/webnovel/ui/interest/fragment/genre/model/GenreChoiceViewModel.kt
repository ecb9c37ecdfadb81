/*
 * Holds the state of a genre interest-choice screen and exposes it as read-only LiveData backed by
 * private mutable fields. setModel must be called before any other method, because the request
 * parameters, the selected ID list and the repository all come from the lateinit GenreChoiceModel.
 * getInterestListData loads the content list, then posts the items, four per-genre counts and the
 * server's selected IDs. addTabCount and removeTabCount then adjust the current genre's count and
 * the shared ID list, and setInterestData or reSetInterestData send the selection or clear it.
 * Every update uses postValue, which may be called from background threads and is delivered on the
 * main thread later.
 */
package kr.co.dalvatix.webnovel.ui.interest.fragment.genre.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.req.ReqInterestIdListData
import kr.co.dalvatix.webnovel.data.req.ReqInterestListData
import kr.co.dalvatix.webnovel.data.result.interest.InterestItemData
import kr.co.dalvatix.webnovel.data.result.interest.InterestListData
import kr.co.dalvatix.webnovel.manager.BPLogManager

class GenreChoiceViewModel : ViewModel() {

    private val tag = javaClass.simpleName

    /**
     * Reading this before setModel throws UninitializedPropertyAccessException, so every other
     * method depends on setModel having run first.
     */
    private lateinit var model: GenreChoiceModel

    private val _interestListData = MutableLiveData<ArrayList<InterestItemData>>()
    val interestListData: LiveData<ArrayList<InterestItemData>> = _interestListData

    private val _interestIdList = MutableLiveData<ArrayList<Int>>()
    /**
     * Mirrors model.interestIdList and holds the same list instance, so in-place changes to the
     * model list are seen by whoever holds this value.
     */
    val interestIdList: LiveData<ArrayList<Int>> = _interestIdList

    /**
     * The four genre counts are first set from choice_count in the list response; addTabCount and
     * removeTabCount read them with !!, so they need a successful load first.
     */
    private val _romanceCount = MutableLiveData<Int>()
    val romanceCount: LiveData<Int> = _romanceCount

    private val _roFantasyCount = MutableLiveData<Int>()
    val roFantasyCount: LiveData<Int> = _roFantasyCount

    private val _blCount = MutableLiveData<Int>()
    val blCount: LiveData<Int> = _blCount

    private val _fantasyCount = MutableLiveData<Int>()
    val fantasyCount: LiveData<Int> = _fantasyCount

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String> = _showToastMessage

    /**
     * Progress Bar view control properties (Show/Hide)
     */
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    /**
     * Failed Message
     */
    private val _failedMessage = MutableLiveData<String>()
    val failedMessage: LiveData<String> = _failedMessage

    /**
     * 검색 결과 없을 때의 화면 출력
     */
    private val _isEmptyView = MutableLiveData<Boolean>()
    val isEmptyView: LiveData<Boolean> = _isEmptyView

    /**
     * 관심사 저장 성공시
     */
    private val _interestSuccessFinish = MutableLiveData<Boolean>()
    val interestSuccessFinish: LiveData<Boolean> = _interestSuccessFinish

    /**
     * Set Main model
     */
    fun setModel(model: GenreChoiceModel) {
        this.model = model
    }

    /**
     * 장르 보기에서 선택시 타입과 장르 parameter 변경
     */
    fun setReqInterestListData(ct_type: String, genre: String) {
        model.setReqInterestListData(ct_type, genre)
    }

    /**
     * 선택된 장르에 대한 콘텐츠 리스트 요청 parameter
     */
    private fun getReqInterestListData(): ReqInterestListData {
        return model.getReqInterestListData()
    }

    /**
     * 선택된 관심사 ID 리스트 불러오기
     */
    @JvmName("interestIdList_2")
    fun getInterestIdList(): ArrayList<Int> {
        return model.interestIdList
    }

    /**
     * 선택된 관심사 ID 리스트 업데이트 (10개까지 선택가능)
     */
    fun setInterestIdList(idList: ArrayList<Int>) {
        // Posts to observers and also stores the list in the model, because addTabCount and
        // removeTabCount edit the model's copy in place.
        _interestIdList.postValue(idList)
        model.interestIdList = idList
    }

    /**
     * 콘텐츠 리스트 가져오기
     */
    fun getInterestListData() {
        // Hidden again in both callbacks.
        _showProgressBar.postValue(true)
        model.genreChoiceRepository.postInterestListData(model.getReqInterestListData(), object : InterestListAPIListener {
            /**
             * API 호출 성공 결과 콘텐츠 리스트 및 장르 카운트 업데이트
             */
            override fun success(data: InterestListData) {
                _showProgressBar.postValue(false)
                _interestListData.postValue(data.data)
                _romanceCount.postValue(data.choice_count.romance)
                _roFantasyCount.postValue(data.choice_count.romancefantasy)
                _blCount.postValue(data.choice_count.bl)
                _fantasyCount.postValue(data.choice_count.fantasy)

                // The server's selected IDs replace the local list, keeping the model and the
                // LiveData on the same instance.
                setInterestIdList(data.choice_idx)
            }

            /**
             * API 호출 실패 결과
             */
            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                _failedMessage.postValue(msg)
            }
        })
    }

    /**
     * 관심사 선택시 카운트 플러스
     */
    fun addTabCount(uid: Int) {
        BPLogManager.i(tag, "interest list size : ${getInterestIdList().size}")
        // Caps the selection at 10; with 10 IDs already chosen, nothing changes and no count is
        // raised.
        if(getInterestIdList().size < 10) {
            // The genre of the current request picks the count; any value other than the three
            // listed goes to romance. For example, genre "bl" with blCount 3 posts 4.
            when (getReqInterestListData().genre) {
                "romancefantasy" -> {
                    _roFantasyCount.postValue(roFantasyCount.value!!.plus(1))
                }
                "bl" -> {
                    _blCount.postValue(blCount.value!!.plus(1))
                }
                "fantasy" -> {
                    _fantasyCount.postValue(fantasyCount.value!!.plus(1))
                }
                else -> {
                    _romanceCount.postValue(romanceCount.value!!.plus(1))
                }
            }
            // Mutates the model's list in place, then reposts that same list so observers are
            // notified.
            getInterestIdList().add(uid)
            _interestIdList.postValue(getInterestIdList())
            BPLogManager.i(tag, "interest plus list size : ${getInterestIdList().size}")
        }
    }

    /**
     * 선택된 관심사 해제시 카운트 마이너스
     */
    fun removeTabCount(uid: Int) {
        BPLogManager.i(tag, "interest list size : ${getInterestIdList().size}")
        // Only acts when at least one ID is selected.
        if(getInterestIdList().size > 0) {
            when (getReqInterestListData().genre) {
                "romancefantasy" -> {
                    _roFantasyCount.postValue(roFantasyCount.value!!.minus(1))
                }
                "bl" -> {
                    _blCount.postValue(blCount.value!!.minus(1))
                }
                "fantasy" -> {
                    _fantasyCount.postValue(fantasyCount.value!!.minus(1))
                }
                else -> {
                    _romanceCount.postValue(romanceCount.value!!.minus(1))
                }
            }
            // On a list of Int, Kotlin's remove takes an element, so this removes the first
            // occurrence of the value uid, not the item at that index.
            getInterestIdList().remove(uid)
            _interestIdList.postValue(getInterestIdList())
            BPLogManager.i(tag, "interest remove list size : ${getInterestIdList().size}")
        }
    }

    /**
     * 선택된 관심사 저장 요청
     */
    fun setInterestData() {
        // Sends the model's current selection, as edited by addTabCount and removeTabCount.
        val req = ReqInterestIdListData(model.interestIdList)
        model.genreChoiceRepository.postSetInterestData(req, object : InterestSetAPIListener {
            /**
             * API 호출 성공 결과
             */
            override fun success() {
                // Observers use this flag to react to a successful save.
                _interestSuccessFinish.postValue(true)
            }

            /**
             * API 호출 실패 결과
             */
            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                _failedMessage.postValue(msg)
            }
        })
    }

    /**
     * 관심사 선택 초기화 후 콘텐츠 리스트 다시 불러오기
     */
    fun reSetInterestData() {
        model.genreChoiceRepository.postResetInterestData(object : InterestSetAPIListener {
            /**
             * API 호출 성공 결과
             */
            override fun success() {
                // Reloads the list, which posts fresh counts and selected IDs from the server
                // after the reset.
                getInterestListData()
            }

            /**
             * API 호출 실패 결과
             */
            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                _failedMessage.postValue(msg)
            }
        })
    }

    /**
     * 토스트 메시지 출력
     */
    fun showToastMessage(message: String) {
        // Posts the message for an observer to display as a toast.
        _showToastMessage.postValue(message)
    }
}
