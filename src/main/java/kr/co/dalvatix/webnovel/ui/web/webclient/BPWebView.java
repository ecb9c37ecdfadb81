/*
 * A WebView subclass whose init applies one fixed set of settings, rewrites the user agent and,
 * when isBP is true, attaches BPChromeClient and BPWebViewClient, which forward events to a shared
 * WebBridgeInterface. The bridge must be set through setBridgeInterface before init(true), because
 * both clients receive the field's value at that moment and a later call does not reach them.
 * destroy detaches and clears the view before the platform teardown.
 */
package kr.co.dalvatix.webnovel.ui.web.webclient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alnerex.happytalkconsultant.ui.main.chat.bridge.WebBridgeInterface;

import kr.co.dalvatix.webnovel.manager.BPLogManager;
import kr.co.dalvatix.webnovel.util.BPUtil;

public class BPWebView extends WebView {
    private WebBridgeInterface mWebBridgeInterface;
    private Context mContext;

    private String tag = getClass().getName();

    public BPWebView(Context context) {
        super(context);
        mContext = context;
    }

    public BPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BPWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setBridgeInterface(WebBridgeInterface webBridgeInterface) {
        mWebBridgeInterface = webBridgeInterface;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void init(Boolean isBP){
        WebSettings settings = getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDatabaseEnabled(true);
        setScrollbarFadingEnabled(false);
        settings.setBuiltInZoomControls(false);

        settings.setTextZoom(100);

        String agentOrigin = settings.getUserAgentString();
        BPLogManager.Companion.i(tag, "web view origin agent : " + agentOrigin);
        // Strips the "; wv" marker and the "Android <release>;" segment built from
        // Build.VERSION.RELEASE, then appends BPUtil's custom agent; a segment that does not match
        // exactly is left in place.
        agentOrigin = agentOrigin.replace("; wv", "");
        String android = "Android " + Build.VERSION.RELEASE + ";";
        agentOrigin = agentOrigin.replace(android, "");
        agentOrigin += BPUtil.INSTANCE.getCustomUserAgent(mContext);
        BPLogManager.Companion.i(tag, "web view custom agent : " + agentOrigin);

        settings.setUserAgentString(agentOrigin);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // When isBP is false the default clients stay, so window, dialog and navigation events
        // never reach the bridge.
        if(isBP){
            setWebChromeClient(new BPChromeClient(mWebBridgeInterface));
            setWebViewClient(new BPWebViewClient(mWebBridgeInterface));

        }

    }


    /**
     * super.destroy runs last because the steps before it still work on the live view, and
     * detaching from the parent first keeps the layout from holding a destroyed WebView.
     */
    @Override
    public void destroy() {
        stopLoading();

        ViewGroup view = (ViewGroup) getParent();
        if(view!=null) {
            view.removeView(this);
        }

        removeAllViews();

        clearFocus();
        clearAnimation();
        clearHistory();
        clearCache(true);
        super.destroy();
    }
}
