package co.vellezo.offerwall

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.vellezo.offerwall.ui.activity.OfwDetailActivity

/**
 * The offerwall's own links: "vellezo://offerwall/ads/{id}" opens an ad's detail,
 * "vellezo://offerwall/help" the support page. Any other link is the list itself: null.
 */
object VellezoUriParser {
    fun process(context: Context, uri: Uri): Intent? {
        if (uri.scheme != "vellezo" || uri.host != "offerwall") return null
        val segments = uri.pathSegments
        return when (segments.firstOrNull()) {
            "ads" -> segments.getOrNull(1)?.toIntOrNull()?.let { adId ->
                Intent(context, OfwDetailActivity::class.java).putExtra("AD_ID", adId)
            }
            "help" -> VellezoInternal.getHelpIntent(context)
            else -> null
        }
    }
}
