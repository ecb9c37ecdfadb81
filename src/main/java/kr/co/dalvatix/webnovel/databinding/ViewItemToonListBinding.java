/*
 * Typed handle for view_item_toon_list: seven public final fields give the cover image, its badge
 * images, the promotion icon container and a border view. The protected constructor assigns them
 * once from views the concrete subclass finds by id. Every inflate and bind overload resolves to
 * R.layout.view_item_toon_list, and the short forms supply DataBindingUtil.getDefaultComponent()
 * so both paths end in the same call.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

/**
 * Base for the binding of view_item_toon_list; ViewItemToonListBindingImpl fills it.
 */
public abstract class ViewItemToonListBinding extends ViewDataBinding {
  /**
   * Holds the view with id iv_19.
   */
  @NonNull
  public final AppCompatImageView iv19;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatImageView ivPromotion;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * A LinearLayoutCompat, unlike the image fields around it.
   */
  @NonNull
  public final LinearLayoutCompat llPromotionIcon;

  /**
   * The only field typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBorder;

  /**
   * Seven views arrive in alphabetical field order; five are AppCompatImageView, so a subclass
   * passing two of them in the wrong order still compiles but binds the wrong views.
   */
  protected ViewItemToonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv19, AppCompatImageView ivCover, AppCompatImageView ivDiscount,
      AppCompatImageView ivPromotion, AppCompatImageView ivStatus,
      LinearLayoutCompat llPromotionIcon, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv19 = iv19;
    this.ivCover = ivCover;
    this.ivDiscount = ivDiscount;
    this.ivPromotion = ivPromotion;
    this.ivStatus = ivStatus;
    this.llPromotionIcon = llPromotionIcon;
    this.viewBorder = viewBorder;
  }

  @NonNull
  public static ViewItemToonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemToonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete binding, which fills all seven
    // fields before returning.
    return ViewDataBinding.<ViewItemToonListBinding>inflateInternal(inflater, R.layout.view_item_toon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemToonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemToonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes are not applied until it is
    // attached.
    return ViewDataBinding.<ViewItemToonListBinding>inflateInternal(inflater, R.layout.view_item_toon_list, null, false, component);
  }

  @NonNull
  public static ViewItemToonListBinding bind(@NonNull View view) {
    // Defaults the component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemToonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_item_toon_list; the cast narrows the general binding
    // result.
    return (ViewItemToonListBinding)bind(component, view, R.layout.view_item_toon_list);
  }
}
