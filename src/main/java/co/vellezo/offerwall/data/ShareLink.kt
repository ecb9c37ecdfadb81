package co.vellezo.offerwall.data

/**
 * Pairs a shortUrl with an originUrl; neither may be null.
 */
data class ShareLink(
    val shortUrl: String,
    val originUrl: String
)
