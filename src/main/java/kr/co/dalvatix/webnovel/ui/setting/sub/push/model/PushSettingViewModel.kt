/*
 * Keeps the push-notification settings screen state as LiveData streams and fills them from a
 * repository obtained through a PushSettingModel. setModel must run before any other call, because
 * the model is lateinit and every request reads it. getAlarmAgreeData loads all toggles at once
 * behind a progress flag. setAlarmAgreeData stores one change in the model, sends it, and routes
 * the reply to the matching stream by its type string.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.push.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kr.co.dalvatix.webnovel.data.result.push.AlarmAgreeData
import kr.co.dalvatix.webnovel.data.result.push.AlarmAgreeSetResultData

class PushSettingViewModel : ViewModel() {

    /**
     * Assigned only through setModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model : PushSettingModel

    private val tag : String = javaClass.simpleName

    fun setModel(model : PushSettingModel) {
        this.model = model
    }

    // 기기 푸시 설정 모달
    private val _devicePushSettingModal = MutableLiveData<Boolean>()
    val devicePushSettingModal : LiveData<Boolean>
        get() = _devicePushSettingModal

    // 이벤트 푸시 수신 설정
    private val _eventSettingValue = MutableLiveData<Boolean>()
    val eventSettingValue : LiveData<Boolean>
        get() = _eventSettingValue

    /**
     * Holds the event agreement date string, posted both by the full load and by a reply to an
     * event toggle.
     */
    private val _eventSettingUpdate = MutableLiveData<String>()
    val eventSettingUpdate : LiveData<String>
        get() = _eventSettingUpdate

    /**
     * Posted only from an "event" reply, carrying the agreement state the server returned.
     */
    private val _eventSettingModal = MutableLiveData<Boolean>()
    val eventSettingModal : LiveData<Boolean>
        get() = _eventSettingModal

    // 야간 푸시 수신 설정
    private val _nightSettingValue = MutableLiveData<Boolean>()
    val nightSettingValue : LiveData<Boolean>
        get() = _nightSettingValue

    // 즐겨찾기 작품 업데이트 푸시 설정
    private val _favoriteSettingValue = MutableLiveData<Boolean>()
    val favoriteSettingValue : LiveData<Boolean>
        get() = _favoriteSettingValue

    // 선물하기/보관함 받기 푸시 받기
    private val _giftSettingValue = MutableLiveData<Boolean>()
    val giftSettingValue : LiveData<Boolean>
        get() = _giftSettingValue

    // 댓글 알림
    private val _replySettingValue = MutableLiveData<Boolean>()
    val replySettingValue : LiveData<Boolean>
        get() = _replySettingValue

    // 댓글 추천 알림
    private val _replyLikeSettingValue = MutableLiveData<Boolean>()
    val replyLikeSettingValue : LiveData<Boolean>
        get() = _replyLikeSettingValue

    // 기기 푸시 설정 확인
    private val _isDevicePush = MutableLiveData<Boolean>()
    val isDevicePush : LiveData<Boolean>
        get() = _isDevicePush

    // 프로그레스로딩
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar : LiveData<Boolean>
        get() = _showProgressBar

    private val _failedMessage = MutableLiveData<String>()
    val failedMessage : LiveData<String>
        get() = _failedMessage

    /**
     * Turns the progress flag on, then requests all agreement flags; each callback turns it off,
     * so the flag does not stay on after either outcome. postValue lets the callbacks run on any
     * thread.
     */
    fun getAlarmAgreeData() {

        _showProgressBar.postValue(true)

        model.getPushSettingRepository().postAlarmAgreeData(object : AlarmAgreeAPICallbackListener {

            override fun success(response: AlarmAgreeData) {

                _showProgressBar.postValue(false)

                _eventSettingValue.postValue(response.event)
                _eventSettingUpdate.postValue(response.event_agree_date)
                _nightSettingValue.postValue(response.night)
                _favoriteSettingValue.postValue(response.work_update)
                _giftSettingValue.postValue(response.gift_warning)
                _replySettingValue.postValue(response.cmt_reply)
                _replyLikeSettingValue.postValue(response.cmt_fav)

            }

            // On failure the toggle streams keep their previous values; only the message is
            // posted.
            override fun failed(errMsgCode : String, message : String) {

                _showProgressBar.postValue(false)
                _failedMessage.postValue(message)

            }

        })

    }

    /**
     * Example: setAlarmAgreeData("night", false) stores the request in the model, and a reply
     * typed "night" posts its is_agree to nightSettingValue. This request shows no progress flag.
     */
    fun setAlarmAgreeData(type: String, is_agree : Boolean ) {

        model.setRequestAlarmAgree(type, is_agree)

        // The request object is read from the model after setRequestAlarmAgree has filled it, so
        // these two steps must stay in this order.
        model.getPushSettingRepository().postAlarmAgreeSet(model.requestAlarmAgreeData, object : AlarmAgreeSetAPICallbackListener {

            override fun success(response: AlarmAgreeSetResultData) {

                // Routing uses the type echoed in the response, not the argument, and an unmatched
                // type posts nothing. An "event" reply updates the date and the modal stream, not
                // eventSettingValue.
                when(response.type) {
                    "event" -> {
                        _eventSettingUpdate.postValue(response.event_agree_date)
                        _eventSettingModal.postValue(response.is_agree)
                    }
                    "night" -> _nightSettingValue.postValue(response.is_agree)
                    "work_update" -> _favoriteSettingValue.postValue(response.is_agree)
                    "cmt_reply" -> _replySettingValue.postValue(response.is_agree)
                    "cmt_fav" -> _replyLikeSettingValue.postValue(response.is_agree)
                    "gift_warning" -> _giftSettingValue.postValue(response.is_agree)
                }

            }

            override fun failed(errMsgCode : String, message : String) {

                _failedMessage.postValue(message)

            }

        })

    }

    /**
     * Reads the device-level push setting from the model and posts it, with no repository call.
     */
    fun getIsDevicePush() {

        _isDevicePush.postValue(model.getDevicePushSetting())

    }

}
