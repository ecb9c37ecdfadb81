/*
 * Holds the references of the layout_toolbar_search layout: a FrameLayout for btnKeyword and a
 * nested ViewEditTextBinding for editSearch. The static inflate overloads inflate
 * R.layout.layout_toolbar_search through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Both fields are final and set once
 * in the protected constructor.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

/**
 * Base for the binding of layout_toolbar_search; LayoutToolbarSearchBindingImpl fills it.
 */
public abstract class LayoutToolbarSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnKeyword;

  /**
   * A binding, not a view: it covers the sub-tree with id edit_search, and its own fields reach
   * the views inside it.
   */
  @NonNull
  public final ViewEditTextBinding editSearch;

  /**
   * The subclass must build the ViewEditTextBinding before calling this, since the field cannot be
   * set later.
   */
  protected LayoutToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnKeyword, ViewEditTextBinding editSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeyword = btnKeyword;
    this.editSearch = editSearch;
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarSearchBinding>inflateInternal(inflater, R.layout.layout_toolbar_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is never attached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<LayoutToolbarSearchBinding>inflateInternal(inflater, R.layout.layout_toolbar_search, null, false, component);
  }

  @NonNull
  public static LayoutToolbarSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from layout_toolbar_search.
    return (LayoutToolbarSearchBinding)bind(component, view, R.layout.layout_toolbar_search);
  }
}
