/*
 * Robolectric tests of MainActivity's home list. setUp builds the activity and waits until the
 * home RecyclerView holds more than five items, so the sections are loaded before each test.
 * clicks() sums the TestHost.server counters whose keys share a prefix, so a test can check that a
 * tap reached the server by comparing the sums before and after. holders() gathers the view
 * holders of one type from every RecyclerView under a root, nested lists included.
 */
package kr.co.dalvatix.webnovel.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.component.section.banner.main.CarouselBannerItemHolder
import kr.co.dalvatix.webnovel.ui.component.section.banner.small.SectionSmallBannerItemViewHolder
import kr.co.dalvatix.webnovel.ui.contents.home.ContentsHomeActivity
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.main.sub.ConsignmentActivity
import kr.co.dalvatix.webnovel.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        TestHost.install()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.findViewById<RecyclerView>(R.id.recycler_view_home)
        assertTrue(TestHost.runUntil { (home.adapter?.itemCount ?: 0) > 5 })
    }

    /**
     * reified so filterIsInstance<T> can check the type at run time.
     */
    private inline fun <reified T : RecyclerView.ViewHolder> holders(root: android.view.View) =
        TestHost.all(root, RecyclerView::class.java).flatMap { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }.filterIsInstance<T>()

    /**
     * Sums every counter under the prefix, so a tap on any one banner adds 1 to the total.
     */
    private fun clicks(prefix: String) = TestHost.server.counters.filterKeys { it.startsWith(prefix) }.values.sum()

    @Test
    fun mainBannerClickIsCountedAndOpensTheBook() {
        val before = clicks("banner:main:")
        holders<CarouselBannerItemHolder>(main.window.decorView).first().itemView.performClick()
        // Exactly one more count.
        assertTrue(TestHost.runUntil { clicks("banner:main:") == before + 1 })
        assertEquals(ContentsHomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun randomPopupShowsAndClosingItKeepsItClosed() {
        // The popup shows by itself after start-up, with no tap.
        assertTrue(TestHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val popup = ShadowDialog.getLatestDialog()
        val before = clicks("banner:popup:11")
        popup.findViewById<android.view.View>(R.id.iv_popup).performClick()
        assertTrue(TestHost.runUntil { clicks("banner:popup:11") == before + 1 })
        assertEquals(ContentsHomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The popup is shown again so that its close button can be pressed.
        popup.show()
        popup.findViewById<android.view.View>(R.id.btn_close_popup).performClick()
        // Closing it sets the flag in BPSPreferences that records the popup as shown.
        assertTrue(BPSPreferences.getInstance(main).getBoolean("pref_random_popup_main_showed", false))
    }

    @Test
    fun freeChargeMenuOpensConsentAndThePointPackPage() {
        val home = main.findViewById<RecyclerView>(R.id.recycler_view_home)
        // Scrolls down so that small-banner rows get bound; the wait's result is not asserted.
        home.scrollToPosition(8)
        TestHost.runUntil(1000) { holders<SectionSmallBannerItemViewHolder>(home).isNotEmpty() }
        // ?. because no dialog may be open; dismissing an open one keeps it from covering the
        // list.
        ShadowDialog.getLatestDialog()?.dismiss()
        holders<SectionSmallBannerItemViewHolder>(home).first().itemView.performClick()
        // Nothing opens over this screen before the menu, which shows on it a second later.
        assertNull(shadowOf(main).nextStartedActivity)

        // Moves the main looper's clock on by one second, so the delayed menu shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        val menu = dialog.findViewById<RecyclerView>(R.id.recycler_view_sort)
        // The menu lists four entries.
        assertEquals(4, menu.adapter!!.itemCount)
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ConsignmentActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Shown again before the second entry is tapped.
        dialog.show()
        menu.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val page: Intent = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(main.getString(R.string.url_point_pack), page.getStringExtra("url"))
    }
}
