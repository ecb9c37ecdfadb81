package kr.co.dalvatix.webnovel.ui.promotions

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
class PromotionsActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun promotionFromAQuickMenuItemShowsItsTitleAndList() {
        val data = """{"title":"이달의 프로모션","link":"/promotion/event","image_light":"","image_dark":""}"""
        val activity = Robolectric.buildActivity(PromotionsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PromotionsActivity::class.java).putExtra("data", data)).setup().get()
        assertTrue(TestHost.shows(activity.window.decorView, "이달의 프로모션"))
        assertTrue(TestHost.listed(activity))
    }
}
