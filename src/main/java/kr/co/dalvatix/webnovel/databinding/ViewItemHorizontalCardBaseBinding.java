/*
 * Gives typed access to the view_item_horizontal_card_base layout, which exposes no child views as
 * fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_item_horizontal_card_base. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the short forms and the component forms give the same
 * result when no custom component is set.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

/**
 * Base for the binding of view_item_horizontal_card_base;
 * ViewItemHorizontalCardBaseBindingImpl fills it.
 */
public abstract class ViewItemHorizontalCardBaseBinding extends ViewDataBinding {
  /**
   * Protected so that only the concrete subclass builds it; ViewItemHorizontalCardBaseBindingImpl
   * passes a local field count of 0 because it observes nothing.
   */
  protected ViewItemHorizontalCardBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewItemHorizontalCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the card is added to root; with false, root only supplies the layout
    // params the card's attributes are resolved against.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemHorizontalCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemHorizontalCardBaseBinding>inflateInternal(inflater, R.layout.view_item_horizontal_card_base, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemHorizontalCardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemHorizontalCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach inflate the card detached, so its root layout_* attributes have
    // no parent to apply to until the caller adds it somewhere.
    return ViewDataBinding.<ViewItemHorizontalCardBaseBinding>inflateInternal(inflater, R.layout.view_item_horizontal_card_base, null, false, component);
  }

  @NonNull
  public static ViewItemHorizontalCardBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemHorizontalCardBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the general binding result to
    // this type.
    return (ViewItemHorizontalCardBaseBinding)bind(component, view, R.layout.view_item_horizontal_card_base);
  }
}
