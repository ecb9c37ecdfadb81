/*
 * Each key of VellezoInternal.params.toHash() is replaced literally wherever it occurs, one key
 * after another; a null url gives an empty string.
 */
package co.vellezo.offerwall.networks

import co.vellezo.offerwall.VellezoInternal
import android.net.Uri

/**
 * Fills the {MACRO}s of an ad's landing url with the device's and user's values (URL-encoded).
 */
object UriHandler {
    fun replaceParams(url: String?): String {
        var result = url ?: return ""
        for ((key, value) in VellezoInternal.params.toHash()) {
            result = result.replace(key, Uri.encode(value))
        }
        return result
    }
}
