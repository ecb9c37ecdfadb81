/*
 * Declares the binding for the view_item_big_card_base layout as an abstract data binding class
 * with three view fields. The concrete instance comes from the data binding library, through
 * inflateInternal or ViewDataBinding.bind, using the layout id. The non-deprecated inflate and
 * bind overloads pass DataBindingUtil's default component to their deprecated twins, which take
 * the component explicitly.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

public abstract class ViewItemBigCardBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iv19;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final View viewBorder;

  /**
   * _localFieldCount goes to the ViewDataBinding constructor unchanged; the three views are stored
   * as given.
   */
  protected ViewItemBigCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv19, AppCompatImageView ivCover, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv19 = iv19;
    this.ivCover = ivCover;
    this.viewBorder = viewBorder;
  }

  @NonNull
  public static ViewItemBigCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBigCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are handed straight through, so attaching is done by the
    // library call rather than by this class.
    return ViewDataBinding.<ViewItemBigCardBaseBinding>inflateInternal(inflater, R.layout.view_item_big_card_base, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemBigCardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBigCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, the same as passing null and false to the
    // overload above.
    return ViewDataBinding.<ViewItemBigCardBaseBinding>inflateInternal(inflater, R.layout.view_item_big_card_base, null, false, component);
  }

  @NonNull
  public static ViewItemBigCardBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBigCardBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemBigCardBaseBinding)bind(component, view, R.layout.view_item_big_card_base);
  }
}
