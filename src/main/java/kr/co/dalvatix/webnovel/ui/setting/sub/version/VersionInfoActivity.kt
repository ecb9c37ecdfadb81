/*
 * Shows the version info screen: a toolbar with only a back button and a title, the installed
 * version, and an update guide with a store button when the server reports a newer build.
 * Everything is set up once in onCreate through initView, using view binding. The server version
 * code is read from preferences, where other code is expected to have saved it. The back button
 * finishes with RESULT_OK, and the update button opens the store page in a web browser.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.version

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityVersionInfoBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundTB16
import kr.co.dalvatix.webnovel.util.BPUtil

class VersionInfoActivity: AppCompatActivity() {
    private val tag = javaClass.simpleName

    private lateinit var viewBinding: ActivityVersionInfoBinding
    private lateinit var toolbarViewBinding: LayoutToolbarSubBinding

    private lateinit var txtVersionGuide: AppCompatTextView
    private lateinit var btnUpdate: ButtonRoundTB16
    private lateinit var txtCurrentVersion: AppCompatTextView

    private lateinit var btnBack: FrameLayout
    private lateinit var txtTitle: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and initView, since initView reads
        // every view from it.
        viewBinding = ActivityVersionInfoBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        initView()
    }

    private fun initView() {
        toolbarViewBinding = viewBinding.toolbarSub
        // Only the back button remains visible in the toolbar; the home button and the right-side
        // area are hidden.
        toolbarViewBinding.btnHome.visibility = View.GONE
        toolbarViewBinding.layoutRight.visibility = View.GONE

        btnBack = toolbarViewBinding.btnBack
        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener {
            // Always returns RESULT_OK, so the caller cannot tell this exit apart from any other
            // exit through the back button.
            setResult(Activity.RESULT_OK)
            finish()
        }

        txtTitle = toolbarViewBinding.txtTitle
        txtTitle.text = getString(R.string.title_version_info)

        txtVersionGuide = viewBinding.txtVersionGuide
        btnUpdate = viewBinding.btnStore

        // If the key was never stored, the default 0 is used, so the guide stays hidden. For
        // example, a stored 343 shows the guide and button, while 342 or a missing value hides
        // them.
        val serverAppVersionCode = BPSPreferences.getInstance(this).getInt("pref_server_app_version_code", 0)
        // 342 is this build's version code
        if (serverAppVersionCode > 342) {
            txtVersionGuide.text = getString(R.string.text_guide_need_update_version_info)
            txtVersionGuide.visibility = View.VISIBLE
            btnUpdate.visibility = View.VISIBLE
        } else {
            txtVersionGuide.visibility = View.GONE
            btnUpdate.visibility = View.GONE
        }

        txtCurrentVersion = viewBinding.txtCurrentVersion
        // The current version text from BPUtil fills the placeholder in the text_current_version
        // string.
        txtCurrentVersion.text = String.format(getString(R.string.text_current_version), BPUtil.getCurrentVersionInfo(this))

        // The button is set up even when it is hidden, so it is ready if its visibility is changed
        // later.
        btnUpdate.setButtonCaption(getString(R.string.caption_button_update))
        btnUpdate.setVisibleLeftIcon(false)
        btnUpdate.setVisibleRightIcon(true)
        btnUpdate.setRightIcon(R.drawable.ic_arrow_right)

        btnUpdate.setOnClickListener {
            //Google Play Update
            ViewLinkManager.moveWebBrowser(this, "https://play.google.com/store/apps/details?id=kr.co.dalvatix.webnovel&hl=ko-KR")
        }

    }
}
