/*
 * Passes WebView browser events (opening and closing windows, JavaScript alert and confirm, file
 * chooser) to the WebBridgeInterface given at construction. Each callback checks the bridge for
 * null and returns a fixed default when it is absent. The bridge is held by reference, so whoever
 * builds this client decides where these events go.
 */
package kr.co.dalvatix.webnovel.ui.web.webclient;

import android.net.Uri;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alnerex.happytalkconsultant.ui.main.chat.bridge.WebBridgeInterface;

//안드로이드 설정에 관한 이벤트 (그외 환경)
public class BPChromeClient extends WebChromeClient {
    private WebBridgeInterface mWebBridgeInterface;

    public BPChromeClient(WebBridgeInterface webBridgeInterface) {
        mWebBridgeInterface = webBridgeInterface;
    }

    /**
     * Returning false with no bridge tells the WebView that no child window was created for the
     * page's window request.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, android.os.Message resultMsg) {
        if (null != mWebBridgeInterface) {
            return mWebBridgeInterface.onShowChildWebView(view, dialog, userGesture, resultMsg);
        }
        return false;
    }

    /**
     * The bridge's return value decides whether the platform shows its own dialog; with no bridge,
     * returning true suppresses it.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if(null != mWebBridgeInterface)
            return mWebBridgeInterface.onJsAlert(message, result);

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if(null != mWebBridgeInterface)
            return mWebBridgeInterface.onJsConfirm(message, result);

        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (null != mWebBridgeInterface) {
            return mWebBridgeInterface.onShowFileChooser(filePathCallback);
        }
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        if(null != mWebBridgeInterface) {
            mWebBridgeInterface.onCloseChildWebView();
        }

        super.onCloseWindow(window);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

    }
}
