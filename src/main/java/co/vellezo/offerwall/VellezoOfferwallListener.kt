/*
 * Only requestLogin must be implemented; the error and participation hooks have empty defaults, so
 * a host overrides just the ones it needs.
 */
package co.vellezo.offerwall

import android.app.Activity
import co.vellezo.offerwall.data.VellezoError

/**
 * The host app's part: sign the user in when the offerwall needs a uid, and hear how participation went.
 */
interface VellezoOfferwallListener {
    fun requestLogin(activity: Activity)
    fun onError(error: Throwable) {}
    fun onParticipateFailure(error: VellezoError) {}
    fun onParticipateSuccess() {}
}
