/*
 * Hosts the offerwall list pager and routes the intents that launch it. onCreate sets up the same
 * custom toolbar as the detail screen, then dispatches on the intent. A VIEW deeplink is parsed
 * and forwarded, ERROR_MESSAGE shows a dialog, and EXTRA_VIEW_URL opens a view through the shared
 * instance. It then installs a fresh pager fragment with a DefaultOfwListPagerPresenter set to the
 * tab and tag slugs. onNewIntent repeats the error and view-url branches for an already running
 * instance. onStop notifies the lifecycle listener only when the activity is finishing.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.VellezoUriParser
import co.vellezo.offerwall.Gender
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerPresenter
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment
import co.vellezo.offerwall.utils.replaceFragmentInActivity
import co.vellezo.offerwall.utils.setupActionBar
import org.json.JSONException

class OfwListActivity : BaseActivity() {

    private var fragmentClass: Class<out OfwListPagerFragment>? = null
    private var toolbar: View? = null

    fun setFragmentClass(fragment: Class<out OfwListPagerFragment>?) {
        this.fragmentClass = fragment
    }

    fun getFragmentClass(): Class<out OfwListPagerFragment>? {
        return VellezoInternal.ofwListPagerFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Vellezo_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vellezo_activity_placement)

        val activity = this@OfwListActivity
        activity.setupActionBar(R.id.toolbar) {

            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)

            toolbar = layoutInflater.inflate(R.layout.toolbar_base, null)
            val btn: ImageButton = toolbar!!.findViewById(R.id.btn_back)
            btn.setOnClickListener { finish() }

            val drawable = VellezoInternal.customActionbarBackButtonDrawable
            if (drawable != null) {
                toolbar!!.findViewById<ImageButton>(R.id.btn_back).setImageDrawable(drawable)
            }

            setCustomView(toolbar, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL))
            val parent = (toolbar?.parent as Toolbar)
            parent.setContentInsetsAbsolute(0, 0)
            parent.setPadding(0, 0, 0, 0)
        }

        // A var because the error branch forces it to true; the final value reaches the fragment
        // at the end of onCreate.
        var isSplashShown = intent.getBooleanExtra("IS_SPLASH_SHOWN", false)


        // The title is also reapplied in onStart.
        setActionBarTitle(VellezoInternal.config.offerwallListTitle)


        // Any exception from parsing or dispatch is swallowed, so the list setup below still runs.
        try {
            if (isDeeplinkMode()) {
                // isDeeplinkMode has already confirmed data is non-null; if the parser returns
                // null, nothing is started and the list is shown as usual.
                val parsedIntent = VellezoUriParser.process(this, intent.data!!)
                if (parsedIntent != null) {
                    startActivity(parsedIntent)
                }

            } else if (intent.hasExtra("ERROR_MESSAGE")) {
                val message = intent.getStringExtra("ERROR_MESSAGE")
                showError(message ?: "")
                isSplashShown = true
            } else if (intent.hasExtra("EXTRA_VIEW_URL")) {
                val viewUrl = intent.getStringExtra("EXTRA_VIEW_URL")
                val newTitle = if (intent.hasExtra("EXTRA_DETAIL_TITLE")) intent.getStringExtra("EXTRA_DETAIL_TITLE") else null
                if (viewUrl != null) {
                    // The session request is opened only on this onCreate path, not in
                    // onNewIntent.
                    VellezoInternal.session.openRequest(null, null)
                    VellezoInternal.shared?.show(viewUrl, newTitle)
                }

                // With the extra absent, the activity stays open; with it present and false,
                // finish is requested, but the rest of onCreate still runs.
                if (intent.hasExtra("EXTRA_KEEP_PARENT")) {
                    val keepParent = intent.getBooleanExtra("EXTRA_KEEP_PARENT", true)
                    if (!keepParent) {
                        finish()
                    }
                }

            }
        } catch (e: Exception) {
        }



        // An absent or null slug falls back to "all".
        val tabSlug = if (intent.hasExtra("EXTRA_TAB_SLUG")) {
            intent.getStringExtra("EXTRA_TAB_SLUG") ?: "all"
        } else {
            "all"
        }

        // May be null; it is passed to the presenter as is.
        val tagSlug = intent.getStringExtra("EXTRA_TAG_SLUG")

        var fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as OfwListPagerFragment?
        if (fragment == null || savedInstanceState != null) {
            fragment = getFragmentClass()!!.newInstance()
            activity.replaceFragmentInActivity(fragment, R.id.contentFrame)
        }

        val presenter = DefaultOfwListPagerPresenter(VellezoInternal.repository, fragment!!, applicationContext)
        presenter.setSelectedTabSlug(tabSlug)
        presenter.setSelectedTagSlug(tagSlug)

        fragment.isSplashShown = isSplashShown
    }

    /**
     * Intents for an already running instance come here; the deeplink branch and the session
     * request from onCreate are not repeated.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.also {
            try {
                if (it.hasExtra("ERROR_MESSAGE")) {
                    val message = it.getStringExtra("ERROR_MESSAGE") ?: ""
                    showError(message)
                } else if (intent.hasExtra("EXTRA_VIEW_URL")) {
                    val viewUrl = it.getStringExtra("EXTRA_VIEW_URL")
                    val newTitle = if (intent.hasExtra("EXTRA_DETAIL_TITLE")) intent.getStringExtra("EXTRA_DETAIL_TITLE") else null
                    if (viewUrl != null) {
                        VellezoInternal.shared?.show(viewUrl, newTitle)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The submit button has a null listener, so the dialog just closes and the activity stays.
     */
    fun showError(message: String) {
        VellezoDialog.Builder(this)
                .setMessage(message)
                .setSubmitButton("확인", null)
                .create()
                .show()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Resets the user fields through the Vellezo setters, which may throw JSONException.
     */
    @Throws(JSONException::class)
    fun clearUser() {
        Vellezo.setUid(null)
        Vellezo.setGender(Gender.UNKNOWN)
        Vellezo.setBirthYear(1800)
    }

    /**
     * Both data and an action are required, and only ACTION_VIEW counts, so an intent with data
     * but no action takes the extras path.
     */
    private fun isDeeplinkMode(): Boolean {
        // deeplink mode uses uri instead of
        // vellezo's internal `Intent.extra` variables

        val data = intent.data
        if (data == null || intent.action == null) {
            return false
        }

        return intent.action == Intent.ACTION_VIEW
    }


    override fun onStart() {
        super.onStart()
        setActionBarTitle(VellezoInternal.config.offerwallListTitle)
    }

    override fun onStop() {
        super.onStop()

        // isFinishing is false when the activity is merely stopped, for example for another
        // activity or a configuration change, so offerwallClosed fires only on a real close.
        if (isFinishing) {
            VellezoInternal.lifeCycleListener?.offerwallClosed()
        }
    }

    /**
     * Swallows any failure; this is a no-op when the custom view or label is missing.
     */
    fun setActionBarTitle(title:String?){
        try {
            supportActionBar?.customView?.findViewById<TextView>(R.id.lbl_title)?.text = title
        }catch (e:Exception){

        }

    }
}
