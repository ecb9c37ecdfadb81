/*
 * Shows the detail screen for one ad, identified by the AD_ID intent extra. onCreate installs a
 * custom toolbar whose back button finishes the activity. It then reuses the fragment already in
 * contentFrame or builds one from the configured class, passing AD_ID in its arguments. Finally it
 * binds a DefaultOfwDetailPresenter to the ad id, the shared repository and that fragment.
 * setActionBarTitle later writes into the custom toolbar's title label.
 */
package co.vellezo.offerwall.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.ui.base.detail.DefaultOfwDetailPresenter
import co.vellezo.offerwall.ui.base.detail.OfwDetailFragment
import co.vellezo.offerwall.utils.replaceFragmentInActivity
import co.vellezo.offerwall.utils.setupActionBar

class OfwDetailActivity : BaseActivity() {

    private var fragment: Class<out OfwDetailFragment>? = null
    private var toolbar: View? = null

    fun setFragment(fragment: Class<out OfwDetailFragment>?) {
        this.fragment = fragment
    }

    fun getFragment(): Class<out OfwDetailFragment>? {
        // onCreate instantiates this class with newInstance, so it needs an accessible no-argument
        // constructor.
        return VellezoInternal.ofwDetailFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the views are created with
        // it.
        setTheme(R.style.Vellezo_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vellezo_activity_offerwall_detail)

        // A missing extra yields 0, which is passed unchanged to both the fragment and the
        // presenter.
        val adId = intent.getIntExtra("AD_ID", 0)

        val activity = this@OfwDetailActivity
        activity.setupActionBar(R.id.toolbar) {

            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)

            // Inflated without a parent; setCustomView below supplies its layout params.
            toolbar = layoutInflater.inflate(R.layout.toolbar_base, null)
            val btn: ImageButton = toolbar!!.findViewById(R.id.btn_back)
            btn.setOnClickListener { finish() }

            val drawable = VellezoInternal.customActionbarBackButtonDrawable
            if (drawable != null) {
                toolbar!!.findViewById<ImageButton>(R.id.btn_back).setImageDrawable(drawable)
            }

            setCustomView(toolbar, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL))
            // Once attached, the custom view's parent is the Toolbar; clearing its insets and
            // padding lets the view span the full width.
            val parent = (toolbar?.parent as Toolbar)
            parent.setContentInsetsAbsolute(0, 0)
            parent.setPadding(0, 0, 0, 0)
        }

        // After recreation the restored fragment is reused, keeping the arguments it was first
        // given.
        var fragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as OfwDetailFragment?

        if (fragment == null) {
            fragment = getFragment()!!.newInstance()

            val argument = Bundle()
            argument.putInt("AD_ID", adId)
            fragment.arguments = argument

            activity.replaceFragmentInActivity(fragment, R.id.contentFrame)
        }

        // The presenter is built on every onCreate, including when the fragment is reused, and is
        // not kept in a field.
        DefaultOfwDetailPresenter(adId, VellezoInternal.repository, fragment, applicationContext)
    }

    fun setActionBarTitle(title: String?) {
        try {
            // Safe calls make this a no-op when there is no action bar, custom view or label, and
            // any exception is swallowed.
            supportActionBar?.customView?.findViewById<TextView>(R.id.lbl_title)?.text = title
        } catch (e: Exception) {

        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true;
    }
}
