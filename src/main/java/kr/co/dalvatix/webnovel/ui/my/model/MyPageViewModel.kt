/*
 * Exposes my-page state to the UI as read-only LiveData, each backed by a private MutableLiveData
 * that only this class writes. Most request methods first post showProgressBar true, then call
 * model.myPageRepository with an anonymous callback, and clear the progress bar from that
 * callback. setModel must run before any other method, because model is lateinit and reading it
 * earlier throws. Updates use postValue, so callbacks may run on any thread; if several posts to
 * one LiveData land before the main thread runs, observers see only the last.
 */
package kr.co.dalvatix.webnovel.ui.my.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.File

import kr.co.dalvatix.webnovel.data.req.ReqMyPageMenuDot
import kr.co.dalvatix.webnovel.data.result.SelectItemData
import kr.co.dalvatix.webnovel.data.result.my.MyInfoData
import kr.co.dalvatix.webnovel.data.result.my.MyPageMenuDotData

class MyPageViewModel : ViewModel()
{
    private val tag = javaClass.simpleName

    /**
     * Has no value until the first successful info request, so observers are not called before
     * then.
     */
    private val _myPageInfoData : MutableLiveData<MyInfoData?> = MutableLiveData()
    val myPageInfoData: LiveData<MyInfoData?> = _myPageInfoData

    private val _myPageMenuDotData : MutableLiveData<MyPageMenuDotData?> = MutableLiveData()
    val myPageMenuDotDAta : LiveData<MyPageMenuDotData?> = _myPageMenuDotData

    private val _isLogin : MutableLiveData<Boolean> = MutableLiveData()
    val isLogin : LiveData<Boolean> = _isLogin

    private val _isLogout : MutableLiveData<Boolean> = MutableLiveData()
    val isLogout : LiveData<Boolean> = _isLogout

    /**
     * Only ever posted true, after a profile image change succeeds, to signal that shown data
     * should be reloaded.
     */
    private val _refreshData : MutableLiveData<Boolean> = MutableLiveData()
    val refreshData : LiveData<Boolean> = _refreshData

    private val _showProgressBar : MutableLiveData<Boolean> = MutableLiveData()
    val showProgressBar : LiveData<Boolean> = _showProgressBar

    private val _failedMessage : MutableLiveData<String> = MutableLiveData()
    val failedMessage : LiveData<String> = _failedMessage

    private val _isEmptyView : MutableLiveData<Boolean> = MutableLiveData()
    val isEmptyView : LiveData<Boolean> = _isEmptyView

    /**
     * Set through setModel; it supplies the repository, the login flag and the profile image menu.
     */
    private lateinit var model : MyPageModel

    fun setModel(model: MyPageModel){
        this.model = model
    }

    /**
     * On success the data is posted, the progress bar is hidden and the empty view is cleared; on
     * failure the empty view is shown along with the message.
     */
    fun getMyPageInfoData_2(){
        _showProgressBar.postValue(true)
        model.myPageRepository.postMyInfoData(object : MyPageRepositoryCallbackListener{
            override fun success(data: MyInfoData) {
                _myPageInfoData.postValue(data)
                _showProgressBar.postValue(false)

                _isEmptyView.postValue(false)
            }

            override fun failed(msg: String) {
                _showProgressBar.postValue(false)

                _failedMessage.postValue(msg)
                _isEmptyView.postValue(true)
            }

        })
    }

    fun getMyPageMenuDotData(){

        // These four keys form the request body; this call shows no progress bar and only handles
        // success.
        val list :ArrayList<String> = arrayListOf("alarm_total", "event_total", "reply_list", "help")

        val reqWithDot = ReqMyPageMenuDot(list)

        model.myPageRepository.postMyMenuDot(reqWithDot, object  : MyMenuDotCallbackListener{
            override fun success(data: MyPageMenuDotData) {
                _myPageMenuDotData.postValue(data)
            }
        })

    }

    fun checkLogin(){

        // Reads model.isLogin once, at call time, so observers get a snapshot and must call again
        // to refresh it.
        _isLogin.postValue(model.isLogin)

    }

    fun logout(){

        _showProgressBar.postValue(true)
        model.myPageRepository.postLogout(object : LogoutAPICallbackListener{
            override fun success() {
                _showProgressBar.postValue(false)

                _isLogout.postValue(true)
            }

            override fun failed(msg: String) {
                _showProgressBar.postValue(false)
                _isEmptyView.postValue(true)
                _failedMessage.postValue(msg)
            }

        })
    }


    fun getProfileImageSelectMenu(): ArrayList<SelectItemData>{

        return model.getProfileImageSelectMenu()

    }

    /**
     * imgUrl is used as a local file path; the File is passed on without checking that it exists.
     */
    fun sendProfileImageUpload(imgUrl: String){

        _showProgressBar.postValue(true)

        val file = File(imgUrl)

        model.myPageRepository.postProfileUpload(file, object : ProfileUploadCallbackListener{
            override fun success() {
                _showProgressBar.postValue(false)

                _refreshData.postValue(true)
            }

            // Failure only hides the progress bar; msg is neither posted nor shown.
            override fun failed(msg: String) {

                _showProgressBar.postValue(false)

            }

        })

    }

    /**
     * Reuses the upload callback type, so success likewise triggers refreshData.
     */
    fun sendProfileImageDefault(){

        _showProgressBar.postValue(true)

        model.myPageRepository.postProfileDefaultImage(object : ProfileUploadCallbackListener{
            override fun success() {
                _showProgressBar.postValue(false)

                _refreshData.postValue(true)
            }

            override fun failed(msg: String) {
                _showProgressBar.postValue(false)

            }

        })

    }



}
