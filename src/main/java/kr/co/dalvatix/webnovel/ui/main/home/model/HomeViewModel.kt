/*
 * Drives the home screen. getMainHomeData asks the repository for home data and publishes
 * sections, random popups, result codes and a progress flag as LiveData for the view to observe.
 * Scroll-to-top and scroll-to-bottom requests are relayed through two Boolean LiveData, both false
 * from construction. setModel must run before any data or navigation call, and
 * setActivityResultLauncher before moveInterestActivity or moveLoginActivity, since both fields
 * are lateinit.
 */
package kr.co.dalvatix.webnovel.ui.main.home.model

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.data.result.common.CommonResultCodeData
import kr.co.dalvatix.webnovel.data.result.main.MainHomeData
import kr.co.dalvatix.webnovel.data.result.main.MainPopupData

class HomeViewModel: ViewModel() {

    // 공통 로딩바
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar

    // 메인 홈 섹션 데이터
    private val _mainHomeSectionsData = MutableLiveData<ArrayList<JsonObject>>()
    val mainHomeSectionsData: LiveData<ArrayList<JsonObject>> = _mainHomeSectionsData

    // 메인 랜덤 팝업 데이터
    private val _randomPopupData = MutableLiveData<ArrayList<MainPopupData>>()
    val randomPopupData: LiveData<ArrayList<MainPopupData>> = _randomPopupData

    // API 상태 코드 data
    private val _apiResultCodeData = MutableLiveData<CommonResultCodeData>()
    val apiResultCodeData: LiveData<CommonResultCodeData> = _apiResultCodeData

    private val _isMoveScrollTop = MutableLiveData<Boolean>()
    val isMoveScrollTop = _isMoveScrollTop

    private val _isMoveScrollBottom = MutableLiveData<Boolean>()
    val isMoveScrollBottom = _isMoveScrollBottom

    private lateinit var model: HomeModel

    /**
     * Kotlin callers use statusChangeToolbar, while Java callers see the getter as
     * isStatusChangeToolbar.
     */
    @get:JvmName("isStatusChangeToolbar")
    var statusChangeToolbar = false

    fun setModel(model: HomeModel){
        this.model = model
    }

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    fun setActivityResultLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.activityLauncher = launcher
    }

    init {
        // These use setValue rather than postValue, so the flags already read false as soon as
        // construction ends; setValue requires the main thread.
        _isMoveScrollTop.value = false
        _isMoveScrollBottom.value = false
    }

    fun getMainHomeData() {
        // postValue works from any thread, so the same code serves both the synchronous asset path
        // and the Retrofit callback.
        _showProgressBar.postValue(true)
        model.mainHomeRepository.postMainHome(object : HomeRepositoryCallBackListener{
            override fun success(data: MainHomeData) {
                setMainHomeData(data)
                // On success the spinner is hidden after the data is posted; on failure it is
                // hidden before the result code is posted.
                _showProgressBar.postValue(false)
            }

            override fun failed(code: String, msg: String) {
                _showProgressBar.postValue(false)
                _apiResultCodeData.postValue(
                    CommonResultCodeData(
                        code = code,
                        message = msg
                    )
                )
            }

        })
    }

    fun isMainHomeData(): Boolean {
        return try {
            // A null value, meaning nothing has loaded yet, throws on !! and is caught, giving
            // false; an empty list also gives false.
            mainHomeSectionsData.value!!.size > 0
        } catch (e: Exception) {
            false
        }
    }

    private fun setMainHomeData(data: MainHomeData){
        // Sections and popups are posted separately, so an observer may see one update before the
        // other.
        _mainHomeSectionsData.postValue(data.sections)
        _randomPopupData.postValue(data.main_popup)
    }

    /**
     * 관심 작품 등록 화면 이동
     */
    fun moveInterestActivity(isReset: Boolean) {
        // This passes the launcher registered by the screen, so the activity result returns to
        // that screen.
        model.moveInterestActivity(isReset, activityLauncher)
    }

    /**
     * 로그인 화면 이동
     */
    fun moveLoginActivity() {
        model.moveLoginActivity(activityLauncher)
    }

    /**
     * 최상 상단으로 이동
     */
    fun moveScrollTop(value: Boolean) {
        // Each call posts the given value, so observers see every request, including a reset to
        // false.
        _isMoveScrollTop.postValue(value)
    }

    /**
     * 최상 하단으로 이동
     */
    fun moveScrollBottom(value: Boolean) {
        _isMoveScrollBottom.postValue(value)
    }
}
