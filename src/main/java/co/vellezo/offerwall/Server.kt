package co.vellezo.offerwall

/**
 * The offerwall's ad server. Its host is the app's one host setting, the JVM system property
 * "dalvatix.host" that APIConstants reads too; the offerwall lives under "/vellezo/" on it.
 */
enum class Server(private val path: String) {
    LIVE("/vellezo/");

    fun getApiUrl(): String = System.getProperty("dalvatix.host", "http://127.0.0.1:8480").trimEnd('/') + path

    fun getContactUrl(): String = getApiUrl() + "contact"
}
