/*
 * Robolectric test that the recommend setting turns on once newbie picks interests. Tapping the
 * section starts InterestActivity for a result. The test chooses the novel card, taps unchosen
 * covers in two genre tabs and confirms. It then hands the OK result back to the setting screen
 * and waits for the server's new state to show.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.recommend

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.interest.InterestActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecommendSettingActivityTest {

    @Before
    fun setUp() {
        TestHost.install()
        TestHost.signIn("newbie", "newbie1234")
    }

    /** Taps the first keyword covers of the genre choice list that are not chosen yet. */
    private fun pick(interest: Activity, count: Int) {
        val list = interest.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the genre list to have items before reading its rows.
        assertTrue(TestHost.runUntil { (list.adapter?.itemCount ?: 0) > 0 })
        (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.flatMap { row -> (0 until row.childCount).map(row::getChildAt) }
            .filter { it.visibility == View.VISIBLE && !it.isSelected }.take(count).forEach { it.performClick() }
    }

    @Test
    fun choosingInterestsTurnsTheRecommendSettingOn() {
        val setting = Robolectric.buildActivity(RecommendSettingActivity::class.java).setup().get()
        val on = setting.getString(R.string.text_recommend_setting_on)
        // A fixed wait so the setting screen loads its current state before the tap.
        TestHost.runUntil(1000) { false }
        setting.findViewById<View>(R.id.section_recommend).performClick()

        // Peeked rather than taken, and kept so the OK result can be delivered against it below.
        val request = shadowOf(setting).peekNextStartedActivityForResult().intent
        val interest = TestHost.nextActivity() as InterestActivity
        interest.findViewById<View>(R.id.card_novel).performClick()
        TestHost.runUntil(500) { false }
        // Two covers in the first tab, then one in the second.
        pick(interest, 2)
        interest.findViewById<TabLayout>(R.id.tab_layout).let { it.selectTab(it.getTabAt(1)) }
        pick(interest, 1)
        interest.findViewById<View>(R.id.btn_interest_confirm).performClick()
        // Confirms in the dialog that the confirm button opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        assertTrue(TestHost.runUntil { interest.isFinishing })

        // Back on the setting screen (as the launcher's OK result does), the server now reports it on.
        shadowOf(setting).receiveResult(request, Activity.RESULT_OK, null)
        val section = setting.findViewById<View>(R.id.section_recommend)
        assertTrue(TestHost.runUntil { TestHost.all(section, TextView::class.java).any { it.text == on } })
    }
}
