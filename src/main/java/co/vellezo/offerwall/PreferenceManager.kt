/*
 * Reads and writes long values in a shared preferences store that init opens. Before init, reads
 * return the given default and writes are dropped, because the store is still null.
 * SERVER_TIME_GAP is the only key.
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.SharedPreferences
import co.vellezo.offerwall.extension.pref
import co.vellezo.offerwall.extension.put

/**
 * The offerwall's own settings, in "co.vellezo.offerwall.prefs". VellezoInternal.initialize hands
 * it the context.
 */
object PreferenceManager {
    enum class Field { SERVER_TIME_GAP }

    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.pref
    }

    fun getLong(field: Field, default: Long): Long = prefs?.getLong(field.name, default) ?: default

    fun setLong(field: Field, value: Long) {
        prefs?.put(field.name, value)
    }
}
