/*
 * Checks the app's link handler against each kind of in-app link. A genre link reaches the Novel
 * tab through MoveLinkEmptyActivity, and a viewer link opens the book's contents home. A page on
 * the server's host opens the web screen, and the search link opens the host's search page under
 * the search title.
 */
package kr.co.dalvatix.webnovel.manager.link

import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.contents.home.ContentsHomeActivity
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.contents.novel.NovelFragment
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebLinkManagerTest {

    /**
     * A getter, so every use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun inAppLinksOpenTheirTabContentsHomeOrWebPage() {
        // A novel genre link goes through MoveLinkEmptyActivity to the Novel tab's romance sub-tab.
        WebLinkManager.loadNewLink(null, app, "dalvatix://novel/romance", "")
        assertTrue(TestHost.nextActivity() is MoveLinkEmptyActivity)
        // The second request in the queue is MainActivity, started from the link activity.
        val main = TestHost.nextActivity() as MainActivity
        assertEquals(1, main.findViewById<TabLayout>(R.id.bottom_tab_layout).selectedTabPosition)
        assertTrue(TestHost.runUntil { main.supportFragmentManager.findFragmentById(R.id.container) is NovelFragment })
        assertEquals(1, main.intent.getIntExtra("move", -1))

        // An old viewer link becomes the book's contents home.
        // The app's callers hand it their activity.
        WebLinkManager.loadNewLink(null, main, "dalvatix://view/12", "")
        // These starts are only read from the recorded queue, not run, so the checks see the
        // intents themselves.
        val home = shadowOf(app).nextStartedActivity
        assertEquals(ContentsHomeActivity::class.java.name, home.component!!.className)
        assertEquals(12, home.getIntExtra("bid", 0))

        // Any other page of the sales web, under either form, opens in the web screen on the configured host.
        WebLinkManager.loadNewLink(null, main, TestHost.server.url + "/promotion/hotdeal", "핫딜")
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The url extra is passed through unchanged, host and path alike.
        assertEquals(TestHost.server.url + "/promotion/hotdeal", web.getStringExtra("url"))

        // The search link opens the host's search page under the search title.
        WebLinkManager.loadNewLink(null, main, "nbp://search", "")
        val search = shadowOf(app).nextStartedActivity
        // The search page URL is built from the configured host, which TestHost.install points at
        // the server.
        assertEquals(TestHost.server.url + "/search", search.getStringExtra("url"))
        assertEquals(main.getString(R.string.text_search), search.getStringExtra("title"))
    }
}
