/*
 * Drives the launcher flow end to end on Robolectric. The splash shows a first fragment, its
 * confirm button leads to the tutorial, four Next clicks end the tutorial, and MainActivity then
 * fills its home list from the test server. A second case raises the version the server
 * advertises. The splash then offers the store in a dialog, opens the Play Store page on the
 * positive button and still carries on.
 */
package kr.co.dalvatix.webnovel.ui.splash

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.splash.fragment.tutorial.FragmentTutorial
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
class SplashActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun launcherGoesThroughPermissionAndTutorialToTheHomeFeed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(TestHost.runUntil { splash.supportFragmentManager.findFragmentById(R.id.fragment_parent_view) != null })

        splash.findViewById<View>(R.id.btn_confirm).performClick()
        // Takes the activity that the confirm click starts, so that the nextActivity call after
        // the tutorial gets MainActivity.
        TestHost.nextActivity()
        assertTrue(TestHost.runUntil { splash.supportFragmentManager.findFragmentById(R.id.fragment_parent_view) is FragmentTutorial })
        repeat(4) {
            splash.findViewById<View>(R.id.btn_next).performClick()
            // runUntil with a condition that is never true serves as a fixed wait of 500, letting
            // each page change settle before the next click.
            TestHost.runUntil(500) { false }
        }

        val main = TestHost.nextActivity() as MainActivity
        val home = main.findViewById<RecyclerView>(R.id.recycler_view_home)
        // The feed fills from the server's main/home sections.
        assertTrue(TestHost.runUntil { (home.adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun aNewerReleaseOffersTheStoreAndTheStartGoesOn() {
        val released = TestHost.server.data.getAsJsonObject("app")
        // TestHost.server.data is shared, so the finally block puts the raised version back to 342
        // even when an assertion fails.
        released.addProperty("last_version_code", 343)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertTrue(TestHost.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
            // The dialog's text must be the message field of the same app object the version was
            // raised on.
            assertEquals(released.get("message").asString, (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(TestHost.runUntil { shadowOf(splash).peekNextStartedActivity() != null })
            val store = shadowOf(splash).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id=kr.co.dalvatix.webnovel"))
            // Closing the dialog carries the start on.
            assertTrue(TestHost.runUntil { splash.supportFragmentManager.findFragmentById(R.id.fragment_parent_view) != null })
        } finally {
            released.addProperty("last_version_code", 342)
        }
    }
}
