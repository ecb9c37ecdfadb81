/*
 * Builds the renewed offer list pager on top of the base fragment. The base onCreateView runs
 * first, and then its tabBar is restyled. After that, the same custom toolbar as the detail screen
 * goes on the host activity's action bar: back finishes the activity, and help sends the click
 * time to contactsButtonSubject. The status bar is then made white with light styling.
 */
package co.vellezo.offerwall.ui.renew

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.ButtonType
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerFragment

open class RenewOfwListPagerFragment : DefaultOfwListPagerFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The tab bar is set up only after the base view has been built.
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        tabBar.showType = 1
        tabBar.MIN_HORITONTAL_MARGIN = 20
        tabBar.selectedBold = true

        (requireActivity() as? AppCompatActivity)?.let { activity ->
            val toolBarLayout = layoutInflater.inflate(R.layout.renew_ofw_layout_toolbar, null)
            toolBarLayout.findViewById<ImageButton>(R.id.btn_back)
                .setOnClickListener {
                    activity.finish()
                }

            // A layout without btn_help is skipped through the nullable lookup.
            toolBarLayout.findViewById<Button?>(R.id.btn_help)?.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    contactsButtonSubject.onNext(System.currentTimeMillis())
                }
                if (VellezoInternal.config.navigationHelpButtonType == ButtonType.Text) {
                    // In Text mode the icons are removed and a fixed label is shown.
                    setCompoundDrawables(null, null, null, null)
                    setText("이용문의")
                }
            }

            activity.supportActionBar?.setCustomView(toolBarLayout, ActionBar.LayoutParams(-1, -1, Gravity.CENTER))
        }
        setStatusBarColor(Color.WHITE)
        setLightStatusBar()

        return view
    }
}
