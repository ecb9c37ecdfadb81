/*
 * Runs the whole launch flow with the host installed and notification permission granted up front.
 * It captures a numbered screenshot at each step, from the splash through the tutorial to the main
 * screen.
 */
package kr.co.dalvatix.webnovel

import android.Manifest
import android.app.Activity
import android.view.View
import kr.co.dalvatix.webnovel.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its host would (`mvn test -Dtest=StartApp`, see README): the replacement server and the
 * keystore stand-in in place, the manifest's launcher activity launched, its start flow let run with the
 * user's taps (allow notifications, four tutorial pages), and a PNG of each screen written to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val screens = File("target/screens")
    private var shot = 0

    private fun show(activity: Activity, name: String) {
        // The condition never holds, so this always runs the looper for the full 1.5 seconds to
        // let the screen settle before drawing.
        TestHost.runUntil(1500) { false }
        // Files are named 01-splash.png, 02-permission.png and so on, since shot is raised before
        // it is formatted.
        TestHost.screenshot(activity, File(screens, "%02d-%s.png".format(++shot, name)))
    }

    @Test
    fun start() {
        TestHost.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash, "splash")
        TestHost.runUntil(3000) { false }
        show(splash, "permission")
        splash.findViewById<View>(R.id.btn_confirm).performClick()
        // Starts whatever the confirm tap asked for; the tutorial taps below still go to views
        // found on the splash activity.
        TestHost.nextActivity()
        for (page in 1..4) {
            show(splash, "tutorial-$page")
            splash.findViewById<View>(R.id.btn_next).performClick()
        }
        TestHost.runUntil(1000) { false }
        // Fails the test with a message when no activity was requested after the last tutorial
        // page.
        val main = TestHost.nextActivity() ?: error("the start flow did not reach MainActivity")
        show(main, "main-home")
        println("screens of the start: ${screens.absolutePath}")
    }
}
