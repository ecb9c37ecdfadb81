/*
 * Robolectric tests that drive the offerwall SDK end to end against the test host's server. They
 * cover the consent screen leading to the list with its tabs and offers, the help page, joining an
 * offer whose completion the server records, and opting out of an offer. Each test sets a user id
 * first, and setUp installs the host and marks the repository's cache dirty before each test.
 */
package co.vellezo.offerwall

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.ui.base.list.DefaultOfwListFragment
import com.braroto.oss.barista.tabs.ANTabBar
import com.google.gson.JsonParser
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.sub.ConsignmentActivity
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfferwallTest {

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Before
    fun setUp() {
        TestHost.install()
        VellezoInternal.getRepository().cacheIsDirty = true
    }

    @Test
    fun freeChargeMenuOpensTheOfferwallWithTabsAndOffers() {
        // The account's user id set here is the one the SDK must report once consent is given.
        BPAccountUtil.setUserID(RuntimeEnvironment.getApplication(), "offerwall-list")
        val consent = Robolectric.buildActivity(ConsignmentActivity::class.java).setup().get()
        consent.findViewById<View>(R.id.iv_check).performClick()
        consent.findViewById<View>(R.id.btn_agree).performClick()
        // Agreeing finishes the consent screen and requests the list activity, which nextActivity
        // then starts.
        assertTrue(consent.isFinishing)
        val activity = TestHost.nextActivity() as OfwListActivity
        assertEquals("offerwall-list", Vellezo.getUid())
        assertTrue(TestHost.runUntil { activity.findViewById<ANTabBar>(R.id.tabBar).items.size == 3 })
        val page = activity.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.childFragmentManager.fragments
            .filterIsInstance<DefaultOfwListFragment>().first()
        // The first page fragment inside the content frame must end up with three filtered and
        // sorted offers.
        assertTrue(TestHost.runUntil { page.presenter.filterSortedAdList?.size == 3 })

        // The help button opens the support page on the ad server.
        VellezoInternal.showHelp()
        val help = TestHost.nextActivity() as OfwSupportActivity
        // The support page's WebView is found by walking the window's whole view tree.
        assertTrue(shadowOf(webView(help.window.decorView)).lastLoadedUrl.contains("/vellezo/contact?"))
    }

    @Test
    fun participatingRecordsTheClickAndThePostbackCompletesTheOffer() {
        Vellezo.setUid("offerwall-participant")
        val activity = Robolectric.buildActivity(OfwDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OfwDetailActivity::class.java).putExtra("AD_ID", 1)).setup().get()
        val button = activity.findViewById<Button>(R.id.btn_call_to_action)
        // The button label arrives only after the offer's details load, so the test waits for it
        // before clicking.
        assertTrue(TestHost.runUntil { button.text.contains("참여하고") })

        button.performClick()
        assertTrue(TestHost.runUntil { shadowOf(activity).nextStartedActivity?.action == Intent.ACTION_VIEW })

        // The offer completes when the SDK reports it, five seconds after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(TestHost.runUntil {
            // Completion is checked on the server's own record for this uid, not in the app.
            URL("${TestHost.server.url}/vellezo/ads/1?uid=offerwall-participant").readText().contains("\"completed\":1")
        })
    }

    @Test
    fun optingOutOfAnOfferClosesItAndTakesItOffTheList() {
        Vellezo.setUid("offerwall-opt-out")
        val activity = Robolectric.buildActivity(OfwDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OfwDetailActivity::class.java).putExtra("AD_ID", 3)).setup().get()
        assertTrue(TestHost.runUntil { activity.findViewById<Button>(R.id.btn_call_to_action).text.isNotEmpty() })

        // clickMenuItem returns true only when the activity handled option item 2.
        assertTrue(shadowOf(activity).clickMenuItem(2))
        assertTrue(TestHost.runUntil { activity.isFinishing })
        val ads = JsonParser.parseString(URL("${TestHost.server.url}/vellezo/ads?uid=offerwall-opt-out").readText())
            .asJsonObject.getAsJsonArray("ads").map { it.asJsonObject["id"].asInt }
        // Ad 3 is gone from this uid's list, while ads 1 and 2 remain in that order.
        assertEquals(listOf(1, 2), ads)
    }
}
