/*
 * Each level has its own switch, and only errors are on by default. i and e format their message
 * only when their level is on.
 */
package co.vellezo.offerwall.utils

import android.util.Log

/**
 * The SDK's log, under the tag "Vellezo"; Vellezo.setDebugEnabled switches its levels.
 */
object VellezoLogger {
    private const val TAG = "Vellezo"
    private var useInfoLog = false
    private var useTraceLog = false
    private var useWarnLog = false
    private var useErrorLog = true

    fun setUseInfoLog(use: Boolean) { useInfoLog = use }
    fun setUseTraceLog(use: Boolean) { useTraceLog = use }
    fun setUseWarnLog(use: Boolean) { useWarnLog = use }
    fun setUseErrorLog(use: Boolean) { useErrorLog = use }

    fun i(format: String, vararg args: Any?) {
        if (useInfoLog) Log.i(TAG, format(format, args))
    }

    fun e(format: String?, vararg args: Any?) {
        // A null format is logged as "null".
        if (useErrorLog) Log.e(TAG, format(format ?: "null", args))
    }

    /**
     * A format that does not match its arguments, such as "%d" with a string, is logged as it
     * stands instead of throwing.
     */
    private fun format(format: String, args: Array<out Any?>): String =
        try { String.format(format, *args) } catch (e: Exception) { format }
}
