/*
 * A single-method callback that the bridge calls once with each page message.
 */
package kr.co.dalvatix.webnovel.ui.web.bridge

/**
 * Receives the raw JSON message ({type, value}) that a page sends through the DALVATIX bridge.
 */
interface ViewBridgeInterface {
    fun set(value: String)
}
