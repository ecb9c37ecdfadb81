/*
 * Runs BPFirebaseMessagingService inside Robolectric and checks both of its entry points against
 * the test server. A refreshed token must be registered under this device's UUID for the signed-in
 * member. A data message must become a notification on its channel whose tap intent opens
 * MainActivity. MainActivity then counts the click for the message's gid and forwards to the link
 * target.
 */
package kr.co.dalvatix.webnovel.service.fcm

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.manager.link.MoveLinkEmptyActivity
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.util.BPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BPFirebaseMessagingServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun newTokenIsRegisteredForTheSignedInReader() {
        // Sign-in comes first because the registration must carry member number 1. The upload is
        // asynchronous, hence the poll on the server's fcm map keyed by device UUID.
        TestHost.signIn()
        Robolectric.buildService(BPFirebaseMessagingService::class.java).create().get().onNewToken("token-from-a-refresh")
        val device = BPUtil.getDeviceUUID(app)
        assertTrue(TestHost.runUntil { TestHost.server.fcm[device]?.get("gcm_token")?.asString == "token-from-a-refresh" })
        assertEquals(1, TestHost.server.fcm[device]!!.get("mb_no").asInt)
    }

    @Test
    fun pushMessageBecomesANotificationThatReportsTheClickAndFollowsItsLink() {
        val service = Robolectric.buildService(BPFirebaseMessagingService::class.java).create().get()
        // The message carries only a data map. Its gid keys the click counter read below, and its
        // link decides which activity MainActivity starts next.
        service.onMessageReceived(RemoteMessage(mapOf("gid" to "5901", "link" to "nbp://giftbox", "title" to "선물 도착", "body" to "선물함을 확인하세요"), null))

        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals("DALVATIX_WEBNOVEL", notification.channelId)
        assertEquals("선물 도착", shadowOf(notification).contentTitle)

        // Tapping it opens MainActivity, which reports the click and follows the link to the gift box.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // The counter is read before the tap, so the check asks for exactly one more click,
        // whatever count it already held.
        val before = TestHost.server.counters["push:5901"] ?: 0
        Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        assertTrue(TestHost.runUntil { (TestHost.server.counters["push:5901"] ?: 0) == before + 1 })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MoveLinkEmptyActivity::class.java.name, next.component!!.className)
        assertEquals("gift", next.getStringExtra("type"))
    }
}
