/*
 * getApiUrl joins the host and the path directly, so the path keeps both slashes; getContactUrl
 * then appends "contact" to that base.
 */
package co.vellezo.offerwall

import kr.co.dalvatix.webnovel.constants.APIConstants

/**
 * The offerwall's ad server: under "/vellezo/" on the app's host (APIConstants, the one host setting).
 */
enum class Server(private val path: String) {
    LIVE("/vellezo/");

    fun getApiUrl(): String = APIConstants.BP_WEB_VIEW_HOST_URL + path

    fun getContactUrl(): String = getApiUrl() + "contact"
}
