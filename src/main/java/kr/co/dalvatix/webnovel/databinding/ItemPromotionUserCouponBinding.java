/*
 * Binds the item_promotion_user_coupon layout to typed fields. inflate turns the layout resource
 * into a view tree, and bind finds a round button and two text views by id and keeps them with the
 * ConstraintLayout root in a holder. Both inflate overloads end in bind, so every instance is
 * built the same way: it either has all three views or is never created.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRound;

/**
 * All references are final and set once in the private constructor, so callers can get an instance
 * only through inflate or bind.
 */
public final class ItemPromotionUserCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRound btnPromotion;

  @NonNull
  public final AppCompatTextView txtCouponCount;

  @NonNull
  public final AppCompatTextView txtPromotionHotDealTitle;

  private ItemPromotionUserCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRound btnPromotion, @NonNull AppCompatTextView txtCouponCount,
      @NonNull AppCompatTextView txtPromotionHotDealTitle) {
    this.rootView = rootView;
    this.btnPromotion = btnPromotion;
    this.txtCouponCount = txtCouponCount;
    this.txtPromotionHotDealTitle = txtPromotionHotDealTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater can give the root layout
    // params from that parent, while adding it to the parent is left to the next step.
    View root = inflater.inflate(R.layout.item_promotion_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionUserCouponBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_promotion;
      ButtonRound btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      id = R.id.txt_coupon_count;
      AppCompatTextView txtCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCount == null) {
        break missingId;
      }

      id = R.id.txt_promotion_hot_deal_title;
      AppCompatTextView txtPromotionHotDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionHotDealTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the layout's top
      // view to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ItemPromotionUserCouponBinding((ConstraintLayout) rootView, btnPromotion,
          txtCouponCount, txtPromotionHotDealTitle);
    }
    // Turns the int id kept from the failed lookup into its package-qualified resource name; for
    // example, a missing txt_coupon_count gives a message ending in id/txt_coupon_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
