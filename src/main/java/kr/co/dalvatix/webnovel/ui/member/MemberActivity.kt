/*
 * Hosts the member screens in one container. The launch intent picks either a web view opened at
 * the login path or the auto-login fragment. Every fragment swap goes through setFragment, which
 * also resets the toolbar so that only the close button shows, then sets the title for the chosen
 * fragment. Closing always returns RESULT_OK to the caller.
 */
package kr.co.dalvatix.webnovel.ui.member

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.databinding.ActivityMemberBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.ui.member.auto.FragmentAutoLogin
import kr.co.dalvatix.webnovel.ui.web.webview.FragmentWebView

class MemberActivity : AppCompatActivity() {

    private val tag = this.javaClass.simpleName

    private lateinit var viewBinding : ActivityMemberBinding

    private lateinit var toolbarBinding : LayoutToolbarSubBinding
    private lateinit var txtTitle : AppCompatTextView
    private lateinit var btnClose : FrameLayout
    private lateinit var btnBack : FrameLayout

    override fun finish() {
        // Every exit, whether from the close button or from a fragment calling finish, reports
        // RESULT_OK, so the caller cannot tell a sign-in from a cancel by the result code.
        setResult(RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMemberBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        getIntentData()
    }

    /**
     * Re-reads the toolbar views and re-registers the close listener on every setFragment call; it
     * must run before setTitle because the text view field is lateinit.
     */
    fun initView(){
        toolbarBinding = viewBinding.toolbar
        txtTitle = toolbarBinding.txtTitle
        btnBack = toolbarBinding.btnBack
        btnBack.visibility = View.GONE
        btnClose = toolbarBinding.layoutRight
        btnClose.visibility = View.VISIBLE

        btnClose.setOnClickListener {
            finish()
        }
    }

    private fun getIntentData(){
        // A missing type extra defaults to 0, which opens the login web view; 2 opens auto-login,
        // and any other value sets no fragment and leaves the toolbar fields unset.
        when(intent.getIntExtra("type", 0)){
            0 -> {
                val nonMove = intent.getBooleanExtra("non_move", false)
                "/login".let {
                    FragmentWebView.newInstance(it).apply {
                        isMyPage(nonMove)
                        setFragment(this)
                    }
                }
            }
            2 -> {
                setFragment(FragmentAutoLogin())
            }
        }
    }

    private fun initLoginView(){
        initView()
        txtTitle.text = getString(R.string.title_btn_login)
    }

    private fun initAutoLoginView(){
        initView()
        txtTitle.text = ""
    }

    fun setFragment(fragment : Fragment){
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_parent_view, fragment)
            setReorderingAllowed(true)

            when(fragment){
                is FragmentWebView -> {
                    initLoginView()
                }
                is FragmentAutoLogin -> {
                    initAutoLoginView()
                }
            }

            commit()
        }
    }

    fun setTitle(title : String){
        // An empty title is ignored, so the title set by initLoginView or initAutoLoginView stays.
        if(title.isNotEmpty().not()) return
        txtTitle.text = title
    }
}
