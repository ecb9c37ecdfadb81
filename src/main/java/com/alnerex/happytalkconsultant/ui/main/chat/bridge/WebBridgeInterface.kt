/*
 * Declares the callbacks a host implements to react to a WebView's loading progress, page start
 * and finish, load errors, JavaScript alert and confirm dialogs, child window opening and closing,
 * and file-chooser requests.
 */
package com.alnerex.happytalkconsultant.ui.main.chat.bridge

import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface WebBridgeInterface {
    fun showProgress(show: Boolean)
    fun onShouldOverrideUrlLoading(
        view: WebView,
        url: String
    )

    fun onPageStarted()
    fun onPageFinished(
        view: WebView,
        url: String
    )

    fun onCloseChildWebView()

    fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    )

    /**
     * The JsResult is passed through so the implementer can confirm or cancel the dialog itself.
     */
    fun onJsAlert(
        message: String,
        jsResult: JsResult
    ): Boolean

    fun onJsConfirm(
        message: String,
        jsResult: JsResult
    ): Boolean

    fun onShowChildWebView(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean

    fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>): Boolean
}
