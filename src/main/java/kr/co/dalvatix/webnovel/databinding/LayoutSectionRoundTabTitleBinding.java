/*
 * Gives static entry points for obtaining the round-tab-title binding, either by inflating from a
 * LayoutInflater or by wrapping an existing view. Every overload funnels into
 * ViewDataBinding.inflateInternal or bind with this layout's id, and fills in DataBindingUtil's
 * default component when the caller gives none. The class exposes no child views and holds no
 * state of its own, and its constructor only forwards its arguments.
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
 * Base for the binding of layout_section_round_tab_title;
 * LayoutSectionRoundTabTitleBindingImpl fills it.
 */
public abstract class LayoutSectionRoundTabTitleBinding extends ViewDataBinding {
  protected LayoutSectionRoundTabTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSectionRoundTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionRoundTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSectionRoundTabTitleBinding>inflateInternal(inflater, R.layout.layout_section_round_tab_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSectionRoundTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionRoundTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and takes no layout
    // params from a parent.
    return ViewDataBinding.<LayoutSectionRoundTabTitleBinding>inflateInternal(inflater, R.layout.layout_section_round_tab_title, null, false, component);
  }

  @NonNull
  public static LayoutSectionRoundTabTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSectionRoundTabTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout. The library picks the binding
    // class by layout id, and this cast relies on that choice.
    return (LayoutSectionRoundTabTitleBinding)bind(component, view, R.layout.layout_section_round_tab_title);
  }
}
