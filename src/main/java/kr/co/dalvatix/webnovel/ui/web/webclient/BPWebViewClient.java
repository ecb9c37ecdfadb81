/*
 * A WebViewClient that forwards page-load events to a WebBridgeInterface. It turns progress on and
 * off around page start and finish, reports every navigation request, and passes load errors on. A
 * null bridge is allowed and leaves only the default WebViewClient behaviour.
 */
package kr.co.dalvatix.webnovel.ui.web.webclient;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnerex.happytalkconsultant.ui.main.chat.bridge.WebBridgeInterface;

//페이지 로딩에 관한 이벤트
public class BPWebViewClient extends WebViewClient {
    private WebBridgeInterface mWebBridgeInterface;

    public BPWebViewClient(WebBridgeInterface webBridgeInterface) {
        mWebBridgeInterface = webBridgeInterface;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (null != mWebBridgeInterface) {
            // Progress is switched on before onPageStarted is forwarded, and onPageFinished
            // mirrors this by switching it off first.
            mWebBridgeInterface.showProgress(true);
            mWebBridgeInterface.onPageStarted();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (null != mWebBridgeInterface) {
            mWebBridgeInterface.showProgress(false);
            mWebBridgeInterface.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (null != mWebBridgeInterface) {
            mWebBridgeInterface.onShouldOverrideUrlLoading(view, request.getUrl().toString());
        }
        // This always returns false, so the WebView loads every URL itself. The bridge is only
        // told about the URL and cannot cancel the load here.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (null != mWebBridgeInterface) {
            mWebBridgeInterface.onReceivedError(view, request, error);
        }
    }
}
