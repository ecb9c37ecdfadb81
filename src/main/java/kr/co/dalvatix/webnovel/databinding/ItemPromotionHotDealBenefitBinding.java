/*
 * Binds the item_promotion_hot_deal_benefit layout: a ButtonRound and two text views under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind fetches each child by
 * id in a fixed order and constructs the binding only after all three are found, so no returned
 * instance holds a null field.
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

public final class ItemPromotionHotDealBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRound btnPromotion;

  @NonNull
  public final AppCompatTextView txtHotDealDDay;

  @NonNull
  public final AppCompatTextView txtPromotionHotDealTitle;

  private ItemPromotionHotDealBenefitBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPromotionHotDealBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionHotDealBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_hot_deal_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionHotDealBenefitBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Any failed lookup jumps from this labeled block straight to the error path below, and a
    // successful pass never falls out of it because the return ends the method. Example: if
    // btn_promotion is found but txt_hot_deal_d_day is not, id is left at R.id.txt_hot_deal_d_day
    // and the lookup of txt_promotion_hot_deal_title never runs.
    missingId: {
      id = R.id.btn_promotion;
      // A view with this id but a class other than ButtonRound fails with ClassCastException at
      // this assignment.
      ButtonRound btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      id = R.id.txt_hot_deal_d_day;
      AppCompatTextView txtHotDealDDay = ViewBindings.findChildViewById(rootView, id);
      if (txtHotDealDDay == null) {
        break missingId;
      }

      id = R.id.txt_promotion_hot_deal_title;
      AppCompatTextView txtPromotionHotDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionHotDealTitle == null) {
        break missingId;
      }

      return new ItemPromotionHotDealBenefitBinding((ConstraintLayout) rootView, btnPromotion,
          txtHotDealDDay, txtPromotionHotDealTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
