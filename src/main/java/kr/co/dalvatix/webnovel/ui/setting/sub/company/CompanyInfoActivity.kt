/*
 * Shows the company information screen, reusing the shared sub-toolbar with only its back button
 * and title visible.
 */
package kr.co.dalvatix.webnovel.ui.setting.sub.company

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityCompanyInfoBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding

class CompanyInfoActivity : AppCompatActivity() {
    private val tag = javaClass.simpleName

    private lateinit var viewBinding: ActivityCompanyInfoBinding
    private lateinit var toolbarViewBinding: LayoutToolbarSubBinding
    private lateinit var btnBack: FrameLayout
    private lateinit var txtTitle: AppCompatTextView

    /**
     * The binding must be inflated and set as the content view before initLayout runs, because
     * initLayout reads every toolbar view from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCompanyInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initLayout()
    }

    private fun initLayout() {
        toolbarViewBinding = viewBinding.toolbarSub
        // The home button and right-side area are hidden, so back is the only toolbar action left.
        toolbarViewBinding.btnHome.visibility = View.GONE
        toolbarViewBinding.layoutRight.visibility = View.GONE
        btnBack = toolbarViewBinding.btnBack
        btnBack.visibility = View.VISIBLE
        // Back returns RESULT_OK to the caller and then finishes, so leaving through the toolbar
        // always reports an OK result.
        btnBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        txtTitle = toolbarViewBinding.txtTitle
        txtTitle.text = this.getString(R.string.title_company_info)
    }
}
