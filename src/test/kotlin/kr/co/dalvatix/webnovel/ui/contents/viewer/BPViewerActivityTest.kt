/*
 * Robolectric tests of BPViewerActivity for novel, epub and webtoon chapters, with a member signed
 * in before each test. open() builds a plain host activity, lets ViewLinkManager.moveViewer start
 * the viewer from it, and builds the viewer from the intent that was started, recording each
 * controller in opened. tearDown pauses, stops and destroys every recorded viewer. The settings
 * tests destroy their first viewer themselves before opening a second, so a setting must outlive
 * the activity that chose it.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.contents.viewer.eventbus.ViewerModeEvent
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BPViewerActivityTest {

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn()
    }

    /** Opens the viewer the way the episode list does (ViewLinkManager.moveViewer). */
    private fun open(type: String, bid: Int, cid: Int): BPViewerActivity {
        // A bare Activity serves only as the context whose started intent moveViewer leaves to be
        // read back.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ViewLinkManager.moveViewer(host, type, bid, cid, 0, null)
        // Robolectric does not launch the started activity itself, so the viewer is built by hand
        // from this intent.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(BPViewerActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /**
     * A new list for each test instance, so it holds only the viewers of the test that is running.
     */
    private val opened = ArrayList<ActivityController<BPViewerActivity>>()

    /** Viewers stop as on leaving them, so none stays subscribed to the EventBus for the next test. */
    @After
    fun tearDown() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Collects every TextView under v depth-first, hidden ones included.
     */
    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    /**
     * startsWith, because the checked words only open a paragraph that continues.
     */
    private fun shows(viewer: Activity, text: String) =
        TestHost.runUntil { texts(viewer.window.decorView).any { it.id == R.id.text_contents && it.text.startsWith(text) } }

    @Test
    fun viewerShowsANovelChapter() {
        val viewer = open("novel", 1001, 10011)
        assertTrue(shows(viewer, "달이 유난히 밝은 밤이었다."))
    }

    @Test
    fun viewerShowsAWebtoonChaptersImages() {
        // A "comic" zone book pages through its images, each loaded from the server (180 x 240; the lock placeholder is smaller).
        val comic = open("toon", 7000002, 70021)
        assertTrue(TestHost.runUntil {
            TestHost.all(comic.window.decorView, ImageView::class.java).count { (it.drawable as? BitmapDrawable)?.bitmap?.width == 180 } == 2
        })
        // A "toon" zone book scrolls, its images on one page of the chapter's web view.
        val toon = open("toon", 7000001, 70011)
        assertTrue(TestHost.runUntil {
            // Splitting on the image tag prefix gives 4 pieces when the web view's page holds 3
            // such images.
            TestHost.all(toon.window.decorView, WebView::class.java).any { shadowOf(it).lastLoadDataWithBaseURL?.data?.split("<img src='https://")?.size == 4 }
        })
    }

    // A short screen, so each of the comic's images is taller than the list.
    @Config(qualifiers = "w360dp-h300dp")
    @Test
    fun comicSwitchedToScrollOpensAtThePageItWasOn() {
        val comic = open("toon", 7000002, 70021)
        val pager = comic.findViewById<ViewPager2>(R.id.viewer_view_pager)
        // Waits for more than one page, so that page 1 exists before the pager is moved to it.
        assertTrue(TestHost.runUntil { (pager.adapter?.itemCount ?: 0) > 1 })
        // false moves the pager straight to page 1, without a smooth scroll.
        pager.setCurrentItem(1, false)
        comic.findViewById<View>(R.id.iv_setting).performClick()
        comic.findViewById<View>(R.id.btn_toon_mode_scroll).performClick()
        val list = comic.findViewById<RecyclerView>(R.id.fragment_recycler_view)
        // After the switch, the scrolling list must open with the image at position 1 first
        // visible, the page the pager showed.
        assertTrue(TestHost.runUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 1 })
    }

    @Test
    fun viewerShowsAnEpubVolumesSections() {
        val viewer = open("epub", 2001, 20011)
        assertTrue(shows(viewer, "바람이 불기 시작했다."))
    }

    @Test
    fun nextChapterIsBoughtWhenPaid() {
        val viewer = open("novel", 1001, 10012)
        assertTrue(shows(viewer, "계약 첫날"))
        // btn_view_right moves on to the next chapter, 10013.
        viewer.findViewById<View>(R.id.btn_view_right).performClick()
        // 10013 is paid: the pay sheet asks first.
        assertTrue(TestHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        // The bought chapter's text shows in the same viewer.
        assertTrue(shows(viewer, "저택에는 열리지 않는 방이"))
    }

    @Test
    fun autoModeBuysTheNextChapterWithoutAsking() {
        val viewer = open("novel", 1003, 10031)
        assertTrue(shows(viewer, "비가 내리던 밤"))
        viewer.findViewById<View>(R.id.btn_view_auto).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        // Auto mode must be on, after the dialog's confirmation, before the end-of-chapter event
        // is posted.
        assertTrue(BPViewerDefine.isViewerAuto(viewer))
        // The end of the chapter, as FragmentViewer signals it.
        EventBus.getDefault().post(ViewerModeEvent(6))
        // The next chapter shows without any pay dialog being confirmed.
        assertTrue(shows(viewer, "일 년 뒤, 그들은 다시 마주쳤다."))
    }

    @Test
    fun fontSizeIsKeptForTheNextViewer() {
        val first = open("novel", 1001, 10011)
        assertTrue(shows(first, "달이"))
        // Text size, in pixels, of the first text_contents view before the font is enlarged.
        val before = texts(first.window.decorView).first { it.id == R.id.text_contents }.textSize
        first.findViewById<View>(R.id.iv_setting).performClick()
        first.findViewById<View>(R.id.btn_font_size_plus).performClick()
        // Removed from opened so tearDown does not destroy it a second time; it is destroyed
        // before the second viewer opens.
        opened.removeAt(0).pause().stop().destroy()

        val second = open("novel", 1001, 10011)
        assertTrue(shows(second, "달이"))
        assertTrue(texts(second.window.decorView).first { it.id == R.id.text_contents }.textSize > before)
    }

    @Test
    fun toonThemeChosenIsShownSelectedInTheNextViewer() {
        val first = open("toon", 7000001, 70011)
        first.findViewById<View>(R.id.iv_setting).performClick()
        first.findViewById<View>(R.id.btn_toon_theme_03).performClick()
        opened.removeAt(0).pause().stop().destroy()

        val second = open("toon", 7000001, 70011)
        // The second viewer must show the theme chosen in the first as selected, and the default
        // one as not selected.
        assertTrue(second.findViewById<View>(R.id.btn_toon_theme_03).isSelected)
        assertTrue(!second.findViewById<View>(R.id.btn_toon_theme_01).isSelected)
    }

    @Test
    fun lineSpacingKeepsTheChapterText() {
        val viewer = open("novel", 1001, 10011)
        assertTrue(shows(viewer, "달이"))
        // Re-finds the paragraph on each call, as the change in spacing may lay the text out
        // again.
        val first = { texts(viewer.window.decorView).first { it.id == R.id.text_contents && it.text.startsWith("달이") } }
        val before = first().height
        viewer.findViewById<View>(R.id.iv_setting).performClick()
        viewer.findViewById<View>(R.id.btn_line_size_plus).performClick()
        // A condition that never holds, so the call only lets pending work run for 500 before the
        // height is read; its result is ignored.
        TestHost.runUntil(500) { false }
        // Wider spacing never makes a paragraph shorter (a negative padding from the measuring views did).
        assertTrue(first().height >= before)
    }

    @Test
    fun commentButtonOpensTheChapterCommentsPage() {
        val viewer = open("novel", 1001, 10011)
        assertTrue(shows(viewer, "달이"))
        viewer.findViewById<View>(R.id.btn_view_comment).performClick()
        // The comments page is started for a result, so it is read from that queue rather than
        // from nextStartedActivity.
        val page = shadowOf(viewer).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        // The page URL is built from the content type and the chapter id.
        assertEquals("/view/novel/10011/comment", page.getStringExtra("url"))
    }
}
