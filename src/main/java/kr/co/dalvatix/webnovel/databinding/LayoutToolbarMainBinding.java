/*
 * Holds typed references to the five views of the layout_toolbar_main layout and offers static
 * factories that create or attach its binding. The inflate overloads inflate
 * R.layout.layout_toolbar_main through ViewDataBinding.inflateInternal, and bind wraps a view that
 * was already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it. Every field is
 * final and set once in the protected constructor, so a subclass must have found each view before
 * it calls that constructor.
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
import kr.co.dalvatix.webnovel.ui.component.iicon.BadgeIconView;

/**
 * Base for the binding of layout_toolbar_main; LayoutToolbarMainBindingImpl fills it.
 */
public abstract class LayoutToolbarMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icBpLogo;

  @NonNull
  public final AppCompatImageView icCoupon;

  /**
   * Declared as the custom BadgeIconView rather than a plain AppCompatImageView like the other
   * toolbar icons, so callers get that type's own API.
   */
  @NonNull
  public final BadgeIconView icMenuRight;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes the table of observed fields;
   * the Impl passes 0.
   */
  protected LayoutToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icBpLogo, AppCompatImageView icCoupon, BadgeIconView icMenuRight,
      AppCompatImageView icSearch, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBpLogo = icBpLogo;
    this.icCoupon = icCoupon;
    this.icMenuRight = icMenuRight;
    this.icSearch = icSearch;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarMainBinding>inflateInternal(inflater, R.layout.layout_toolbar_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarMainBinding>inflateInternal(inflater, R.layout.layout_toolbar_main, null, false, component);
  }

  @NonNull
  public static LayoutToolbarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from layout_toolbar_main.
    return (LayoutToolbarMainBinding)bind(component, view, R.layout.layout_toolbar_main);
  }
}
