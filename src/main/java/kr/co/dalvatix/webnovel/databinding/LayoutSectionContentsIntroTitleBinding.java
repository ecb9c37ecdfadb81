/*
 * Declares the typed view fields for the intro section title layout, and the static entry points
 * that create it through the data binding library rather than by direct id lookups. Each inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or the inherited bind, called with the
 * layout resource id. The library then supplies a concrete subclass, such as
 * LayoutSectionContentsIntroTitleBindingImpl, which fills the six fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

public abstract class LayoutSectionContentsIntroTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnMore;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final AppCompatTextView txtAllContents;

  @NonNull
  public final AppCompatTextView txtMore;

  @NonNull
  public final AppCompatTextView txtSectionTitle;

  /**
   * The constructor only stores views it is handed; locating them is the subclass's job.
   * _localFieldCount tells the base class how many observable fields to track, and the Impl passes
   * 0.
   */
  protected LayoutSectionContentsIntroTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat btnMore, LinearLayoutCompat layoutTitle,
      LinearLayoutCompat rightLayout, AppCompatTextView txtAllContents, AppCompatTextView txtMore,
      AppCompatTextView txtSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.layoutTitle = layoutTitle;
    this.rightLayout = rightLayout;
    this.txtAllContents = txtAllContents;
    this.txtMore = txtMore;
    this.txtSectionTitle = txtSectionTitle;
  }

  @NonNull
  public static LayoutSectionContentsIntroTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionContentsIntroTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the library adds the inflated layout to root, and component becomes
    // the DataBindingComponent of the created binding.
    return ViewDataBinding.<LayoutSectionContentsIntroTitleBinding>inflateInternal(inflater, R.layout.layout_section_contents_intro_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSectionContentsIntroTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionContentsIntroTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false inflates the layout without any parent layout params.
    return ViewDataBinding.<LayoutSectionContentsIntroTitleBinding>inflateInternal(inflater, R.layout.layout_section_contents_intro_title, null, false, component);
  }

  @NonNull
  public static LayoutSectionContentsIntroTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSectionContentsIntroTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind, which maps the layout id to a binding class; the
    // cast relies on that mapping yielding a subclass of this type.
    return (LayoutSectionContentsIntroTitleBinding)bind(component, view, R.layout.layout_section_contents_intro_title);
  }
}
