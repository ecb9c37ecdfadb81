/*
 * Opens UsageActivity and checks its first page's list. It then switches to the second tab and
 * checks that the pager follows and that this page's list shows too.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.usage

import android.content.Intent
import android.view.View
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UsageActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun usageShowsBenefitsAndTheHistoryTab() {
        val activity = Robolectric.buildActivity(UsageActivity::class.java).setup().get()
        assertTrue(TestHost.listed(activity))
        // getTabAt is zero-based, so index 1 is the second tab.
        val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        tabs.selectTab(tabs.getTabAt(1))
        // The pager may follow the tab change only after queued work runs, so the test polls for
        // currentItem 1 instead of reading it once.
        assertTrue(TestHost.runUntil { activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2).currentItem == 1 })
        assertTrue(TestHost.listed(activity))
    }
}
