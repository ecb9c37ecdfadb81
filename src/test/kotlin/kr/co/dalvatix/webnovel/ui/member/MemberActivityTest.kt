/*
 * Robolectric tests of MemberActivity, whose "type" extra picks the screen: 0 loads the login page
 * in a WebView, 2 lists saved accounts for auto login. Each test checks two sides: the tokens and
 * member number kept on the device, and the push registration the test server keeps in its fcm map
 * under this device's UUID.
 */
package kr.co.dalvatix.webnovel.ui.member

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import com.alnerex.happytalkconsultant.ui.main.chat.bridge.WebScriptBridge
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberActivityTest {

    /**
     * A getter, because Robolectric creates a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.install()

    private fun member(type: Int) =
        Robolectric.buildActivity(MemberActivity::class.java, Intent(app, MemberActivity::class.java).putExtra("type", type)).setup().get()

    @Test
    fun loginPageMessageSignsInReadsTheAccountAndRegistersThePushToken() {
        val activity = member(0)
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The login page is loaded from the test server's base URL.
        assertEquals(TestHost.server.url + "/login", shadowOf(webView).lastLoadedUrl)

        // The login page hands what the server issued to the DALVATIX bridge.
        (shadowOf(webView).getJavascriptInterface("DALVATIX") as WebScriptBridge).set(TestHost.loginMessage())

        val device = BPUtil.getDeviceUUID(app)
        // Waits until the server has registered this device for member 1, the account the login
        // message signs in.
        assertTrue(TestHost.runUntil { TestHost.server.fcm[device]?.get("mb_no")?.asInt == 1 })
        assertTrue(BPAccountUtil.getAuthToken(app).isNotEmpty())
        // auth/info was read and stored.
        assertEquals(1, BPEncryptedPreferences.getInstance(app).getEncryptInt("pref_mb_no", 0))
    }

    @Test
    fun autoLoginWithTheSavedAccountSignsInAgain() {
        TestHost.signIn()
        val activity = member(2)
        // The first child of the account container is the saved account's row, and its text is the
        // account id.
        val row = activity.findViewById<ViewGroup>(R.id.layout_parent_account).getChildAt(0)
        assertEquals("reader", row.findViewById<AppCompatTextView>(R.id.txt_account).text.toString())

        row.performClick()
        // Auto login ends by finishing the screen, whether the server accepts it or refuses it.
        assertTrue(TestHost.runUntil { activity.isFinishing })
        // The server registered this device for the account, and the secret token is kept.
        assertEquals(1, TestHost.server.fcm[BPUtil.getDeviceUUID(app)]?.get("mb_no")?.asInt)
        assertTrue(BPAccountUtil.getSecretAuthToken(app).isNotEmpty())
    }

    @Test
    fun autoLoginAfterLogoutLeavesSignedOutRequestsSignedOut() {
        TestHost.signIn("newbie", "newbie1234")
        // Logout clears the auth token; the auto-login row then posts the empty one.
        BPAccountUtil.setUserInfoInitial(app)
        val activity = member(2)
        activity.findViewById<ViewGroup>(R.id.layout_parent_account).getChildAt(0).performClick()
        assertTrue(TestHost.runUntil { activity.isFinishing })
        // A request with the empty token is nobody's.
        assertEquals("403", TestHost.api("auth/info", "{}").get("code").asString)
    }

    @Test
    fun autoLoginWithAnUnknownSecretIsRefusedAndForgetsIt() {
        TestHost.signIn()
        // A secret token the server never issued.
        BPAccountUtil.setSecretAuthToken(app, "not-issued")
        val activity = member(2)
        activity.findViewById<ViewGroup>(R.id.layout_parent_account).getChildAt(0).performClick()
        assertTrue(TestHost.runUntil { activity.isFinishing })
        // The refused secret is cleared rather than kept for the next auto login.
        assertEquals("", BPAccountUtil.getSecretAuthToken(app))
        // No push registration was made for this device.
        assertEquals(null, TestHost.server.fcm[BPUtil.getDeviceUUID(app)])
    }
}
