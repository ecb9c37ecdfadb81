/*
 * Data-binding holder for item_viewer_text with a bookmark icon and two text views. Inflate
 * overloads funnel into ViewDataBinding.inflateInternal, and bind overloads into ViewDataBinding's
 * bind, both keyed by R.layout.item_viewer_text. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The three view fields are final and set once in the
 * constructor.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

public abstract class ItemViewerTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatTextView textContents;

  @NonNull
  public final AppCompatTextView textViewGuide;

  /**
   * Protected because the class is abstract. The three view references are stored once, and the
   * component, root and local field count go straight to ViewDataBinding.
   */
  protected ItemViewerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBookmark, AppCompatTextView textContents, AppCompatTextView textViewGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookmark = ivBookmark;
    this.textContents = textContents;
    this.textViewGuide = textViewGuide;
  }

  @NonNull
  public static ItemViewerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_viewer_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives the inflated view no layout params from a parent and
    // leaves it detached.
    return ViewDataBinding.<ItemViewerTextBinding>inflateInternal(inflater, R.layout.item_viewer_text, null, false, component);
  }

  @NonNull
  public static ItemViewerTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewerTextBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so the result is cast; the layout id
    // selects which binding is built for the view.
    return (ItemViewerTextBinding)bind(component, view, R.layout.item_viewer_text);
  }
}
