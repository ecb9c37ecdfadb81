package kr.co.dalvatix.webnovel.ui.promotions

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
class PromotionsActivityTest {

    @Before
    fun setUp() = TestHost.install()

    private fun listed(activity: Activity) = TestHost.runUntil {
        TestHost.all(activity.window.decorView, RecyclerView::class.java).any { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun promotionFromAQuickMenuItemShowsItsTitleAndList() {
        val data = """{"title":"이달의 프로모션","link":"/promotion/event","image_light":"","image_dark":""}"""
        val activity = Robolectric.buildActivity(PromotionsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PromotionsActivity::class.java).putExtra("data", data)).setup().get()
        assertTrue(TestHost.shows(activity.window.decorView, "이달의 프로모션"))
        assertTrue(listed(activity))
    }
}
