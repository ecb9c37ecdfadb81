/*
 * Holds typed references to the nine views of the layout_toolbar_sub layout, among them three
 * FrameLayout containers, a ToolbarTabButton and the image and text views of the toolbar. Static
 * inflate overloads inflate R.layout.layout_toolbar_sub through ViewDataBinding.inflateInternal,
 * while bind wraps a tree already inflated from that layout. The variants without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones. Every field is
 * final and set in the protected constructor, so a subclass must find all nine views before
 * calling it.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.tab.ToolbarTabButton;

/**
 * Base for the binding of layout_toolbar_sub; LayoutToolbarSubBindingImpl fills it.
 */
public abstract class LayoutToolbarSubBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * Typed as the custom ToolbarTabButton, so callers reach that class's own API through this
   * field.
   */
  @NonNull
  public final ToolbarTabButton btnType;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSwitch19;

  /**
   * A FrameLayout container rather than a single control; btnSearch and the other right-side views
   * may sit inside it, which the layout XML decides.
   */
  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final AppCompatTextView txtBtnCancel;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Parameter order here fixes the order in which a subclass must pass the views; swapping two of
   * the same type compiles but binds the wrong view.
   */
  protected LayoutToolbarSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnBack, FrameLayout btnHome, AppCompatImageView btnSearch,
      ToolbarTabButton btnType, AppCompatImageView ivClose, AppCompatImageView ivSwitch19,
      FrameLayout layoutRight, AppCompatTextView txtBtnCancel, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnSearch = btnSearch;
    this.btnType = btnType;
    this.ivClose = ivClose;
    this.ivSwitch19 = ivSwitch19;
    this.layoutRight = layoutRight;
    this.txtBtnCancel = txtBtnCancel;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout resource and builds the concrete binding for it.
    return ViewDataBinding.<LayoutToolbarSubBinding>inflateInternal(inflater, R.layout.layout_toolbar_sub, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree is left unattached and its root layout params are not
    // resolved.
    return ViewDataBinding.<LayoutToolbarSubBinding>inflateInternal(inflater, R.layout.layout_toolbar_sub, null, false, component);
  }

  @NonNull
  public static LayoutToolbarSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from layout_toolbar_sub.
    return (LayoutToolbarSubBinding)bind(component, view, R.layout.layout_toolbar_sub);
  }
}
