/*
 * Checks that an auth token written through BPAccountUtil reads back unchanged, while the
 * encrypted preference file's raw contents show neither the plain key name nor the token text.
 */
package kr.co.dalvatix.webnovel.manager.preference

import android.content.Context
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BPEncryptedPreferencesTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun authTokenIsStoredEncryptedAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        BPAccountUtil.setAuthToken(context, "token-1234")
        assertEquals("token-1234", BPAccountUtil.getAuthToken(context))

        // Reads the same SharedPreferences file directly, so any plaintext key or value would show
        // up here; toString covers values that are not strings.
        val raw = context.getSharedPreferences(BPSPreferenceConstants.ENCRYPTED_PREFERENCES, Context.MODE_PRIVATE).all
        assertFalse(raw.keys.contains("pref_auth_token") || raw.values.any { "token-1234" in it.toString() })
    }
}
