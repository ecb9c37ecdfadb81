/*
 * Counts the app's activities that are between start and stop and reacts to two events. When one
 * of the offerwall screens, or the activity held as tempActivity, resumes, it asks VellezoInternal
 * to check installed packages. When the count drops to zero, no activity is visible any more. At
 * that point it marks the repository's ad and placement caches dirty and sends the impression. The
 * count is only right if every start and stop callback reaches this object.
 */
package co.vellezo.offerwall

import android.app.Activity
import android.app.Application
import android.os.Bundle

import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.utils.VellezoLogger

object ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped. For example, two starts and
     * one stop leave 1, so the background branch does not run.
     */
    private var numStarted = 0

    override fun onActivityStarted(activity: Activity) {
        numStarted++
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is OfwListActivity ||
            activity is OfwDetailActivity ||
            activity is OfwDetailWebViewActivity ||
            activity is OfwSupportActivity ||
            activity == VellezoInternal.getShared()?.tempActivity
        ) {
            VellezoInternal.checkInstallPackages()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is OfwListActivity ||
            activity == VellezoInternal.getShared()?.tempActivity
        ) {
            // Do nothing.
        }
        numStarted--
        if (numStarted == 0) {  // ACTIVITY IN BACKGROUND!!!
            VellezoLogger.i("cache is dirty - background")
            VellezoInternal.getRepository().cacheIsDirty = true
            VellezoInternal.getRepository().placementCacheIsDirty = true
            // If getShared() returns null, nothing is sent, but the cache flags are still set.
            VellezoInternal.getShared()?.sendImpression()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
