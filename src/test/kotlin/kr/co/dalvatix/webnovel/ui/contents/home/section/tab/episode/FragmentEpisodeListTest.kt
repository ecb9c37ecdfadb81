/*
 * Robolectric tests drive the book page's episode tab against the server set up by TestHost. Each
 * test opens ContentsHomeActivity for book 1002 through row(), which waits for the tab labelled
 * 회차, selects it and scrolls the episode RecyclerView until a row with the wanted title is bound.
 * The paid-chapter tests first read the chapter list and coupon count straight from the server
 * through server(), then check the app's screens and the server's later coupon count against those
 * values. tearDown drops the database and save-manager singletons after each test.
 */
package kr.co.dalvatix.webnovel.ui.contents.home.section.tab.episode

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.manager.task.SaveBookDataManager
import kr.co.dalvatix.webnovel.ui.contents.home.ContentsHomeActivity
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerActivity
import kr.co.dalvatix.webnovel.ui.contents.sub.choice.ChoiceBuyChapterActivity
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FragmentEpisodeListTest {

    /**
     * A getter rather than a stored value, so every access returns the application of the test
     * that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.install()

    // The next app start (another test) opens its own databases, as a new process would.
    @After
    fun tearDown() { BookDatabase.destroyInstance(); ChapterDatabase.destroyInstance(); SaveBookDataManager.destroyInstance() }

    /**
     * Depth-first, in child order, collects the text of every shown TextView under v; a view that
     * is not shown ends the walk there, so its whole subtree adds nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Sends body to path through TestHost.api and returns the JSON reply, so a test can read
     * server state without going through the app's screens.
     */
    private fun server(path: String, body: String): JsonObject = TestHost.api(path, body)

    /** Opens the book page on its episode tab and returns the row showing this chapter title. */
    private fun row(bid: Int, title: String): EpisodeListItemViewHolder {
        val intent = Intent(app, ContentsHomeActivity::class.java).putExtra("bid", bid).putExtra("is_epub", false)
        val home = Robolectric.buildActivity(ContentsHomeActivity::class.java, intent).setup().get()
        // The page fills in after loading, so the wait ensures the tab bar holds its 회차 label
        // before any tab is read.
        assertTrue(TestHost.runUntil { texts(home.window.decorView).contains("회차") })
        // The episode tab is found by its label, not by a fixed index; first() throws if no tab
        // view contains the label.
        val tabs = home.findViewById<View>(R.id.book_tab_view).findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { findText(it.view, "회차") != null }.select()
        // lateinit because the holder is only set inside the polling lambda; return is reached
        // only after the assertion passed, so found is set by then.
        lateinit var found: EpisodeListItemViewHolder
        assertTrue(TestHost.runUntil {
            // The fragment and its list are looked up again on every poll rather than once.
            val list = home.supportFragmentManager.fragments.filterIsInstance<FragmentEpisodeList>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)
            val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<EpisodeListItemViewHolder>()
            // Only bound rows are children of the list, so a title further down is reached by
            // scrolling half the list's height on each poll that found rows.
            if (rows.isNotEmpty()) list.scrollBy(0, list.height / 2)
            // True once a bound row holds a TextView whose text equals the title exactly; that
            // holder is stored in found.
            rows.firstOrNull { findText(it.itemView, title) != null }?.also { found = it } != null
        })
        return found
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null when none matches.
     */
    private fun findText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    /**
     * Waits for any started activity, then takes it off the queue and asserts that it targets
     * BPViewerActivity; component!! throws for an implicit intent.
     */
    private fun viewerStarted(): Intent {
        assertTrue(TestHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity.also { assertEquals(BPViewerActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun tappingAFreeChapterOpensTheViewer() {
        // The 탑의 문 row of book 1002 must open the viewer on chapter 10021 directly, with no pay
        // dialog shown first.
        row(1002, "탑의 문").itemView.performClick()
        assertEquals(10021, viewerStarted().getIntExtra(ViewLinkManager.CID, 0))
    }

    @Test
    fun paidChapterIsBoughtWithCouponsInThePayModal() {
        TestHost.signIn()
        val chapters = server("book/chapter_list", """{"bid":1002}""").getAsJsonObject("result").getAsJsonArray("data").map { it.asJsonObject }
        // The first chapter that can be bought and has not been bought yet; first() throws if the
        // server lists none.
        val paid = chapters.first { it.get("is_payable").asBoolean && !it.get("is_paid").asBoolean }
        // Coupon count before the purchase, read from the server.
        val coupons = server("auth/info", "{}").getAsJsonObject("result").get("coupon_cnt").asInt
        row(1002, paid.get("title").asString).itemView.performClick()
        // A paid row opens a dialog instead of the viewer; its btn_done confirms the purchase.
        assertTrue(TestHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        assertEquals(paid.get("cid").asInt, viewerStarted().getIntExtra(ViewLinkManager.CID, 0))
        // The server must have taken exactly the chapter's price, e.g. 10 coupons and a price_buy
        // of 3 must leave 7.
        assertEquals(coupons - paid.get("price_buy").asInt, server("auth/info", "{}").getAsJsonObject("result").get("coupon_cnt").asInt)
    }

    @Test
    fun tooFewCouponsOfferTheChargePage() {
        // Signs in with the newbie account instead of the default one used by the other tests.
        TestHost.signIn("newbie", "newbie1234")
        val chapters = server("book/chapter_list", """{"bid":1002}""").getAsJsonObject("result").getAsJsonArray("data").map { it.asJsonObject }
        val paid = chapters.first { it.get("is_payable").asBoolean && !it.get("is_paid").asBoolean }
        // Precondition: this account holds fewer coupons than the price, so confirming must fail
        // instead of buying.
        assertTrue(server("auth/info", "{}").getAsJsonObject("result").get("coupon_cnt").asInt < paid.get("price_buy").asInt)
        row(1002, paid.get("title").asString).itemView.performClick()
        assertTrue(TestHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val pay = ShadowDialog.getLatestDialog()
        pay.findViewById<View>(R.id.btn_done).performClick()
        // buy/buy_book answers "not enough coupons": a second sheet offers the charge page.
        assertTrue(TestHost.runUntil { ShadowDialog.getLatestDialog().let { it != pay && it.isShowing } })
        // The second dialog's btn_done opens the charge page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        // Read without waiting, so the click must start the activity at once.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("/order_android/android", page.getStringExtra("url"))
    }

    @Test
    fun downloadIconSavesTheChapterOnTheDevice() {
        // The chapter file is written under getExternalFilesDir, so storage is reported as mounted
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // reader, whose device slots only the download tests use; the settings tests fill newbie's.
        TestHost.signIn()
        TestHost.registerDevice()
        // Taps the row's download icon, not the row itself, so no viewer is expected.
        row(1002, "탑의 문").btnDownload.performClick()
        // Rows and files are keyed by the signed-in member number the app holds.
        val mbNo = BPEncryptedPreferences.getInstance(app).getEncryptInt("pref_mb_no", 0)
        // The DAO queries run on a new single-thread executor and get() blocks for the result,
        // keeping them off the main thread. The sum is the count of saved rows for chapter 10021
        // plus isBookInfo for the book, so 2 means one chapter row and a book entry that gives 1.
        val saved = { Executors.newSingleThreadExecutor().submit<Int> {
            ChapterDatabase.getInstance(app)!!.chapterDataDao()!!.getChapterListData(mbNo, "novel", 1002).count { it.cid == 10021 } +
                BookDatabase.getInstance(app)!!.bookDataDao().isBookInfo(mbNo, "novel", 1002) }.get() }
        assertTrue(TestHost.runUntil { saved() == 2 })
        // The chapter's content file is stored under memberNo/novel/bookId/cid_json.data in the
        // app's external files directory.
        assertTrue(File(app.getExternalFilesDir(null), "$mbNo/novel/1002/10021_json.data").exists())
    }

    @Test
    fun choiceBuyButtonOpensTheChoiceBuyScreen() {
        // The row's parent is the episode RecyclerView, from which the search for the button
        // starts.
        val list = row(1002, "탑의 문").itemView.parent as View
        var v = list
        // Climbs parent by parent until a view's subtree holds btn_choice_buy; if no ancestor has
        // it, the cast at the root throws.
        while (v.findViewById<View>(R.id.btn_choice_buy) == null) v = v.parent as View
        v.findViewById<View>(R.id.btn_choice_buy).performClick()
        // The screen is a stand-alone list with no data source; it opens and shows its (empty) list.
        val choice = TestHost.nextActivity() as ChoiceBuyChapterActivity
        // Ticked rows keep their ticks, and only they, as the list scrolls away and back.
        val rows = choice.findViewById<RecyclerView>(R.id.recycler_view)
        // The tick view of each row currently attached to the list.
        fun ticks() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.iv_check) }
        // Ticks every row on screen and keeps how many were ticked.
        val ticked = ticks().onEach { it.performClick() }.size
        // Three jumps, so the ticked rows' holders leave the cache and are bound again further down.
        for (position in listOf(10, 20, 29, 0)) {
            rows.scrollToPosition(position)
            // Waits until the row at the target position is bound before the ticks are counted.
            assertTrue(TestHost.runUntil { rows.findViewHolderForAdapterPosition(position) != null })
            assertEquals(if (position == 0) ticked else 0, ticks().count { it.isSelected })
        }
    }
}
