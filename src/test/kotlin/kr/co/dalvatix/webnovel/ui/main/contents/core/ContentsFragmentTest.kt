/*
 * Opens MainActivity on the novel tab with a "move" extra that picks the genre pager page. It
 * checks one genre page's list and its complete switch, then the adult page for a signed-out
 * reader and a signed-in one. Each fragment is reached through
 * ContentsViewPagerAdapter.getFragment, and its views are polled with TestHost.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.core

import android.content.Intent
import android.widget.CompoundButton
import androidx.viewpager2.widget.ViewPager2
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "h2000dp")
class ContentsFragmentTest {

    @Before
    fun setUp() = TestHost.install()

    /**
     * "move" is the pager index the tab opens on: 1 is the genre page used below, 0 is the first
     * page.
     */
    private fun novelTab(move: Int) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "novel").putExtra("move", move)).setup().get()

    @Test
    fun genreListShowsItsBooksAndTheCompleteFilterNarrowsIt() {
        val pager = novelTab(1).findViewById<ViewPager2>(R.id.genre_viewpager2)
        // The pager moves to the requested page only after queued work runs, hence the wait.
        assertTrue(TestHost.runUntil { pager.currentItem == 1 })
        val fragment = (pager.adapter as ContentsViewPagerAdapter).getFragment(1)
        val root = fragment.requireView()
        // The page reloads its list again when it resumes; the switch is tapped once that answer is in too.
        assertTrue(TestHost.runUntil { fragment.isResumed && TestHost.shows(root, "달빛 아래의 계약") })
        // Lets the second load started on resume finish before the switch changes, so a late
        // answer cannot refill the list afterwards.
        TestHost.runUntil(500) { false }
        // Other pages hold a switch with the same id, so only the shown one is taken. Setting
        // isChecked fires its listener as a tap would.
        TestHost.all(root, CompoundButton::class.java).first { it.id == R.id.switch_complete && it.isShown }.isChecked = true
        // Only finished romance novels stay; the seed has none, so the serial one leaves the list.
        assertTrue(TestHost.runUntil { !TestHost.shows(root, "달빛 아래의 계약") })
    }

    @Test
    fun adultTabAsksSignedOutReadersToLogInAndOpensForACertifiedAdult() {
        val main = novelTab(0)
        val pager = main.findViewById<ViewPager2>(R.id.genre_viewpager2)
        // Page 5 is the adult page this test checks.
        pager.currentItem = 5
        TestHost.runUntil(1000) { false }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(TestHost.shows(dialog.window!!.decorView, main.getString(R.string.guide_need_for_login)))
        // Closing the login prompt must send the pager back to page 0, checked below.
        dialog.findViewById<android.view.View>(R.id.btn_close).performClick()
        TestHost.runUntil(500) { false }
        assertEquals(0, pager.currentItem)

        // After signIn a fresh MainActivity is built; the first one is not reused.
        TestHost.signIn()
        val adult = novelTab(0).findViewById<ViewPager2>(R.id.genre_viewpager2)
        adult.currentItem = 5
        assertTrue(TestHost.runUntil { TestHost.shows((adult.adapter as ContentsViewPagerAdapter).getFragment(5).requireView(), "비밀의 밤") })
        // The pager must stay on page 5 once the adult page's book shows.
        assertEquals(5, adult.currentItem)
    }
}
