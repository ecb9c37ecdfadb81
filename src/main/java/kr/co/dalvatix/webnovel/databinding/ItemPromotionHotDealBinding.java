/*
 * Binds the item_promotion_hot_deal layout, with the same three child types and field names as the
 * hot deal benefit binding but a different layout resource. Either inflate overload passes the new
 * tree to bind, which checks the button and both text views in order and throws on the first
 * absent id. A successful bind returns a binding whose getRoot is the ConstraintLayout it was
 * given.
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

public final class ItemPromotionHotDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRound btnPromotion;

  @NonNull
  public final AppCompatTextView txtHotDealDDay;

  @NonNull
  public final AppCompatTextView txtPromotionHotDealTitle;

  private ItemPromotionHotDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRound btnPromotion, @NonNull AppCompatTextView txtHotDealDDay,
      @NonNull AppCompatTextView txtPromotionHotDealTitle) {
    this.rootView = rootView;
    this.btnPromotion = btnPromotion;
    this.txtHotDealDDay = txtHotDealDDay;
    this.txtPromotionHotDealTitle = txtPromotionHotDealTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionHotDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionHotDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so its return value is the layout root even when
    // a parent is given. Attaching is then done by addView only when requested.
    View root = inflater.inflate(R.layout.item_promotion_hot_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionHotDealBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_promotion;
      ButtonRound btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      id = R.id.txt_hot_deal_d_day;
      AppCompatTextView txtHotDealDDay = ViewBindings.findChildViewById(rootView, id);
      if (txtHotDealDDay == null) {
        break missingId;
      }

      // This third lookup is reached only after btn_promotion and txt_hot_deal_d_day were both
      // found.
      id = R.id.txt_promotion_hot_deal_title;
      AppCompatTextView txtPromotionHotDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionHotDealTitle == null) {
        break missingId;
      }

      return new ItemPromotionHotDealBinding((ConstraintLayout) rootView, btnPromotion,
          txtHotDealDDay, txtPromotionHotDealTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message names the resource, for example
    // one ending in id/btn_promotion when the button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
