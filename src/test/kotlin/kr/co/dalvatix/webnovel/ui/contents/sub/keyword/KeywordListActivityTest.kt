package kr.co.dalvatix.webnovel.ui.contents.sub.keyword

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

    private fun listed(activity: Activity) = TestHost.runUntil {
        TestHost.all(activity.window.decorView, RecyclerView::class.java).any { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun keywordListShowsTheKeywordInItsTitleAndItsBooks() {
        val activity = Robolectric.buildActivity(KeywordListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), KeywordListActivity::class.java).putExtra("keyword", "계약결혼")).setup().get()
        assertTrue(TestHost.shows(activity.window.decorView, "계약결혼"))
        assertTrue(listed(activity))
    }
}
