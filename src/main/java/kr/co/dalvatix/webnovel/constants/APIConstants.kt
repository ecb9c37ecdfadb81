/*
 * Every URL here is built from BP_HOST once, when the object is first used, so the property must
 * be set before then. Trailing slashes are trimmed, so the joins below get exactly one slash.
 */
package kr.co.dalvatix.webnovel.constants

/**
 * API and web page addresses. The host of both comes from the system property "dalvatix.host"
 * (default: the replacement server on this machine). Web paths are relative to the web host; the
 * search ones are reset by CommonFistConnectionHelper after the first connection.
 */
object APIConstants {
    private val BP_HOST: String = System.getProperty("dalvatix.host", "http://127.0.0.1:8480").trimEnd('/')

    val BP_API_BASE_URL = "$BP_HOST/api/"
    val BP_WEB_VIEW_HOST_URL = BP_HOST
    val BP_WEB_VIEW_HOST_REPLACE_URL = "$BP_HOST/"
    val BP_WEB_VIEW_BOOK_SHARE_URL = "$BP_HOST/share"

    /**
     * Format patterns whose %s takes the keyword.
     */
    var BP_WEB_VIEW_SEARCH = "/search"
    var BP_WEB_VIEW_KEYWORD = "/keyword?keyword=%s"
    var BP_WEB_VIEW_SEARCH_KEYWORD = "/search?keyword=%s"
}
