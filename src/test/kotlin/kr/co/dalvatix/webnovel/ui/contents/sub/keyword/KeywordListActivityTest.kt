/*
 * Opens KeywordListActivity with a "keyword" extra and checks that the same keyword text appears
 * on the screen and that TestHost reports its list.
 */
package kr.co.dalvatix.webnovel.ui.contents.sub.keyword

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
class KeywordListActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun keywordListShowsTheKeywordInItsTitleAndItsBooks() {
        // The keyword reaches the activity only through the "keyword" extra; the assertion below
        // looks for that exact string, so the two must stay the same.
        val activity = Robolectric.buildActivity(KeywordListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), KeywordListActivity::class.java).putExtra("keyword", "계약결혼")).setup().get()
        assertTrue(TestHost.shows(activity.window.decorView, "계약결혼"))
        assertTrue(TestHost.listed(activity))
    }
}
