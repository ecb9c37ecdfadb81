/*
 * Declares the seven typed view fields of the layout_section_edit layout, and the static factories
 * that create it through the data binding library. The inflate overloads use inflateInternal with
 * that resource id, and bind uses the inherited ViewDataBinding.bind. In both cases the library
 * supplies the concrete subclass, which passes the found views to the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

public abstract class LayoutSectionEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnSort;

  @NonNull
  public final AppCompatImageView checkAll;

  @NonNull
  public final LinearLayoutCompat layoutAllChoice;

  @NonNull
  public final LinearLayoutCompat layoutComment;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final AppCompatTextView txtCheckCount;

  @NonNull
  public final AppCompatTextView txtCommentCount;

  /**
   * The constructor only stores the views it is given; finding them in the layout is the
   * subclass's job. _localFieldCount tells the base class how many observable fields to watch.
   */
  protected LayoutSectionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnSort, AppCompatImageView checkAll, LinearLayoutCompat layoutAllChoice,
      LinearLayoutCompat layoutComment, LinearLayoutCompat rightLayout,
      AppCompatTextView txtCheckCount, AppCompatTextView txtCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.checkAll = checkAll;
    this.layoutAllChoice = layoutAllChoice;
    this.layoutComment = layoutComment;
    this.rightLayout = rightLayout;
    this.txtCheckCount = txtCheckCount;
    this.txtCommentCount = txtCommentCount;
  }

  @NonNull
  public static LayoutSectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the library adds the inflated layout to root; component becomes the
    // DataBindingComponent of the new binding.
    return ViewDataBinding.<LayoutSectionEditBinding>inflateInternal(inflater, R.layout.layout_section_edit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSectionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the layout is inflated without parent layout params.
    return ViewDataBinding.<LayoutSectionEditBinding>inflateInternal(inflater, R.layout.layout_section_edit, null, false, component);
  }

  @NonNull
  public static LayoutSectionEditBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not supply one when binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSectionEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps layout_section_edit to a subclass of this type.
    return (LayoutSectionEditBinding)bind(component, view, R.layout.layout_section_edit);
  }
}
