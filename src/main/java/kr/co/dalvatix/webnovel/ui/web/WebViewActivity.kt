/*
 * Hosts one FragmentWebView under a sub-toolbar and sets it up from the intent extras "title",
 * "url", "inspection" and "non_move". onCreate inflates the layout and calls initView, which wires
 * the toolbar and then calls getIntentData to build the fragment and commit it. Back presses and
 * the toolbar back button go to the fragment's moveBack, but in inspection mode both route to
 * MainActivity with type "finish" instead. setTitle and the serial/complete toggle can reshape the
 * toolbar and reload the page later.
 */
package kr.co.dalvatix.webnovel.ui.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.databinding.ActivityWebViewBinding
import kr.co.dalvatix.webnovel.databinding.LayoutToolbarSubBinding
import kr.co.dalvatix.webnovel.manager.link.ViewLinkManager
import kr.co.dalvatix.webnovel.ui.component.tab.ToolbarTabButton
import kr.co.dalvatix.webnovel.ui.main.MainActivity
import kr.co.dalvatix.webnovel.ui.web.webview.FragmentWebView

class WebViewActivity: AppCompatActivity() {

    private val tag = javaClass.simpleName

    private lateinit var viewBinding: ActivityWebViewBinding

    private lateinit var toolbarBinding: LayoutToolbarSubBinding
    private lateinit var btnBack: FrameLayout
    private lateinit var btnHome: FrameLayout
    // 연재/완결 전환 버튼
    private lateinit var btnType: ToolbarTabButton
    private lateinit var txtTitle: AppCompatTextView

    private lateinit var btnSearch: AppCompatImageView

    private lateinit var fragmentWebView: FragmentWebView

    /**
     * Set in getIntentData, which onCreate reaches before the back callback is registered, and
     * read by that callback at press time.
     */
    private var isInspection: Boolean = false

    /**
     * Reports RESULT_OK to the caller however the screen is closed.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isInspection) {
                    val intent = Intent(this@WebViewActivity, MainActivity::class.java)
                    intent.putExtra("type", "finish")
                    ViewLinkManager.moveMainHome(this@WebViewActivity, intent)
                } else {
                    // Only the first attached fragment is checked; if it is not a FragmentWebView
                    // the press does nothing, since this always-enabled callback still consumes
                    // it.
                    if (supportFragmentManager.fragments[0] is FragmentWebView) {
                        (supportFragmentManager.fragments[0] as FragmentWebView).moveBack()
                    }
                }
            }
        })
    }


    private fun initView() {
        toolbarBinding = viewBinding.toolbar
        btnBack = toolbarBinding.btnBack
        btnHome = toolbarBinding.btnHome
        txtTitle = toolbarBinding.txtTitle

        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener {
            if (supportFragmentManager.fragments[0] is FragmentWebView) {
                (supportFragmentManager.fragments[0] as FragmentWebView).moveBack()
            }
        }

        btnHome.visibility = View.VISIBLE
        btnHome.setOnClickListener {
            ViewLinkManager.moveMainHome(this@WebViewActivity, Intent(this@WebViewActivity, MainActivity::class.java))
        }

        // Starts hidden; only the today-webtoon URL or the title "FAQ" makes it visible again.
        toolbarBinding.layoutRight.visibility = View.GONE
        btnType = toolbarBinding.btnType
        // Starts on the complete label, matching isComplete = false in getIntentData.
        btnType.setTabTitle(getString(R.string.text_complete))
        btnSearch = toolbarBinding.btnSearch

        // Must run after the toolbar views above are bound, because it changes btnHome, btnBack,
        // txtTitle and btnType.
        getIntentData()
    }

    private fun getIntentData() {
        val title: String? = intent.getStringExtra("title")
        txtTitle.text = title

        isInspection = intent.getBooleanExtra("inspection", false)

        val url: String? = intent.getStringExtra("url")
        val isMyPage: Boolean = intent.getBooleanExtra("non_move", false)

        if (isInspection) {
            btnHome.visibility = View.GONE

            // Replaces the listener set in initView, so the toolbar back button acts like the
            // system back press in inspection mode.
            btnBack.setOnClickListener {
                val intent = Intent(this@WebViewActivity, MainActivity::class.java)
                intent.putExtra("type", "finish")
                ViewLinkManager.moveMainHome(this@WebViewActivity, intent)
            }
        }

        if (url != null) {
            // Matched as a substring, so any URL containing this path gets the toggle, whatever
            // its host or query.
            if (url.contains("/promotion/todaywebtoon")) {
                // 오늘의 웹툰 일경우
                toolbarBinding.layoutRight.visibility = View.VISIBLE
                toolbarBinding.ivClose.visibility = View.GONE
                btnType.visibility = View.VISIBLE

                // Held by the click listener; the first click flips it to true and loads the page
                // with end=true.
                var isComplete: Boolean = false
                btnType.setOnClickListener {
                    isComplete = !isComplete
                    setSerialTypeSet(isComplete)
                }
            }

            fragmentWebView = FragmentWebView.newInstance(url)
        } else {
            // With no "url" extra, the fragment is still created with an empty string, so
            // fragmentWebView is always set before setFragment, setSerialTypeSet or the FAQ search
            // listener use it.
            fragmentWebView = FragmentWebView.newInstance("")
        }

        // Only a true value is passed on; otherwise the fragment keeps its own default.
        if (isMyPage) {
            fragmentWebView.isMyPage(isMyPage)
        }

        setFragment(fragmentWebView)

    }

    private fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_parent_view, fragment)
            setReorderingAllowed(true)
            commit()
        }
    }

    private fun setSerialTypeSet(isComplete: Boolean) {
        var isCompleteToStr: String = "false"
        // The label shows the other mode: for isComplete = true it reads the serial text, and the
        // URL ends in "/promotion/todaywebtoon?end=true".
        if (isComplete) {
            isCompleteToStr = "true"
            btnType.setTabTitle(getString(R.string.text_serial))
        } else {
            btnType.setTabTitle(getString(R.string.text_complete))
        }
        val url: String = APIConstants.BP_WEB_VIEW_HOST_URL + "/promotion/todaywebtoon?end=" + isCompleteToStr

        fragmentWebView.loadUrl(url)
    }

    fun setTitle(title: String) {
        // Empty titles change nothing. Any other title hides search, and only the exact text "FAQ"
        // shows it again. "FAQ 검색" also hides the right layout, and other titles leave that layout
        // as it was.
        if (title.isNotEmpty()) {
            txtTitle.text = title
            btnSearch.visibility = View.GONE

            if (title == "FAQ") {
                toolbarBinding.layoutRight.visibility = View.VISIBLE
                toolbarBinding.ivClose.visibility = View.GONE
                btnSearch.visibility = View.VISIBLE
                // Each "FAQ" call replaces the previous listener rather than adding another.
                btnSearch.setOnClickListener {
                    val url = APIConstants.BP_WEB_VIEW_HOST_URL + "/mypage_menu/help/faqsearch"
                    fragmentWebView.loadUrl(url)
                }
            } else if (title == "FAQ 검색") {
                toolbarBinding.layoutRight.visibility = View.GONE
                btnSearch.visibility = View.GONE
            }
        }
    }

}
