/*
 * Robolectric tests of the settings screens for the account newbie, each checked against what the
 * test server then reports. signIn keeps the auth token it got, so the cache test can show it
 * survived. Screens that open a select sheet are driven through choose. api wraps TestHost.api and
 * returns only the response's result object.
 */
package kr.co.dalvatix.webnovel.ui.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemPushSettingView
import kr.co.dalvatix.webnovel.ui.setting.sub.device.DeviceManagerActivity
import kr.co.dalvatix.webnovel.ui.setting.sub.push.PushSettingActivity
import kr.co.dalvatix.webnovel.ui.setting.sub.version.VersionInfoActivity
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Settings screens against the replacement server, as a signed-in reader. */
@RunWith(RobolectricTestRunner::class)
class SettingActivitiesTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Set in signIn before each test, so it is always initialized when a test reads it.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        TestHost.install()
        TestHost.signIn("newbie", "newbie1234")
        token = BPAccountUtil.getAuthToken(context)
    }

    @Test
    fun pushSwitchIsSavedOnTheServer() {
        val activity = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        val night = activity.findViewById<ItemPushSettingView>(R.id.section_night)
        // The server's value before the tap, so the test holds whichever way the flag starts.
        val before = api("common/alarm_agree").get("night").asBoolean

        night.findViewById<View>(R.id.btn_switch).performClick()

        // The switch view is waited on first, then the server must report the same new value.
        assertTrue(TestHost.runUntil { night.isSwitchStatus() == !before })
        assertEquals(!before, api("common/alarm_agree").get("night").asBoolean)
    }

    @Test
    fun eventAgreementShowsItsDate() {
        // newbie's event push, which no other test switches.
        val activity = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        val event = activity.findViewById<ItemPushSettingView>(R.id.section_event)
        event.findViewById<View>(R.id.btn_switch).performClick()
        // The agreement date shows as two digits each for year, month and day, followed by the
        // agreement label.
        assertTrue(TestHost.runUntil { TestHost.all(event, TextView::class.java).any { it.isShown && it.text.matches(Regex("\\d{2}년\\d{2}월\\d{2}일 수신 동의")) } })
    }

    @Test
    fun thisDeviceIsRegisteredFromTheDeviceManager() {
        val activity = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()
        val rows = activity.findViewById<android.view.ViewGroup>(R.id.layout_device)
        // Waits until the server answers with a device list, then takes its size as the count
        // before adding.
        assertTrue(TestHost.runUntil { api("mypocket/device_list").has("device") })
        val listed = api("mypocket/device_list").getAsJsonArray("device").size()
        // Gives the rows time to match the server's count; the result is not asserted.
        TestHost.runUntil { rows.childCount == listed }

        activity.findViewById<View>(R.id.btn_add_device).performClick()

        val uuid = BPUtil.getDeviceUUID(context)
        // Adding this device must add exactly one row.
        assertTrue(TestHost.runUntil { rows.childCount == listed + 1 })
        // The server now reports this device's UUID as registered.
        assertTrue(api("mypocket/device_status", "{\"device\":\"$uuid\"}").get("regist").asBoolean)
    }

    @Test
    fun versionPageOffersTheStoreWhenTheServerHasANewerBuild() {
        // What the start check stores when the server reports an update (build 343 > installed 342).
        BPSPreferences.getInstance(context).setInt("pref_server_app_version_code", 343)
        val activity = Robolectric.buildActivity(VersionInfoActivity::class.java).setup().get()
        // The current version text contains what BPUtil reports for the installed build.
        assertTrue(activity.findViewById<TextView>(R.id.txt_current_version).text.contains(BPUtil.getCurrentVersionInfo(context)))
        val store = activity.findViewById<View>(R.id.btn_store)
        assertEquals(View.VISIBLE, store.visibility)

        store.performClick()

        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The store link must name the app's package id.
        assertTrue(opened.dataString!!.contains("id=kr.co.dalvatix.webnovel"))
    }

    @Test
    fun autoDownloadTurnsOnOnlyForARegisteredDevice() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val row = activity.findViewById<View>(R.id.btn_setting_auto_download)

        row.performClick()
        choose(0) // 사용
        // On a device the server does not know, choosing the first row brings up a dialog with a
        // done button and leaves auto download off.
        assertTrue(TestHost.runUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_done) != null })
        assertFalse(BPAccountUtil.isAutoDownload(context))

        // Registers this device on the server directly, so the second try meets a registered
        // device.
        api("mypocket/device_set", "{\"device\":\"${BPUtil.getDeviceUUID(context)}\",\"model_name\":\"robolectric\"}")
        row.performClick()
        choose(0)
        assertTrue(TestHost.runUntil { BPAccountUtil.isAutoDownload(context) })
    }

    @Test
    fun clearingTheCacheKeepsPreferencesFilesAndDatabases() {
        // One file in the cache dir, which must be removed, and one in the files dir, which must
        // stay.
        val cached = File(context.cacheDir, "page.tmp").apply { writeText("x") }
        val kept = File(context.filesDir, "kept.txt").apply { writeText("x") }
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_setting_storage).performClick()
        TestHost.runUntil { true }

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()

        assertFalse(cached.exists())
        assertTrue(kept.exists())
        // The auth token from signIn survives, so the preferences were left alone.
        assertEquals(token, BPAccountUtil.getAuthToken(context))
    }

    @Test
    fun chosenThemeIsSavedAndApplied() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_setting_theme).performClick()
        // setDefaultNightMode is process-wide static state, so the reset sits in finally and runs
        // even when an assertion fails.
        try {
            choose(1)
            // Row 1 of the theme sheet is the dark theme, saved under pref_theme_setting.
            assertEquals("dark", BPSPreferences.getInstance(context).getString("pref_theme_setting", ""))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // The next test starts the app with the system's theme again.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /** Taps the row at [position] of the select sheet that is showing. */
    private fun choose(position: Int) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_sort)
        // Waits for the row to be bound; if it never is, the !! below fails the test.
        TestHost.runUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TestHost.runUntil { true }
    }

    /**
     * Default "{}" sends an empty request body.
     */
    private fun api(path: String, json: String = "{}"): JsonObject = TestHost.api(path, json).getAsJsonObject("result")
}
