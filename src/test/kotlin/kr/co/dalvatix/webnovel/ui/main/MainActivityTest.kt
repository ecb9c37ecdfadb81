/*
 * Opens MainActivity, taps the toolbar search icon and follows the started WebViewActivity. It
 * checks that the first WebView there loads the test server's search page.
 */
package kr.co.dalvatix.webnovel.ui.main

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun toolbarSearchOpensTheWebSearchPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ic_search).performClick()
        val page = TestHost.nextActivity() as WebViewActivity
        val web = TestHost.all(page.window.decorView, WebView::class.java).first()
        // The WebView loads only after queued work runs, so the test waits until a url has been
        // recorded.
        assertTrue(TestHost.runUntil { shadowOf(web).lastLoadedUrl != null })
        // substringBefore('?') drops any query, so only server url plus "/search" is compared. A
        // url without '?' is compared whole.
        assertEquals(TestHost.server.url + "/search", shadowOf(web).lastLoadedUrl.substringBefore('?'))
    }
}
