/*
 * Opens ContentsViewerActivity with no extras. The test passes once the test server's content for
 * its fixed chapter, including the text 주인 없는 편지, appears under the window's decor view.
 */
package kr.co.dalvatix.webnovel.ui.viewer

import kr.co.dalvatix.webnovel.TestHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentsViewerActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun oldViewerShowsItsFixedChapter() {
        // The older viewer always opens toon chapter 84341 of book 7015128.
        val viewer = Robolectric.buildActivity(ContentsViewerActivity::class.java).setup().get()
        assertTrue(TestHost.runUntil { TestHost.shows(viewer.window.decorView, "주인 없는 편지") })
    }
}
