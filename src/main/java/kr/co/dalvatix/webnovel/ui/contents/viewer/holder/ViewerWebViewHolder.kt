/*
 * Builds an HTML page of full-width img tags from a list of strings and loads it into the WebView,
 * using the app assets folder as the base URL.
 */
package kr.co.dalvatix.webnovel.ui.contents.viewer.holder

import android.webkit.WebSettings
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import kr.co.dalvatix.webnovel.databinding.ItemViewerWebViewBinding

class ViewerWebViewHolder(viewBinding: ItemViewerWebViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    private val viewerWebView: WebView = viewBinding.viewerWebView

    /**
     * Settings are reapplied on every bind. LOAD_CACHE_ELSE_NETWORK makes the page use a cached
     * resource when one exists.
     */
    private fun setWebView() {

        viewerWebView.apply {
            isScrollbarFadingEnabled = false

            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

            getSettings().apply {
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                loadsImagesAutomatically = true
                useWideViewPort = true

                loadWithOverviewMode = true

                domStorageEnabled = true
            }
        }

    }

    fun bind(dataList: ArrayList<String>) {
        setWebView()

        // An empty list loads an empty document.
        val webUrl = if(dataList.size>0) getWebViewUrl(dataList!!) else ""

        viewerWebView.loadDataWithBaseURL("file:///android_asset/", webUrl, "text/html", "utf-8", null)

    }

    private fun getWebViewUrl(items : ArrayList<String>): String {
        val size = items.size
        var html = "<html><body>"

        for(i in 0 until size) {
            html += if(items[i].indexOf("http")>-1){ " <img src='" + items[i] + "' style='width:100%'/>"
            } else {
                "<img src='file:///android_asset/" + items[i] + "' style='width:100%'/>"
            }
        }
        html += "</body></html>"
        return html
    }

}
