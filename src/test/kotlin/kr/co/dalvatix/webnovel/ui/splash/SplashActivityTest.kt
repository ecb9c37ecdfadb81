package kr.co.dalvatix.webnovel.ui.splash

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.TestHost
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.splash.fragment.tutorial.FragmentTutorial
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = TestHost.install()

    @Test
    fun launcherGoesThroughPermissionAndTutorialToTheHomeFeed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(TestHost.runUntil { splash.supportFragmentManager.findFragmentById(R.id.fragment_parent_view) != null })

        splash.findViewById<View>(R.id.btn_confirm).performClick()
        TestHost.nextActivity()
        assertTrue(TestHost.runUntil { splash.supportFragmentManager.findFragmentById(R.id.fragment_parent_view) is FragmentTutorial })
        repeat(4) {
            splash.findViewById<View>(R.id.btn_next).performClick()
            TestHost.runUntil(500) { false }
        }

        val main = TestHost.nextActivity() as MainActivity
        val home = main.findViewById<RecyclerView>(R.id.recycler_view_home)
        // The feed fills from the server's main/home sections.
        assertTrue(TestHost.runUntil { (home.adapter?.itemCount ?: 0) > 0 })
    }
}
