/*
 * Builds its layout in code: a title bar inflated from toolbar_base above a frame holding a
 * WebView with a loading indicator over it. The WebViewClient shows the indicator when a page
 * starts and hides it when the page finishes. The back key walks the WebView history before
 * closing the screen. Subclasses change only the address and the title through getUrl and
 * getPageTitle, which onCreate reads once.
 */
package co.vellezo.offerwall.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.ui.base.BaseActivity

/**
 * A web page of the ad server under the offerwall's title bar: the support / contact page
 * (EXTRA_URL, else Vellezo.getContactUrl()).
 */
open class HelpWebViewActivity : BaseActivity() {

    protected lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views created below.
        setTheme(R.style.Vellezo_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)

        val toolbar = layoutInflater.inflate(R.layout.toolbar_base, null)
        toolbar.findViewById<TextView>(R.id.lbl_title).text = getPageTitle()
        toolbar.findViewById<ImageButton>(R.id.btn_back).setOnClickListener { finish() }
        // A drawable set on VellezoInternal replaces the back button's icon; otherwise the
        // layout's own icon stays.
        VellezoInternal.customActionbarBackButtonDrawable?.let {
            toolbar.findViewById<ImageButton>(R.id.btn_back).setImageDrawable(it)
        }

        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = setLoadingIndicator(true)
            override fun onPageFinished(view: WebView?, url: String?) = setLoadingIndicator(false)
        }
        val content = FrameLayout(this).apply {
            addView(webView)
            addView(LoadingIndicator(this@HelpWebViewActivity))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // -1 is MATCH_PARENT, so the web content fills the height left under the title bar.
            addView(content, LinearLayout.LayoutParams(-1, -1))
        })
        webView.loadUrl(getUrl())
    }

    open fun getUrl(): String = intent.getStringExtra(EXTRA_URL) ?: Vellezo.getContactUrl()

    open fun getPageTitle(): String = VellezoInternal.config.helpTitleBar

    open fun setLoadingIndicator(active: Boolean) {
        // Looks the indicator up by R.id.loading_indicator; if no such view is found, nothing
        // changes.
        findViewById<View?>(R.id.loading_indicator)?.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }
}
