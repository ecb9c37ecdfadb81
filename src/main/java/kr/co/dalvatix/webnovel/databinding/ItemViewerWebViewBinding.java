/*
 * Data-binding holder for item_viewer_web_view, exposing its viewerWebView. The inflate overloads
 * end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding's bind, each
 * with this layout id. The versions without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

public abstract class ItemViewerWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView viewerWebView;

  protected ItemViewerWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView viewerWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerWebView = viewerWebView;
  }

  @NonNull
  public static ItemViewerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here, so callers of this overload need no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_viewer_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewerWebViewBinding>inflateInternal(inflater, R.layout.item_viewer_web_view, null, false, component);
  }

  @NonNull
  public static ItemViewerWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast; the layout id
    // selects the binding created for the view.
    return (ItemViewerWebViewBinding)bind(component, view, R.layout.item_viewer_web_view);
  }
}
