/*
 * Robolectric tests of the pocket sync that the download tab starts on a fresh install. Each test
 * installs the app and signs in. The helper then registers the device, opens MainActivity on the
 * storage download page and waits for it to start SyncMyPocketActivity. It runs that screen until
 * it finishes and resumes the tab. The tests compare the local book database with the server's
 * pocket list, or check the rows the tab shows; since the database is a singleton, tearDown closes
 * and drops it after every test.
 */
package kr.co.dalvatix.webnovel.ui.main.sub

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SyncMyPocketActivityTest {

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn("newbie", "newbie1234")
    }

    // The app keeps book.db open in a singleton; the next test's app has its own files.
    @After
    fun tearDown() {
        // getInstance may return null, hence the safe call; the database is closed before
        // destroyInstance drops the singleton.
        BookDatabase.getInstance(RuntimeEnvironment.getApplication())?.close()
        BookDatabase.destroyInstance()
    }

    /** Opens Storage ▸ 다운로드 on this install as a reader does, runs the sync screen it starts, and comes back to the tab. */
    private fun syncFromTheDownloadTab(): ActivityController<MainActivity> {
        TestHost.registerDevice()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "storage").putExtra("move", 3)).setup()
        // peekNextStartedActivity looks without taking, so the loop can poll until MainActivity
        // has started the sync screen; nextStartedActivity below then takes that intent, which is
        // why a later null means nothing else was started.
        assertTrue(TestHost.runUntil { shadowOf(main.get()).peekNextStartedActivity()?.component?.className == SyncMyPocketActivity::class.java.name })
        val activity = Robolectric.buildActivity(SyncMyPocketActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        assertTrue(TestHost.runUntil { activity.isFinishing })
        assertEquals(activity.getString(R.string.text_sync_complete), activity.txtSyncGuide.text)
        // Pausing and resuming sends the tab back through onResume, as a return from the sync
        // screen would.
        return main.pause().resume()
    }

    // A tall screen, so the download list lays out a row for each book the reader owns.
    @Config(qualifiers = "w360dp-h2000dp")
    @Test
    fun downloadTabOnAFreshInstallSyncsTheOwnedBooksOnce() {
        // Signs in again with the default account, so the purchase, the pocket list and the sync
        // below all belong to it.
        TestHost.signIn()
        // A chapter no other test buys (other tests may own more; the server lists them all).
        TestHost.api("buy/buy_book", """{"bid":7000001,"cid":70014,"buy_type":"buy","ct_type":"toon"}""")
        // The book ids the server lists for this account, read before any sync runs.
        val owned = TestHost.api("mypocket/book", "{}").getAsJsonObject("result").getAsJsonArray("data").map { it.asJsonObject.get("bid").asInt }
        val main = syncFromTheDownloadTab()
        // The member number that keys this account's rows in the local database, or 0 if none is
        // stored.
        val mbNo = BPEncryptedPreferences.getInstance(main.get()).getEncryptInt("pref_mb_no", 0)
        // The query runs on a separate thread and get() blocks for its result, so the database is
        // not read on the test's main thread.
        val books = Executors.newSingleThreadExecutor().submit<List<Int>> {
            BookDatabase.getInstance(main.get())!!.bookDataDao().getSelectBookListAll(mbNo, "down_date").map { it.bid } }.get()
        // Sorting drops the down_date order; a book stored twice would make the lists differ in
        // length, so equality means each owned book is stored once.
        assertEquals(owned.sorted(), books.sorted())
        // The list holds the synced book, and no second sync starts.
        assertTrue(TestHost.runUntil { TestHost.shows(main.get().findViewById(R.id.swipe_refresh_layout), "봄날의 카페") })
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    // A tall screen, so the download list lays out a row for each book the reader owns.
    @Config(qualifiers = "w360dp-h2000dp")
    @Test
    fun bookDownloadedBeforeTheFirstSyncKeepsOneRowAndItsChapter() {
        TestHost.signIn()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        TestHost.api("buy/buy_book", """{"bid":1002,"cid":10024,"buy_type":"buy","ct_type":"novel"}""")
        // The chapter is downloaded before the first sync, so the sync meets a book that is
        // already stored.
        TestHost.download(1002, "10024")
        val list = syncFromTheDownloadTab().get().findViewById<View>(R.id.swipe_refresh_layout)
        // The tab reloads its list after the sync; a second row would come with that reload.
        TestHost.runUntil(3000) { false }
        // Only shown views count, so a recycled or hidden title view adds nothing to the total.
        val titles = TestHost.all(list, TextView::class.java).filter { it.isShown && it.text == "검은 탑의 마법사" }
        assertEquals(1, titles.size)
        var row: View = titles[0]
        // Climbs from the title to the RecyclerView's direct child, the whole row that takes the
        // click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val chapters = TestHost.nextActivity()!!
        assertTrue(TestHost.runUntil { TestHost.shows(chapters.window.decorView, "꼭대기") })
    }

    @Test
    fun syncWithAnEmptyPocketAsksTheServerAndCloses() {
        // Built with no intent extras and no device registration; the screen must still finish on
        // its own.
        val activity = Robolectric.buildActivity(SyncMyPocketActivity::class.java).setup().get()
        assertTrue(TestHost.runUntil { activity.isFinishing })
    }
}
