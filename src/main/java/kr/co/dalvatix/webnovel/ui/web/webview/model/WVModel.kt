/*
 * A Gson-based reader for WebView bridge messages, each of which is a WebViewResultData envelope.
 * getJavascriptDataType reads the envelope's type so the caller can pick a reader. Each typed
 * getter parses the envelope's value into its own class through getValue. setLoginInfoData stores
 * a web login's account fields through BPAccountUtil, and the other getters build repositories and
 * request data from the same context.
 */
package kr.co.dalvatix.webnovel.ui.web.webview.model

import android.content.Context

import com.android.billingclient.api.Purchase
import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.data.req.ReqFCMRegData
import kr.co.dalvatix.webnovel.data.req.ReqGoogleCompleteData
import kr.co.dalvatix.webnovel.data.result.WebViewResultData
import kr.co.dalvatix.webnovel.data.result.account.LoginInfoData
import kr.co.dalvatix.webnovel.data.result.web.PayProductInfoData
import kr.co.dalvatix.webnovel.data.result.web.WebDeclareData
import kr.co.dalvatix.webnovel.data.result.web.WebMoveLinkData
import kr.co.dalvatix.webnovel.data.result.web.WebPathData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.fcm.FCMRepository
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil

/**
 * Reads the pages' bridge messages, {type, value}, and keeps what a web login hands over.
 */
class WVModel(val context: Context) {
    private val tag = this::class.java.simpleName
    private val gson = GsonBuilder().create()

    /**
     * Parses twice: first the whole string as the envelope, then its value as T. Any failure in
     * either step, including input that yields no envelope, is logged and returns null.
     */
    private fun <T> getValue(data: String, type: Class<T>): T? {
        return try {
            gson.fromJson(gson.fromJson(data, WebViewResultData::class.java).value, type)
        } catch (e: Exception) {
            BPLogManager.e(tag, "web view data e : ${e.message}")
            null
        }
    }

    /**
     * Unlike getValue, a failure here returns null without logging.
     */
    fun getJavascriptDataType(data: String): String? = try {
        gson.fromJson(data, WebViewResultData::class.java).type
    } catch (e: Exception) {
        null
    }

    fun getWebViewPathData(data: String): WebPathData? = getValue(data, WebPathData::class.java)

    fun getWebViewMoveLinkData(data: String): WebMoveLinkData? = getValue(data, WebMoveLinkData::class.java)

    fun getWebViewDeclareData(data: String): WebDeclareData? = getValue(data, WebDeclareData::class.java)

    /**
     * The return type is non-null. When the value cannot be read, the !! throws
     * NullPointerException to the caller instead of returning null.
     */
    fun getInAppInfoData(data: String): PayProductInfoData = getValue(data, PayProductInfoData::class.java)!!

    /**
     * 로그인 정보 저장: true when the message carried a token
     */
    fun setLoginInfoData(data: String): Boolean {
        // Nothing is stored unless a non-empty token is present. After that, missing optional
        // strings are saved as empty strings: for example, a message carrying only a token stores
        // a blank user id, login type and login date.
        val loginInfoData = getValue(data, LoginInfoData::class.java) ?: return false
        if (loginInfoData.token.isNullOrEmpty()) return false
        BPAccountUtil.setAuthToken(context, loginInfoData.token)
        BPAccountUtil.setSecretAuthToken(context, loginInfoData.secret_token ?: "")
        BPAccountUtil.setUserID(context, loginInfoData.login_id ?: "")
        BPAccountUtil.setLoginType(context, loginInfoData.login_type ?: "")
        BPAccountUtil.setLoginDate(context, loginInfoData.login_date ?: "")
        BPAccountUtil.setIsCertificate(context, loginInfoData.is_cert)
        BPAccountUtil.setIsAdult(context, loginInfoData.is_adult)
        return true
    }

    /**
     * Each call builds a new repository, so callers do not share one instance.
     */
    fun getWVRepository(): WVRepository = WVRepository(context)

    fun getFCMRepository(): FCMRepository = FCMRepository(context)

    fun getRequestGoogleCompleteData(purchase: Purchase): ReqGoogleCompleteData = ReqGoogleCompleteData(purchase.originalJson)

    fun getReqFCMData(): ReqFCMRegData = BPUtil.getFCMReqData(context)

    fun getIsReleaseMode(): Boolean? = BPUtil.getIsStoreReleaseMode(context)
}
