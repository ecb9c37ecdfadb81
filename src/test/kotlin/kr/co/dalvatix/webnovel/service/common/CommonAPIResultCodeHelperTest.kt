/*
 * Drives CommonAPIResultCodeHelper from a live WebViewActivity. A listener records the name of
 * each callback it receives, so the test can check how server result codes, the maintenance jump
 * and the forced-update dialog are routed. The codes are fed in one loop, and the recorded list
 * must match in both content and order. The update path is checked last because it finishes
 * asynchronously through MainActivity.
 */
package kr.co.dalvatix.webnovel.service.common

import android.content.DialogInterface
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommonAPIResultCodeHelperTest {

    /**
     * A getter, so each use fetches the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun serverStatusCodesReachTheirHandlers() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val helper = CommonAPIResultCodeHelper(activity)
        val heard = ArrayList<String>()
        val listener = object : CommonAPIResultCodeListener {
            override fun emptyDataView() { heard += "empty" }
            override fun isLogout() { heard += "logout" }
            override fun showToastMessage(message: String) { heard += message }
            override fun serviceStopBook() { heard += "stopped" }
            override fun blindBook() { heard += "blind" }
            override fun notRegisterDevice() { heard += "device" }
            override fun disconnectedNetwork() { heard += "offline" }
            override fun buyChapterFreeEvent() { heard += "free" }
        }
        // Twelve codes are expected to yield ten entries. The first eight map one to one, with 205
        // and 403 both logging out. Then 400, 410, 401 and 999 together add only the generic
        // failure text and the server message, so two of them reach no listener method.
        for (code in listOf("204", "205", "403", "405", "406", "433", "10001", "514", "400", "410", "401", "999")) helper.callResultCode(code, "서버 메시지", listener)
        assertEquals(listOf("empty", "logout", "logout", "stopped", "blind", "device", "offline", "free",
            app.getString(R.string.text_api_failed), "서버 메시지"), heard)

        // Maintenance opens the inspection page at the server's link.
        helper.moveServiceInspection("점검 중입니다.", TestHost.server.url + "/inspection")
        // nextStartedActivity removes the intent from the shadow queue, so the later peek on the
        // update path sees only what that path starts.
        val inspection = shadowOf(app).nextStartedActivity
        assertTrue(inspection.getBooleanExtra("inspection", false))
        assertEquals(TestHost.server.url + "/inspection", inspection.getStringExtra("url"))

        // A forced update asks, and closing the question finishes the app through MainActivity.
        helper.callResultCode("320", "업데이트가 필요합니다.", listener)
        // The negative button closes the question, but the finish start comes later, so the test
        // polls until some activity start is queued before taking it.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(TestHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
        val finish = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, finish.component!!.className)
        assertEquals("finish", finish.getStringExtra("type"))
    }
}
