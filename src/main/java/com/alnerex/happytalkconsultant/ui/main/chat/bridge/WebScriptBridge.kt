/*
 * Exposes a single set method to page JavaScript, logging each string it receives and passing it
 * unchanged to the injected ViewBridgeInterface.
 */
package com.alnerex.happytalkconsultant.ui.main.chat.bridge

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.ui.web.bridge.ViewBridgeInterface

/**
 * Script bridge for JavaScript
 */
class WebScriptBridge(private val viewBridgeInterface: ViewBridgeInterface) {

    private val tag: String = javaClass.simpleName
    private var gson: Gson = GsonBuilder().create()

    /**
     * The annotation lets the WebView call this from script, and it runs on a background thread
     * rather than the UI thread.
     */
    @JavascriptInterface
    fun set(value: String) {
        BPLogManager.e(tag, "value: $value")
        viewBridgeInterface.set(value)
    }
}
