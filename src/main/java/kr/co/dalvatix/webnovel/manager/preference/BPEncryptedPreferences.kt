/*
 * Keeps one process-wide encrypted key-value store behind a lazily built singleton with typed get
 * and set calls. getInstance must run first: it builds an AES-256-GCM master key, opens the
 * encrypted preferences file with that key, and caches the store and a single editor in companion
 * fields. Each setter commits synchronously through that shared editor and returns the result.
 * Each getter reads the store and falls back to the caller's default.
 */
package kr.co.dalvatix.webnovel.manager.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

@SuppressLint("ApplySharedPref")
class BPEncryptedPreferences private constructor() {

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: BPEncryptedPreferences? = null

        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        @SuppressLint("StaticFieldLeak")
        private var encryptedSharedPreferences: EncryptedSharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null

        private lateinit var masterKey: MasterKey


        fun getInstance(context: Context): BPEncryptedPreferences {
            // Double-checked locking: the volatile read skips the lock once the instance is built,
            // and the second null check inside the lock stops two threads that both saw null from
            // building two stores.
            return instance ?: synchronized(this) {
                instance ?: BPEncryptedPreferences().also {
                    // Only the first successful caller's context is kept, and later calls ignore
                    // their context argument.
                    this.context = context

                    masterKey = MasterKey.Builder(this.context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()

                    // AES256-SIV encrypts key names deterministically, so the same plain key
                    // always maps to the same stored entry. Values use AES256-GCM.
                    encryptedSharedPreferences = EncryptedSharedPreferences.create(
                        this.context,
                        BPSPreferenceConstants.ENCRYPTED_PREFERENCES,
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM) as EncryptedSharedPreferences

                    // This one editor is reused by every setter in the class, so all puts and
                    // commits go through the same object.
                    editor = encryptedSharedPreferences?.edit()

                    // This is set only after the key and store are built. If either throws, it
                    // stays unset and the next call tries again.
                    instance = it
                }
            }
        }
    }

    /**
     * commit writes to disk before returning and reports whether it succeeded. A missing editor
     * also yields false.
     */
    fun setEncryptString(key: String, value: String): Boolean {
        return editor?.putString(key, value)?.commit() ?: false
    }

    fun getEncryptString(key: String, defValue: String): String {
        // The key's stored string is returned, or defValue when the key is absent.
        return encryptedSharedPreferences?.let { it.getString(key, defValue) as String } ?: defValue
    }

    fun setEncryptInt(key: String, value: Int): Boolean {
        return editor?.putInt(key, value)?.commit() ?: false
    }

    fun getEncryptInt(key: String, defValue: Int): Int {
        return encryptedSharedPreferences?.getInt(key, defValue) ?: defValue
    }

    fun setEncryptBoolean(key: String, value: Boolean): Boolean {
        return editor?.putBoolean(key, value)?.commit() ?: false
    }

    fun getEncryptBoolean(key: String, defValue: Boolean): Boolean {
        return encryptedSharedPreferences?.getBoolean(key, defValue) ?: defValue
    }
}
