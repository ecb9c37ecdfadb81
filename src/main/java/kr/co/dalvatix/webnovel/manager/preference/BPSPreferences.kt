/*
 * Gives the app one shared handle on a private, unencrypted preferences file, with typed getters
 * and setters. getInstance must be called first. It opens the file named by DEFAULT_PREFERENCES
 * and keeps the store and one editor in companion fields used by every call. Setters commit
 * synchronously and return success, while clear and remove only queue an asynchronous apply.
 */
package kr.co.dalvatix.webnovel.manager.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
class BPSPreferences private constructor() {

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: BPSPreferences? = null

        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        @SuppressLint("StaticFieldLeak")
        private var sharedPreferences: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null

        fun getInstance(context: Context): BPSPreferences {
            // Same double-checked locking as the encrypted store: the volatile read avoids the
            // lock after setup, and the inner check prevents a second build.
            return instance ?: synchronized(this) {
                instance ?: BPSPreferences().also {
                    // Only the first caller's context is stored, and the file is opened from it
                    // once.
                    BPSPreferences.context = context

                    sharedPreferences = context.getSharedPreferences(
                        BPSPreferenceConstants.DEFAULT_PREFERENCES,
                        Context.MODE_PRIVATE
                    )

                    editor = sharedPreferences?.edit()
                    instance = it
                }
            }
        }
    }

    fun bpPreferenceClear() {
        // apply updates the in-memory store at once and writes to disk later, so unlike the
        // setters no success result comes back.
        editor?.clear()?.apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences?.getBoolean(key, defValue) ?: defValue
    }

    fun setBoolean(key: String, value: Boolean): Boolean {
        return editor?.putBoolean(key, value)?.commit() ?: false
    }

    fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences?.getInt(key, defValue) ?: defValue
    }

    fun setInt(key: String, value: Int): Boolean {
        return (editor?.putInt(key, value)?.commit()) ?: false
    }

    fun getLong(key: String, defValue: Long): Long {
        return sharedPreferences?.getLong(key, defValue) ?: defValue
    }

    fun setLong(key: String, value: Long): Boolean {
        return editor?.putLong(key, value)?.commit() ?: false
    }

    fun getFloat(key: String, defValue: Float): Float {
        return sharedPreferences?.getFloat(key, defValue) ?: defValue
    }

    fun setFloat(key: String, value: Float): Boolean {
        return editor?.putFloat(key, value)?.commit() ?: false
    }

    fun getString(key: String, defValue: String): String {
        // The elvis returns defValue if the platform call yields null, which keeps the result
        // non-null.
        return sharedPreferences?.getString(key, defValue) ?: defValue
    }

    fun setString(key: String, value: String): Boolean {
        return editor?.putString(key, value)?.commit() ?: false
    }

    fun remove(key: String) {
        editor?.remove(key)?.apply()
    }
}
