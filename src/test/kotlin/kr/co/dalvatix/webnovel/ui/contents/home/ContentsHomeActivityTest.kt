/*
 * Robolectric tests that open ContentsHomeActivity for seeded book ids and act as a reader would:
 * tapping views found by their text, selecting tabs and confirming dialogs. Each test then checks
 * both the screen and what the test server reports through TestHost.api. The helpers walk the view
 * tree for shown or all text, find the first shown matching view and click its nearest clickable
 * ancestor. They poll with TestHost.runUntil because page loads and server calls finish
 * asynchronously. Tests sign in when they need an account and read server state before acting, so
 * assertions compare against a before value rather than a fixed one.
 */
package kr.co.dalvatix.webnovel.ui.contents.home

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.data.result.item.BookItemData
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionHotDeal
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionMidnight
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionSurprise
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.view.ViewPromotionUserCoupon
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.comment.FragmentContentsComment
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences
import kr.co.dalvatix.webnovel.manager.db.BookDatabase
import kr.co.dalvatix.webnovel.manager.db.ChapterDatabase
import kr.co.dalvatix.webnovel.ui.contents.viewer.BPViewerActivity
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.contents.sub.writer.WriterIntroActivity
import kr.co.dalvatix.webnovel.ui.member.MemberActivity
import kr.co.dalvatix.webnovel.ui.setting.sub.push.PushSettingActivity
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ContentsHomeActivityTest {

    /**
     * A getter, so each test sees the application of its own Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.install()

    // The next app start (another test) opens its own databases, as a new process would.
    @After
    fun tearDown() { BookDatabase.destroyInstance(); ChapterDatabase.destroyInstance() }

    /**
     * Collects the text of TextViews that are actually shown, depth first. A hidden group prunes
     * its whole subtree, so text under an invisible parent never counts, which matches what a user
     * could see.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The same walk without the visibility check, for RecyclerView holders that are created and
     * bound but never attached, where isShown is false.
     */
    private fun allTexts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the first shown view with this text, as a finger would: on its nearest clickable ancestor. */
    private fun tap(root: View, text: String) {
        // Depth-first search for the first shown TextView whose whole text equals the target.
        // Hidden subtrees are skipped, so a matching label in a closed menu is not tapped.
        fun find(v: View): View? = if (!v.isShown) null else if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The failure message lists the visible texts, showing what the screen offered instead.
        var v: View = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // Climbs parents until one has a click listener, since a row container rather than its
        // label may carry it. If no view on the way up has one, the climb runs out of View parents
        // and the cast fails.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Asks the replacement server what it now holds for this user (the state the app changed). */
    private fun server(path: String, body: String): JsonObject = TestHost.api(path, body).getAsJsonObject("result")

    /**
     * Starts the page with is_epub false and waits until the book info view is shown and the
     * comments tab label is visible, which is taken as the page having loaded. Every test that
     * views a book goes through here.
     */
    private fun open(bid: Int): ContentsHomeActivity {
        val intent = Intent(app, ContentsHomeActivity::class.java).putExtra("bid", bid).putExtra("is_epub", false)
        val home = Robolectric.buildActivity(ContentsHomeActivity::class.java, intent).setup().get()
        assertTrue(TestHost.runUntil { home.findViewById<View>(R.id.book_info_view).isShown && texts(home.window.decorView).contains("댓글") })
        return home
    }

    /** Selects the book page's tab with this title, as a tap on it does. */
    private fun tab(home: ContentsHomeActivity, title: String) {
        // Tabs are matched on the visible text inside each tab's view, not on position; first
        // throws if no tab has that title.
        val tabs = home.findViewById<View>(R.id.book_tab_view).findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { texts(it.view).contains(title) }.select()
    }

    /**
     * Pops the oldest queued start from the application's shadow, so each call consumes one intent
     * and two calls in a row see two different starts.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun adultBookAsksForLoginThenOpensForACertifiedAdult() {
        // checkLogin is called directly with a Gson-built adult book. While signed out, it must
        // show the login dialog rather than open the page.
        val caller = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adultBook = Gson().fromJson("""{"ct_type":"novel","bid":1003,"adult":true,"adult_level":"19"}""", BookItemData::class.java)
        ViewLinkManager.checkLogin(caller, adultBook)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains(caller.getString(R.string.guide_need_for_login)))
        dialog.findViewById<View>(R.id.btn_done).performClick()
        // The start is read from the caller's own shadow, since the caller activity launched
        // MemberActivity.
        assertEquals(MemberActivity::class.java.name, shadowOf(caller).nextStartedActivity.component!!.className)

        // After sign-in, the same call must pass the adult check and start ContentsHomeActivity
        // with bid 1003.
        TestHost.signIn()
        ViewLinkManager.checkLogin(caller, adultBook)
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(ContentsHomeActivity::class.java.name, started.component!!.className)
        assertEquals(1003, started.getIntExtra("bid", 0))
    }

    @Test
    fun bookPageShowsInfoTabsAndButtons() {
        TestHost.signIn()
        val home = open(1002)
        val shown = texts(home.window.decorView)
        // Passing shown as the message prints every visible text when any expected label is
        // missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("검은 탑의 마법사", "흑요석", "첫 화 보기", "회차", "소개", "소식", "댓글")))
        // The page shows one of two start controls; which one is not fixed here, so either passes.
        assertTrue(home.findViewById<View>(R.id.btn_first).isShown || home.findViewById<View>(R.id.layout_continue).isShown)
    }

    @Test
    fun firstChapterTabPreviewsTheFirstChapter() {
        val home = open(1002)
        // The preview tab comes first and reads book/first_view.
        val list = home.findViewById<RecyclerView>(R.id.fragment_recycler_view)
        assertTrue(TestHost.runUntil { (list.adapter?.itemCount ?: 0) > 0 })
        val adapter = list.adapter!!
        // Preview rows may lie off screen, so each position is bound into a freshly created holder
        // and read with allTexts instead of inspecting attached children.
        val shown = (0 until adapter.itemCount).flatMap { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView.let { allTexts(it) } }
        assertTrue(shown.toString(), shown.any { "검은 탑의 문은 백 년 만에 열렸다." in it })
    }

    @Test
    fun startButtonOpensTheViewerAtTheChapterToRead() {
        TestHost.signIn()
        val home = open(7000002)
        // Takes whichever start control is visible; first throws if neither is shown.
        val button = listOf(R.id.btn_first, R.id.layout_continue).map { home.findViewById<View>(it) }.first { it.isShown }
        button.performClick()
        // The viewer starts after async work. The queue is polled with peek, which leaves the
        // intent for started() to take.
        assertTrue(TestHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
        val viewer = started()
        assertEquals(BPViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(7000002, viewer.getIntExtra(ViewLinkManager.BID, 0))
    }

    @Test
    fun bookmarkAndBellFollowTheServer() {
        TestHost.signIn()
        val home = open(1001)
        // The server's current flag is read first, so the test only demands a flip, whatever state
        // bid 1001 already had.
        val before = server("book/view", """{"bid":1001}""").get("is_bookmark").asBoolean
        home.findViewById<View>(R.id.btn_bookmark).performClick()
        assertTrue(TestHost.runUntil { server("book/view", """{"bid":1001}""").get("is_bookmark").asBoolean != before })

        // A bookmark result sets the bell to the same state.
        val bookmarked = server("book/view", """{"bid":1001}""").get("is_bookmark").asBoolean
        assertTrue(TestHost.runUntil { server("book/view", """{"bid":1001}""").get("is_bell").asBoolean == bookmarked })
    }

    @Test
    fun bellAsksForTheFavouritesAlarmThenFollowsTheServer() {
        TestHost.signIn()
        val home = open(1002)
        val bell = home.findViewById<View>(R.id.btn_alarm)
        // If the bell is already on, one click turns it off. The test waits until both the
        // selected state and the server clear, so the next click starts from off.
        if (server("book/view", """{"bid":1002}""").get("is_bell").asBoolean) {
            bell.performClick()
            assertTrue(TestHost.runUntil { !bell.isSelected && !server("book/view", """{"bid":1002}""").get("is_bell").asBoolean })
        }
        // With the favourites alarm preference not yet set, a click on the off bell asks first,
        // and confirming opens PushSettingActivity instead of changing the bell.
        bell.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        assertEquals(PushSettingActivity::class.java.name, started().component!!.className)
        // Writing the preference directly skips the settings screen. With it true, the next click
        // goes straight to the server, which must then report the bell on.
        BPSPreferences.getInstance(app).setBoolean("pref_setting_alarm_favorite", true)
        bell.performClick()
        assertTrue(TestHost.runUntil { server("book/view", """{"bid":1002}""").get("is_bell").asBoolean })
    }

    @Test
    fun moreMenuSharesTheBookAndOpensItsUsagePage() {
        val home = open(7000001)
        home.findViewById<View>(R.id.btn_more).performClick()
        // The condition never holds, so the call only lets pending work run until the 500 limit,
        // giving the menu dialog time to appear.
        TestHost.runUntil(500) { false }
        // The entry is found by the text of item 0 of the toon menu array rather than by its place
        // in the dialog; book 7000001 is a toon, hence that array.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.resources.getStringArray(R.array.contents_home_more_toon_menu)[0])
        val share = started()
        // Sharing goes through a chooser wrapping an ACTION_SEND whose text ends with the book's
        // toon path.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/toon/7000001"))

        home.findViewById<View>(R.id.btn_more).performClick()
        TestHost.runUntil(500) { false }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.resources.getStringArray(R.array.contents_home_more_toon_menu)[1])
        val usage = started()
        assertEquals(WebViewActivity::class.java.name, usage.component!!.className)
        // The usage entry opens WebViewActivity with a relative path, not a full address.
        assertEquals("/content_detail/toon/7000001", usage.getStringExtra("url"))
    }

    @Test
    fun newsAndIntroTabsShowTheBooksOwn() {
        val home = open(1001)
        tab(home, "소식")
        // The news tab must show a known notice. The intro tab passes when any non-empty shown
        // text is part of the server's introduce field, which tolerates the page splitting the
        // text across views.
        assertTrue(TestHost.runUntil { texts(home.window.decorView).contains("연재 일정 안내") })
        tab(home, "소개")
        assertTrue(TestHost.runUntil { texts(home.window.decorView).any { it.isNotEmpty() && it in server("book/book_intro", """{"bid":1001}""").get("introduce").asString } })
    }

    @Test
    fun commentsListAndLike() {
        TestHost.signIn()
        val home = open(1001)
        tab(home, "댓글")
        assertTrue(TestHost.runUntil { texts(home.window.decorView).contains("첫 화부터 몰입감 최고!") })
        // A function rather than a value: each call asks the server afresh for comment 1's
        // like_status, so it can be polled after the tap.
        val liked = { server("comment/comment_list", """{"bid":1001}""").getAsJsonArray("data").map { it.asJsonObject }.first { it.get("comment_id").asInt == 1 }.get("like_status").asBoolean }
        val before = liked()
        // The list is looked up inside FragmentContentsComment's own view, so recycler_view
        // resolves to that fragment's list.
        val list = home.supportFragmentManager.fragments.filterIsInstance<FragmentContentsComment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Only attached children are searched, so the row must already be laid out on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "첫 화부터 몰입감 최고!" in allTexts(it) }
        // The tap lands on parent_view inside btn_like rather than on btn_like itself.
        row.findViewById<View>(R.id.btn_like).findViewById<View>(R.id.parent_view).performClick()
        assertTrue(TestHost.runUntil { liked() != before })
    }

    @Test
    fun blockedCommenterShowsTheBlockedCommentText() {
        // newbie, who reads no other test's comments, blocks comment 1's writer.
        TestHost.signIn("newbie", "newbie1234")
        val home = open(1001)
        tab(home, "댓글")
        assertTrue(TestHost.runUntil { texts(home.window.decorView).contains("첫 화부터 몰입감 최고!") })
        val list = home.supportFragmentManager.fragments.filterIsInstance<FragmentContentsComment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "첫 화부터 몰입감 최고!" in allTexts(it) }.findViewById<View>(R.id.btn_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        // Success means the list shows the blocked-comment string and no longer shows the original
        // text.
        assertTrue(TestHost.runUntil { texts(list).contains(home.getString(R.string.txt_comment_my_reject)) && !texts(list).contains("첫 화부터 몰입감 최고!") })
    }

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen, so both of the book's comments are laid out
    fun ownCommentIsDeletedAfterAsking() {
        // reader's own comment, which no other test uses.
        TestHost.signIn()
        val home = open(1001)
        tab(home, "댓글")
        assertTrue(TestHost.runUntil { texts(home.window.decorView).contains("다음 화가 기다려져요.") })
        val list = home.supportFragmentManager.fragments.filterIsInstance<FragmentContentsComment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The row view is kept, so after deletion that same view is checked for its deleted marker
        // instead of being searched for again.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "다음 화가 기다려져요." in allTexts(it) }
        row.findViewById<View>(R.id.btn_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        assertTrue(TestHost.runUntil { row.findViewById<View>(R.id.txt_comment_delete_item).isShown })
        // Comment 2 is the one just deleted; the server's list for the book must no longer contain
        // it.
        assertTrue(server("comment/comment_list", """{"bid":1001}""").getAsJsonArray("data").none { it.asJsonObject.get("comment_id").asInt == 2 })
    }

    @Test
    fun writerIntroPageOpensWithItsList() {
        // Opened without extras. The list must already hold items once setup returns, so there is
        // no polling.
        val writer = Robolectric.buildActivity(WriterIntroActivity::class.java).setup().get()
        assertTrue(texts(writer.window.decorView).contains(writer.getString(R.string.title_writer_intro)))
        assertTrue(writer.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount > 0)
    }

    @Test
    fun moreMenuDownloadsEveryOwnedChapter() {
        TestHost.signIn()
        // External storage is marked mounted before the download starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The account owns a chapter of the book and this device is one it registered (the store's and device manager's parts).
        val owned = server("book/chapter_list", """{"bid":1002}""").getAsJsonArray("data").map { it.asJsonObject }
        // Buys the first payable chapter only when nothing is owned yet, so the account always has
        // at least one owned chapter without a second purchase.
        if (owned.none { it.get("is_paid").asBoolean }) server("buy/buy_book", """{"cid":${owned.first { it.get("is_payable").asBoolean }.get("cid")},"buy_type":"buy"}""")
        TestHost.registerDevice()
        // The expected set is whatever mypocket/chapter lists as owned for book 1002, not a fixed
        // list.
        val cids = server("mypocket/chapter", """{"bid":1002}""").getAsJsonArray("cids").map { it.asInt }

        val home = open(1002)
        home.findViewById<View>(R.id.btn_more).performClick()
        TestHost.runUntil(500) { false }
        // Item 2 of the general more menu is tapped, and a dialog showing the download caption
        // must then appear.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, app.resources.getStringArray(R.array.contents_home_more_menu)[2])
        assertTrue(TestHost.runUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.caption_btn_download)) })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        // Saved rows are keyed by the member number the app stored encrypted. The query runs on a
        // fresh single-thread executor and blocks on get, keeping database work off the main
        // thread.
        val mbNo = BPEncryptedPreferences.getInstance(app).getEncryptInt("pref_mb_no", 0)
        val saved = { Executors.newSingleThreadExecutor().submit<List<Int>> { ChapterDatabase.getInstance(app)!!.chapterDataDao()!!.getChapterListData(mbNo, "novel", 1002).map { it.cid } }.get() }
        // containsAll tolerates extra saved chapters; it only needs every owned cid to be present.
        assertTrue(TestHost.runUntil { saved().containsAll(cids) })
    }

    @Test
    fun midnightGiftIsClaimedFromThePromotion() {
        TestHost.signIn()
        val book = { server("book/view", """{"bid":1001}""") }
        // The voucher count is read before the page opens, so the check below is relative to it.
        val before = book().getAsJsonObject("voucher_info").get("rent_cnt").asInt
        val home = open(1001)
        val promotions = home.findViewById<ViewGroup>(R.id.layout_promotion)
        // Promotion views are added after the book loads, so the test waits for a
        // ViewPromotionMidnight child before picking it.
        assertTrue(TestHost.runUntil { (0 until promotions.childCount).any { promotions.getChildAt(it) is ViewPromotionMidnight } })
        val midnight = (0 until promotions.childCount).map { promotions.getChildAt(it) }.first { it is ViewPromotionMidnight }
        midnight.findViewById<View>(R.id.btn_promotion).performClick()
        // The first gift of the book brings its first-meet vouchers too.
        assertTrue(TestHost.runUntil { book().getAsJsonObject("voucher_info").get("rent_cnt").asInt == before + 2 })
        assertTrue(book().getAsJsonObject("promotion").getAsJsonObject("midnight").get("get_yn").asBoolean)
        // The page reloads and shows until when the gift may be used instead of the button.
        assertTrue(TestHost.runUntil { (0 until promotions.childCount).map { promotions.getChildAt(it) }.any { it is ViewPromotionMidnight && it.findViewById<View>(R.id.txt_limit_time).isShown } })
    }

    /**
     * The generic form of the midnight lookup: it waits until some child of layout_promotion is an
     * instance of type, then returns the first such child cast to it.
     */
    private fun <T : View> promotion(home: ContentsHomeActivity, type: Class<T>): T {
        val promotions = home.findViewById<ViewGroup>(R.id.layout_promotion)
        assertTrue(TestHost.runUntil { (0 until promotions.childCount).any { type.isInstance(promotions.getChildAt(it)) } })
        return type.cast((0 until promotions.childCount).map { promotions.getChildAt(it) }.first { type.isInstance(it) })
    }

    @Test
    fun surpriseGiftIsReceivedFromThePromotion() {
        // newbie's gift for this book, which no other test receives.
        TestHost.signIn("newbie", "newbie1234")
        val vouchers = { server("book/view", """{"bid":1001}""").getAsJsonObject("voucher_info").get("rent_cnt").asInt }
        val before = vouchers()
        val gift = promotion(open(1001), ViewPromotionSurprise::class.java)
        gift.findViewById<View>(R.id.btn_surprise).performClick()
        assertTrue(TestHost.runUntil { gift.findViewById<View>(R.id.txt_gift_complete).isShown })
        // No poll here: by the time the completion text shows, the server must already count one
        // voucher more than before.
        assertEquals(before + 1, vouchers())
    }

    @Test
    fun hotDealBuysTheBooksRemainingPaidChaptersAtItsDiscount() {
        TestHost.signIn()
        // A book whose paid chapters no other test buys.
        val home = open(7000002)
        promotion(home, ViewPromotionHotDeal::class.java).findViewById<View>(R.id.btn_promotion).performClick()
        // The purchase confirmation appears after async work, so the test waits for a showing
        // dialog before pressing btn_done.
        assertTrue(TestHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        val chapters = { server("book/chapter_list", """{"bid":7000002}""").getAsJsonArray("data").map { it.asJsonObject } }
        // Success means every payable chapter is marked paid; chapters that are not payable are
        // left out by the filter.
        assertTrue(TestHost.runUntil { chapters().filter { it.get("is_payable").asBoolean }.all { it.get("is_paid").asBoolean } })
    }

    @Test
    fun couponPromotionOpensTheChargePage() {
        TestHost.signIn()
        // The coupon promotion must open WebViewActivity at the relative charge path.
        promotion(open(1001), ViewPromotionUserCoupon::class.java).findViewById<View>(R.id.btn_promotion).performClick()
        val page = started()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("/order_android/android", page.getStringExtra("url"))
    }
}
