/*
 * Typed handle for view_item_small_card_base, the small card variant: five public final image
 * fields cover the cover art and its badge images, with no promotion container field. The concrete
 * subclass finds each view by id and passes it to the protected constructor, which assigns the
 * fields once. The static inflate and bind overloads all resolve to this layout's id and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

/**
 * Base for the binding of view_item_small_card_base; ViewItemSmallCardBaseBindingImpl fills it.
 */
public abstract class ViewItemSmallCardBaseBinding extends ViewDataBinding {
  /**
   * Bound to the view with id iv_19, slot 2 in ViewItemSmallCardBaseBindingImpl's id table.
   */
  @NonNull
  public final AppCompatImageView iv19;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDiscount;

  /**
   * Slot 3 here, whereas the same id sits in slot 4 of the resize cover table; each layout numbers
   * its own slots.
   */
  @NonNull
  public final AppCompatImageView ivPromotion;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * Arguments follow alphabetical field order; all five share the type AppCompatImageView, so only
   * the index used in the subclass decides which view each field holds.
   */
  protected ViewItemSmallCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv19, AppCompatImageView ivCover, AppCompatImageView ivDiscount,
      AppCompatImageView ivPromotion, AppCompatImageView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv19 = iv19;
    this.ivCover = ivCover;
    this.ivDiscount = ivDiscount;
    this.ivPromotion = ivPromotion;
    this.ivStatus = ivStatus;
  }

  @NonNull
  public static ViewItemSmallCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the card is added to root or only measured against its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSmallCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemSmallCardBaseBinding>inflateInternal(inflater, R.layout.view_item_small_card_base, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemSmallCardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with the default component, inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemSmallCardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the root's layout_* attributes stay unresolved until the view is attached.
    return ViewDataBinding.<ViewItemSmallCardBaseBinding>inflateInternal(inflater, R.layout.view_item_small_card_base, null, false, component);
  }

  @NonNull
  public static ViewItemSmallCardBaseBinding bind(@NonNull View view) {
    // Both bind forms end in the same layout id check and cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemSmallCardBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_item_small_card_base.
    return (ViewItemSmallCardBaseBinding)bind(component, view, R.layout.view_item_small_card_base);
  }
}
