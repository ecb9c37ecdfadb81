/*
 * Robolectric tests of PromotionsActivity built from a "data" extra that holds one promotion item
 * as JSON, with a title, a link and light and dark images. The link chooses what the screen lists.
 * The second test scrolls the serial list both ways so rows reuse each other's views.
 */
package kr.co.dalvatix.webnovel.ui.promotions

import android.content.Intent
import android.view.View
import android.view.ViewGroup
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

    @Test
    fun promotionFromAQuickMenuItemShowsItsTitleAndList() {
        val data = """{"title":"이달의 프로모션","link":"/promotion/event","image_light":"","image_dark":""}"""
        val activity = Robolectric.buildActivity(PromotionsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PromotionsActivity::class.java).putExtra("data", data)).setup().get()
        // The item's title becomes the screen's title.
        assertTrue(TestHost.shows(activity.window.decorView, "이달의 프로모션"))
        assertTrue(TestHost.listed(activity))
    }

    @Test
    fun serialToonListScrollsToItsOneCoverRowAndBackToTwoCovers() {
        val data = """{"title":"연재","link":"/serials","image_light":"","image_dark":""}"""
        val activity = Robolectric.buildActivity(PromotionsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PromotionsActivity::class.java).putExtra("data", data)).setup().get()
        assertTrue(TestHost.listed(activity))
        val list = TestHost.all(activity.window.decorView, RecyclerView::class.java).first { it.id == R.id.recycler_view_serial && it.isShown }
        // Row by row to the one-cover last row and back, so rows reuse each other's views.
        val last = list.adapter!!.itemCount - 1
        // Concatenates two ranges; with last = 2 the positions are 0, 1, 2, 2, 1, 0, every row
        // forward and then back.
        for (position in (0..last) + (last downTo 0)) {
            list.scrollToPosition(position)
            // A wait whose condition never holds, so the list gets time to bind each position
            // before the next scroll.
            TestHost.runUntil(100) { false }
        }
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // Row 0 must show its second cover again after reusing the view of the one-cover row.
        assertEquals(View.VISIBLE, firstRow.getChildAt(1).visibility)
    }
}
