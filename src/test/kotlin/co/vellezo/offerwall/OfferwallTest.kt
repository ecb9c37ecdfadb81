package co.vellezo.offerwall

import android.content.Intent
import android.os.Looper
import android.widget.Button
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.ui.base.list.DefaultOfwListFragment
import com.braroto.oss.barista.tabs.ANTabBar
import com.sun.net.httpserver.HttpServer
import kr.co.dalvatix.webnovel.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.OfferwallRoutes
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OfferwallTest {

    private val routes = OfferwallRoutes()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        TestHost.install()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/vellezo/") { ex -> ex.use { routes.handle(it) } }
        server.start()
        System.setProperty("dalvatix.host", "http://127.0.0.1:${server.address.port}")
        VellezoInternal.getRepository().cacheIsDirty = true
    }

    @After
    fun tearDown() = server.stop(0)

    private fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun freeChargeMenuOpensTheOfferwallWithTabsAndOffers() {
        Vellezo.setUid("reader")
        Vellezo.showOfferwall()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OfwListActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(OfwListActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<ANTabBar>(R.id.tabBar).items.size == 3 }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DefaultOfwListFragment>().first()
        waitFor { page.presenter.filterSortedAdList?.size == 3 }

        // The help button opens the support page on the ad server.
        VellezoInternal.showHelp()
        val help = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OfwSupportActivity::class.java.name, help.component?.className)
        assertTrue(help.getStringExtra("EXTRA_URL")!!.contains("/vellezo/contact?"))
    }

    @Test
    fun participatingRecordsTheClickAndThePostbackCompletesTheOffer() {
        Vellezo.setUid("reader")
        val activity = Robolectric.buildActivity(OfwDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OfwDetailActivity::class.java).putExtra("AD_ID", 1)).setup().get()
        val button = activity.findViewById<Button>(R.id.btn_call_to_action)
        waitFor { button.text.contains("참여하고") }

        button.performClick()
        waitFor { shadowOf(activity).nextStartedActivity?.action == Intent.ACTION_VIEW }

        // The offer completes when the SDK reports it, five seconds after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor { URL("http://127.0.0.1:${server.address.port}/vellezo/ads/1?uid=reader").readText().contains("\"completed\":1") }
    }
}
