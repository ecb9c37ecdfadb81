/*
 * Fills the storage tab's lists through the test server or the local book database as a signed-in
 * reader. It then opens MainActivity on the storage tab, or StorageSubActivity for search and
 * edit, and polls the screen's own list for titles. Reading goes through a real BPViewerActivity
 * that is destroyed once its chapter loads. The tests also cover the no-network view and its link
 * to the download list.
 */
package kr.co.dalvatix.webnovel.ui.main.storage

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerActivity
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.storage.sub.StorageSubActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kr.co.dalvatix.webnovel.manager.db.BookDataEntity
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import java.util.concurrent.Executors

// A phone-sized screen: the storage lists stack their controls above the list.
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class StorageFragmentTest {

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn()
    }

    /**
     * Depth-first collection of TextView texts; leaves that are not TextViews add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Reads a chapter in the viewer, which the server records as the reader's latest. */
    private fun read(bid: Int, cid: Int) {
        // The same route the episode list uses, so the server records the read as it would in the
        // app.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ViewLinkManager.moveViewer(host, "novel", bid, cid, 0, null)
        val controller = Robolectric.buildActivity(BPViewerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // The read counts once the view model's fragment list is set. Only then is the viewer
        // closed.
        assertTrue(TestHost.runUntil { controller.get().bpViewerViewModel.fragmentViewerList.value != null })
        controller.pause().stop().destroy()
    }

    /** The screen's own list (the empty-data suggestions hold another recycler_view). */
    private fun list(activity: Activity) = activity.findViewById<ViewGroup>(R.id.swipe_refresh_layout)?.let { (0 until it.childCount).map(it::getChildAt).filterIsInstance<RecyclerView>().first() }

    /**
     * A missing list counts as not showing, and polling continues until the title appears or
     * runUntil gives up.
     */
    private fun listShows(activity: Activity, title: String) = TestHost.runUntil { list(activity)?.let { texts(it).contains(title) } == true }

    /** Calls the server as the signed-in reader (what the book's home page buttons do). */
    private fun server(path: String, body: String) {
        TestHost.api(path, body)
    }

    /** The storage tab opened on one of its lists, as the link nbp://storage/<list> opens it. */
    private fun storage(move: Int) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "storage").putExtra("move", move)).setup().get()

    @Test
    fun favoriteListShowsABookmarkedBook() {
        // Book 2001 is bookmarked on the server before the tab loads the favorite list.
        server("my/bookmark_set", """{"bid":2001}""")
        assertTrue(listShows(storage(1), "바람의 노래"))
    }

    @Test
    fun purchaseListShowsABoughtBook() {
        // Buying chapter 70013 puts book 7000001 into the purchase list.
        server("buy/buy_book", """{"bid":7000001,"cid":70013,"buy_type":"buy","ct_type":"toon"}""")
        assertTrue(listShows(storage(2), "봄날의 카페"))
    }

    @Test
    fun downloadListShowsTheBooksSavedOnTheDevice() {
        // A book row as the episode download saves it (FragmentEpisodeListTest covers the download).
        val mbNo = BPEncryptedPreferences.getInstance(RuntimeEnvironment.getApplication()).getEncryptInt("pref_mb_no", 0)
        // The save runs on another thread, and get() waits for it, so the row exists before the
        // download tab opens.
        Executors.newSingleThreadExecutor().submit { BookDatabase.getInstance(RuntimeEnvironment.getApplication())!!.bookDataDao().saveBookData(
            BookDataEntity(mbNo, "novel", 1003, "비밀의 밤", "작가", "", "로맨스", 0, 0, 0, 1, 100, "2026-01-01 00:00:00", 0)) }.get()
        assertTrue(listShows(storage(3), "비밀의 밤"))
    }

    @Test
    fun recentListShowsTheBookJustReadAndContinuesIt() {
        // Reading chapter 10021 makes book 1002 the latest entry in the recent list.
        read(1002, 10021)
        val main = storage(0)
        assertTrue(listShows(main, "검은 탑의 마법사"))
        val list = list(main)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("검은 탑의 마법사") }.findViewById<View>(R.id.btn_continue).performClick()
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(BPViewerActivity::class.java.name, viewer.component!!.className)
        // Continuing must reopen the viewer at the chapter last read, 10021.
        assertEquals(10021, viewer.getIntExtra(ViewLinkManager.CID, 0))
    }

    @Test
    fun withNoNetworkTheListOffersTheDownloadedBooks() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        val main = storage(0)
        assertTrue(TestHost.runUntil { TestHost.all(main.window.decorView, DisconnectedNetworkView::class.java).any { it.isShown } })
        TestHost.all(main.window.decorView, DisconnectedNetworkView::class.java).first { it.isShown }.findViewById<View>(R.id.btn_download_contents).performClick()
        val move = shadowOf(main).nextStartedActivity
        assertEquals(MoveLinkEmptyActivity::class.java.name, move.component!!.className)
        assertEquals("storage", move.getStringExtra("type"))
        // The offline button must link to the storage tab's download list, index 3.
        assertEquals(3, move.getIntExtra("move", 0))
    }

    @Test
    fun searchFiltersTheRecentListByTitle() {
        read(1001, 10011)
        // Two books are read so the search has one title to keep and one to drop.
        read(1002, 10021)
        val search = Robolectric.buildActivity(StorageSubActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StorageSubActivity::class.java).putExtra("type", "search").putExtra("search_type", "recent")).setup().get()
        // The EditText sits inside edit_search, so it is looked up under that view.
        val edit = TestHost.all(search.findViewById(R.id.edit_search), EditText::class.java).first()
        edit.setText("검은 탑")
        // The search runs on the IME search action, not on every text change.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Both halves are needed: the matching title stays and the other title leaves the list.
        assertTrue(TestHost.runUntil { list(search)?.let { texts(it).contains("검은 탑의 마법사") && !texts(it).contains("달빛 아래의 계약") } == true })
    }

    @Test
    fun editDeletesAnEntryFromTheRecentList() {
        read(1002, 10021)
        // Two entries are read so the delete can be checked to remove only one.
        read(1003, 10031)
        val edit = Robolectric.buildActivity(StorageSubActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StorageSubActivity::class.java).putExtra("type", "edit").putExtra("edit_type", "recent")).setup().get()
        assertTrue(listShows(edit, "비밀의 밤"))
        val list = list(edit)!!
        TestHost.deleteInEdit(edit, list, "비밀의 밤")
        // The other entry must remain after the delete, so clearing the whole list fails.
        assertTrue(TestHost.runUntil { texts(list).contains("검은 탑의 마법사") && !texts(list).contains("비밀의 밤") })
    }
}
