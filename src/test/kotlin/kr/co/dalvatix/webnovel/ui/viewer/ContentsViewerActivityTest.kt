package kr.co.dalvatix.webnovel.ui.viewer

import kr.co.dalvatix.webnovel.TestHost
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContentsViewerActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun oldViewerAsksForItsFixedChapterAndShowsTheServersAnswer() {
        // The older viewer always opens toon chapter 84341, which this server does not have.
        Robolectric.buildActivity(ContentsViewerActivity::class.java).setup()
        assertTrue(TestHost.runUntil { ShadowToast.getLatestToast()?.view?.let { TestHost.all(it, android.widget.TextView::class.java).any { t -> t.text == "회차 정보가 없습니다." } } == true })
    }
}
