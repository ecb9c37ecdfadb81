/*
 * Holds the views of the horizontal cover card layout R.layout.item_horizontal_cover, whose root
 * is a CardView. inflate creates the tree, and bind looks up eight ids under it in name order.
 * Seven are stored as views, and layout_bottom is wrapped in a ViewItemBottomHorizontalTextBinding
 * that gives access to the text strip's own children. The lookups stop at the first absent id with
 * an exception carrying that id's resource name, so a returned binding has no null fields.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemHorizontalCoverBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as CardView, so card-specific methods are available on the
   * whole item without a cast.
   */
  @NonNull
  private final CardView rootView;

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
   * A nested binding built from the layout_bottom view; the bottom strip's children are reached
   * through its fields rather than through this class.
   */
  @NonNull
  public final ViewItemBottomHorizontalTextBinding layoutBottom;

  @NonNull
  public final LinearLayoutCompat llPromotionIcon;

  /**
   * Stored as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBorder;

  private ItemHorizontalCoverBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iv19,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivDiscount,
      @NonNull AppCompatImageView ivPromotion, @NonNull AppCompatImageView ivStatus,
      @NonNull ViewItemBottomHorizontalTextBinding layoutBottom,
      @NonNull LinearLayoutCompat llPromotionIcon, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.iv19 = iv19;
    this.ivCover = ivCover;
    this.ivDiscount = ivDiscount;
    this.ivPromotion = ivPromotion;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.llPromotionIcon = llPromotionIcon;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the card root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater generate layout params for the card root; attaching is
    // left to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horizontal_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalCoverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order shown: if iv_cover and view_border were both missing, id would
    // hold R.id.iv_cover when the break fires, so only iv_cover would be named.
    missingId: {
      id = R.id.iv_19;
      AppCompatImageView iv19 = ViewBindings.findChildViewById(rootView, id);
      if (iv19 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_promotion;
      AppCompatImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Binding the bottom strip happens before the remaining two lookups; if that call throws for
      // one of its own views, ll_promotion_icon and view_border are never checked.
      ViewItemBottomHorizontalTextBinding binding_layoutBottom = ViewItemBottomHorizontalTextBinding.bind(layoutBottom);

      id = R.id.ll_promotion_icon;
      LinearLayoutCompat llPromotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionIcon == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView; any other root fails here
      // with ClassCastException after all eight lookups succeeded.
      return new ItemHorizontalCoverBinding((CardView) rootView, iv19, ivCover, ivDiscount,
          ivPromotion, ivStatus, binding_layoutBottom, llPromotionIcon, viewBorder);
    }
    // Reached only by a break; the message ends in the missing entry's name, for example
    // ":id/view_border", resolved from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
