/*
 * Opens MainActivity on the novel tab at pager page 6, waits for the ranking list to show both a
 * finished and a serial novel, then turns on the complete switch. Only the finished one may stay.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.ranking

import android.content.Intent
import android.widget.CompoundButton
import androidx.viewpager2.widget.ViewPager2
import kr.co.dalvatix.webnovel.ui.main.contents.core.ContentsViewPagerAdapter
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "h2000dp")
class RankingFragmentTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun rankingListsNovelsAndTheCompleteSwitchKeepsFinishedOnes() {
        val pager = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("type", "novel").putExtra("move", 6)).setup().get().findViewById<ViewPager2>(R.id.genre_viewpager2)
        assertTrue(TestHost.runUntil { pager.currentItem == 6 })
        val root = (pager.adapter as ContentsViewPagerAdapter).getFragment(6).requireView()
        // Both titles must be present first. Without this, a list that never loaded would pass the
        // check after the switch.
        assertTrue(TestHost.runUntil { TestHost.shows(root, "검은 탑의 마법사") && TestHost.shows(root, "달빛 아래의 계약") })
        // Only the shown switch_complete is taken, since other pages in the pager carry the same
        // id.
        TestHost.all(root, CompoundButton::class.java).first { it.id == R.id.switch_complete && it.isShown }.isChecked = true
        // The finished title is checked to remain, so a list that simply empties fails.
        assertTrue(TestHost.runUntil { !TestHost.shows(root, "달빛 아래의 계약") && TestHost.shows(root, "검은 탑의 마법사") })
    }
}
