/*
 * Starts SplashActivity with a signed-in member and follows the push token from the Firebase
 * client to two places: the app's preferences under pref_push_token, and the test server, which
 * files it under this device's UUID with gcm_token and mb_no fields. The start must then carry on
 * to the next fragment.
 */
package kr.co.dalvatix.webnovel.ui.splash

import com.google.firebase.messaging.FirebaseMessaging
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.util.BPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashActivityPushTokenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun signedInStartGetsAPushTokenRegistersItAndGoesOn() {
        TestHost.signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val device = BPUtil.getDeviceUUID(app)
        assertTrue(TestHost.runUntil { TestHost.server.fcm[device] != null })
        // FirebaseMessaging here hands out one token kept in preferences, so asking again gives
        // the same value the activity registered.
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, BPSPreferences.getInstance(app).getString("pref_push_token", ""))
        assertEquals(token, TestHost.server.fcm[device]!!.get("gcm_token").asString)
        assertEquals(1, TestHost.server.fcm[device]!!.get("mb_no").asInt)
        // The start goes on past the splash to the permission step.
        assertTrue(TestHost.runUntil { splash.supportFragmentManager.findFragmentById(R.id.fragment_parent_view) != null })
    }
}
