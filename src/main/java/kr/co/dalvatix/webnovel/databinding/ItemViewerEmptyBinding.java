/*
 * Data-binding holder for item_viewer_empty that exposes its layoutForm container. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

public abstract class ItemViewerEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutForm;

  /**
   * The constructor is protected because the class is abstract. It stores layoutForm once and
   * hands the component, root and local field count straight to ViewDataBinding.
   */
  protected ItemViewerEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutForm = layoutForm;
  }

  @NonNull
  public static ItemViewerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view-binding classes, attachToRoot is passed through to inflateInternal
    // rather than applied afterward with addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_viewer_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewerEmptyBinding>inflateInternal(inflater, R.layout.item_viewer_empty, null, false, component);
  }

  @NonNull
  public static ItemViewerEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast; the layout id
    // tells it which binding to create for the view.
    return (ItemViewerEmptyBinding)bind(component, view, R.layout.item_viewer_empty);
  }
}
