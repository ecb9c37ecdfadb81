package co.vellezo.offerwall.data

/**
 * Wrapper whose only field is one ShareLink, under the key shareLink.
 */
data class ShareLinkResult(
    val shareLink: ShareLink
)
