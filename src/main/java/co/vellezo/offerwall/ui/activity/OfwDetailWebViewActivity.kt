/*
 * Reuses HelpWebViewActivity's layout and back handling but reads the address and title from its
 * own extras. A missing EXTRA_VIEW_URL gives an empty address, and a missing title falls back to
 * config.offerwallDetailTitle.
 */
package co.vellezo.offerwall.ui.activity

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.networks.UriHandler
import co.vellezo.offerwall.ui.HelpWebViewActivity

/**
 * An ad's detail as the ad server's web page, for ads whose viewUrl is not the offerwall's own
 * (EXTRA_VIEW_URL, its macros filled; EXTRA_DETAIL_TITLE).
 */
open class OfwDetailWebViewActivity : HelpWebViewActivity() {

    override fun getUrl(): String = UriHandler.replaceParams(intent.getStringExtra("EXTRA_VIEW_URL"))

    override fun getPageTitle(): String =
        intent.getStringExtra("EXTRA_DETAIL_TITLE") ?: VellezoInternal.config.offerwallDetailTitle
}
