/*
 * Runs the app's launch sequence: a service check that may show an update dialog, push token
 * registration, two timed splash panels, and then the permission screen, the tutorial or the main
 * screen. Control moves one way: the check's callback leads to regFCMToken, every branch of which
 * leads to startSplash, which picks the next screen from two stored flags. The permission and
 * tutorial screens are shown as fragments in this activity through setFragment.
 */
package kr.co.dalvatix.webnovel.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivitySplashBinding
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.service.common.CommonFirstConnectionListener
import kr.co.dalvatix.webnovel.service.common.CommonFistConnectionHelper
import kr.co.dalvatix.webnovel.service.fcm.FCMRegisterListener
import kr.co.dalvatix.webnovel.service.fcm.FCMRepository
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.splash.fragment.permission.FragmentPermission
import kr.co.dalvatix.webnovel.ui.splash.fragment.tutorial.FragmentTutorial
import kr.co.dalvatix.webnovel.util.BPAccountUtil
import kr.co.dalvatix.webnovel.util.BPUtil
import kr.co.dalvatix.webnovel.util.setSystemBarColor

class SplashActivity : AppCompatActivity() {
    /**
     * Log tag used by the token registration messages.
     */
    private val tag = this.javaClass.simpleName

    private lateinit var viewBinding : ActivitySplashBinding
    private lateinit var viewSplash01 : ConstraintLayout
    private lateinit var viewSplash02 : ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        setSystemBarColor(this, getColor(R.color.color_bg_01), true)
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewSplash01 = viewBinding.viewSplash01
        viewSplash02 = viewBinding.viewSplash02

        // The helper answers through one of two callbacks. Both lead on to regFCMToken, so the
        // splash sequence starts only once the check has reported.
        CommonFistConnectionHelper(this).checkBPService(object : CommonFirstConnectionListener {
            override fun showUpdateAlert(message: String) {
                AlertDialog.Builder(this@SplashActivity)
                    .setTitle(getString(R.string.caption_btn_alarm))
                    .setMessage(message)
                    .setPositiveButton(R.string.caption_button_ok) { _, _ ->
                        ViewLinkManager.moveWebBrowser(this@SplashActivity, "https://play.google.com/store/apps/details?id=kr.co.dalvatix.webnovel&hl=ko-KR")
                    }.setNegativeButton(R.string.title_cancel) { _, _ ->

                    }.setOnDismissListener {
                        // The dismiss listener also fires after either button is pressed, so token
                        // registration goes ahead even after the user chooses to open the browser.
                        regFCMToken()
                    }.create().show()
            }

            override fun initMainView() {
                regFCMToken()
            }

        })
    }

    /**
     * Replaces whatever is in fragment_parent_view. Allowing state loss lets a commit made late in
     * the lifecycle go through instead of throwing, at the cost of that transaction not being
     * saved.
     */
    fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_parent_view, fragment).commitAllowingStateLoss()
    }

    /**
     * Each outcome (token failure, registration success or failure, or skipped registration) ends
     * in exactly one startSplash call.
     */
    private fun regFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                BPLogManager.e(tag, "fcm register token failed " + task.exception)
                startSplash()
                return@addOnCompleteListener
            }

            val token = task.result
            BPLogManager.i(tag, "push token received");

            // An empty token leaves any previously stored token in place.
            if(token.isNotEmpty()) {
                BPSPreferences.getInstance(this).setString("pref_push_token", token)
            }

            // The token is sent to the server only for a signed-in user with a non-empty token.
            // Otherwise the splash sequence starts at once.
            if(token.isNotEmpty() && BPAccountUtil.getAuthToken(this).isNotEmpty()) {
                FCMRepository(this).postFCMRegister(BPUtil.getFCMReqData(this), object : FCMRegisterListener {
                    override fun success() {
                        startSplash()
                    }

                    // A registration failure is not shown to the user; launch continues as normal.
                    override fun failed(code: String, msg: String) {
                        startSplash()
                    }
                })
            }else {
                startSplash()
            }
        }
    }

    fun startSplash() {
        // Runs on the main dispatcher so the view and system bar changes happen on the UI thread.
        // The two delays show each panel for about one second.
        CoroutineScope(Dispatchers.Main).launch {
            viewSplash01.visibility = View.VISIBLE
            delay(1000)
            viewSplash01.visibility = View.GONE
            viewSplash02.visibility = View.VISIBLE
            // The bar color switches to match the second panel and is set back once the panel is
            // hidden.
            setSystemBarColor(this@SplashActivity, getColor(R.color.color_btn_01), false)
            delay(1000)
            viewSplash02.visibility = View.GONE
            setSystemBarColor(this@SplashActivity, getColor(R.color.color_bg_01), true)

            // Both flags default to false, so a first launch shows the permission screen, then the
            // tutorial, and only after that the main screen.
            val bPermission = BPSPreferences.getInstance(this@SplashActivity).getBoolean("pref_show_permission", false)
            val bTutorial = BPSPreferences.getInstance(this@SplashActivity).getBoolean("pref_show_tutorial", false)

            if(!bPermission) {
                setFragment(FragmentPermission())
            }else if(!bTutorial) {
                setFragment(FragmentTutorial())
            }else {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                ViewLinkManager.moveMainHome(this@SplashActivity, intent)
                // Finishing removes the splash from the back stack, so Back from the main screen
                // does not return here.
                finish()
            }
        }
    }
}
