/*
 * Keeps the host app's install, update and first launch times in shared preferences as strings of
 * epoch seconds. init writes them and getString reads them back. getString returns null before
 * init has run, or for a field that was never stored.
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.SharedPreferences
import co.vellezo.offerwall.extension.pref
import co.vellezo.offerwall.extension.put

/**
 * Install, update and first launch times of the host app, sent with every offerwall request.
 */
class CorePreferenceManager {
    companion object {
        enum class Field { FIRST_INSTALL_TIME, LAST_UPDATE_TIME, FIRST_LAUNCH_TIME }

        private var prefs: SharedPreferences? = null

        /**
         * Stores the package's install and update times and, on the very first start, the launch
         * time (epoch seconds).
         */
        fun init(context: Context) {
            // The store is kept in the companion so getString can reach it after init, and the
            // local copy saves null checks below.
            val prefs = context.applicationContext.pref.also { prefs = it }
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // Millisecond times are cut to whole seconds: 1700000000123 ms becomes
                // "1700000000". A failed package lookup skips both writes but still reaches the
                // launch time.
                prefs.put(Field.FIRST_INSTALL_TIME.name, (info.firstInstallTime / 1000).toString())
                prefs.put(Field.LAST_UPDATE_TIME.name, (info.lastUpdateTime / 1000).toString())
            } catch (ignored: Exception) {
            }
            // Written only when absent, so later inits keep the earliest launch time.
            if (!prefs.contains(Field.FIRST_LAUNCH_TIME.name)) {
                prefs.put(Field.FIRST_LAUNCH_TIME.name, (System.currentTimeMillis() / 1000).toString())
            }
        }

        fun getString(field: Field): String? = prefs?.getString(field.name, null)
    }
}
