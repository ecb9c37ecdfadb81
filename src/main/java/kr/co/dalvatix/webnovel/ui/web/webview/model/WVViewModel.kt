/*
 * Turns messages from a web page's script bridge, and the results of billing and push-registration
 * calls, into LiveData events that a screen observes. setModel must run before any method that
 * touches the model. setJavaScriptResultData asks the model for a type string, then routes the raw
 * string to a parser and publishes the parsed result. The repository callbacks publish login
 * success, purchase tokens, toast text and finish requests. These use postValue, so they may run
 * off the main thread, but several posts made before the main thread runs deliver only the last
 * value.
 */
package kr.co.dalvatix.webnovel.ui.web.webview.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.Purchase

import kr.co.dalvatix.webnovel.data.result.inapp.GoogleReceiptData
import kr.co.dalvatix.webnovel.data.result.my.MyInfoData
import kr.co.dalvatix.webnovel.data.result.web.PayProductInfoData
import kr.co.dalvatix.webnovel.data.result.web.WebDeclareData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.fcm.FCMRegisterListener

class WVViewModel: ViewModel() {

    /**
     * Set only through setModel; any call that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: WVModel
    private val tag = javaClass.simpleName.toString()

    private val _strUrl = MutableLiveData<String?>()

    private val _isLoginSuccess = MutableLiveData<Boolean>()
    private val _pathData = MutableLiveData<String?>()
    private val _declareData = MutableLiveData<WebDeclareData>()
    val declareData: LiveData<WebDeclareData> get() = _declareData

    private val _moveLink = MutableLiveData<String?>()
    private val _payProductInfoData = MutableLiveData<PayProductInfoData>()
    val payProductInfoData: LiveData<PayProductInfoData> get() = _payProductInfoData

    private val _purchaseToken = MutableLiveData<String>()
    val purchaseToken: LiveData<String> get() = _purchaseToken

    private val _activityFinish = MutableLiveData<Boolean>()
    val activityFinish: LiveData<Boolean> get() = _activityFinish

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String> get() = _showToastMessage


    fun setModel(model: WVModel) {
        this.model = model
    }

    fun getStrUrl(): LiveData<String?> {
        return this._strUrl
    }

    fun setStrUrl(url: String) {
        // This uses value, not postValue, so it must be called on the main thread, and observers
        // see the URL at once.
        this._strUrl.value = url
    }

    fun setJavaScriptResultData(data: String) {
        val dataType = model.getJavascriptDataType(data)
        // Type strings not listed here fall through without effect, since the when has no else
        // branch, so nothing is logged or posted.
        when(dataType) {
            "path" -> {
                BPLogManager.i(tag, "data : $data")
                setPathData(data)
            }
            "move" -> {
                BPLogManager.i(tag, "data : $data")
                setMoveLink(data)
            }
            "pay" -> {
                val payProductInfoData = model.getInAppInfoData(data)
                _payProductInfoData.postValue(payProductInfoData)
            }
            "declare" -> {
                BPLogManager.i(tag, "declare data : $data")
                setDeclareData(data)
            }
            "close" -> {
                BPLogManager.i(tag, "close")
                _activityFinish.postValue(true)
            }
            "login" -> {
                setLoginInfo(data)
            }
        }
    }

    fun isLoginSuccess(): LiveData<Boolean> {
        return this._isLoginSuccess
    }

    private fun setLoginInfo(data: String) {
        // Success is posted only when both the local parse and the later repository call succeed,
        // so observers only ever receive true. On any failure nothing is posted and observers keep
        // their previous value.
        val loginSuccess = model.setLoginInfoData(data)
        if (loginSuccess) {
            val wvRepository = model.getWVRepository()
            wvRepository.postMyInfoData(object: WVRepositoryCallbackListener{
                override fun success(data: MyInfoData) {
                    _isLoginSuccess.postValue(loginSuccess)
                }
                // A failed repository call is dropped here, so the screen gets no failure event
                // and shows no message.
                override fun failed(msg: String) {

                }
            })
        }
    }

    fun getPathData(): LiveData<String?> {
        return this._pathData
    }

    private fun setPathData(data: String) {
        // When the parse result is null, the message is ignored and the last posted path stays
        // current.
        val webViewPathData = model.getWebViewPathData(data)
        if (webViewPathData != null) {
            _pathData.postValue(webViewPathData.path)
        }
    }

    private fun setDeclareData(data: String) {
        val webViewDeclareData = model.getWebViewDeclareData(data)
        if (webViewDeclareData != null) {
            _declareData.postValue(webViewDeclareData)
        }
    }

    fun getMoveLink(): LiveData<String?> {
        return this._moveLink
    }

    private fun setMoveLink(data: String) {
        // As with path data, only a non-null parse result posts its link.
        val webViewMoveLinkData = model.getWebViewMoveLinkData(data)
        if (webViewMoveLinkData != null) {
            _moveLink.postValue(webViewMoveLinkData.link)
        }
    }

    fun postSendGooglePayAPI(purchase: Purchase) {
        // The request is built from the Billing Library Purchase, and the server's receipt token
        // is what reaches observers on success.
        val requestGoogleCompleteData = model.getRequestGoogleCompleteData(purchase)

        val wvRespository = model.getWVRepository()
        wvRespository.postGoogleCompleteData(requestGoogleCompleteData, object: WVRepositoryGoogleCompleteListener {
            override fun success(data: GoogleReceiptData) {
                _purchaseToken.postValue(data.purchaseToken)
            }
            override fun failed(code: String, msg: String) {
                // 612 코드는 성공과 동일하게 구매 토큰 전달
                if (code == "612") {
                    // The failure callback carries no receipt, so the token is taken from the
                    // local Purchase instead.
                    _purchaseToken.postValue(purchase.purchaseToken)
                } else {
                    _showToastMessage.postValue(msg)
                }
            }
        })
    }

    /**
     * The outcome of registration does not matter. Both callbacks close the screen only when
     * getIsReleaseMode returns exactly true, and any other value leaves the activity open.
     */
    fun postFCMRegister() {
        val fcmRepository = model.getFCMRepository()
        val reqFCMData = model.getReqFCMData()
        fcmRepository.postFCMRegister(reqFCMData, object: FCMRegisterListener {
            override fun success() {
                val isReleaseMode = model.getIsReleaseMode()
                if (isReleaseMode == true) {
                    _activityFinish.postValue(true)
                }
            }
            override fun failed(code: String, msg: String) {
                val isReleaseMode = model.getIsReleaseMode()
                if (isReleaseMode == true) {
                    _activityFinish.postValue(true)
                }
            }

        })
    }

}
