/*
 * Binds the item_promotion_midnight_benefit layout, which holds a ButtonRound and one text view
 * beneath a ConstraintLayout root. The inflate overloads create the view tree and pass it to bind.
 * bind resolves both children by id before constructing the binding, so a returned instance has
 * every field set.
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

public final class ItemPromotionMidnightBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRound btnPromotion;

  @NonNull
  public final AppCompatTextView txtAfterGiftTime;

  /**
   * Only bind calls this private constructor, so instances are never built from views that were
   * not checked against the layout.
   */
  private ItemPromotionMidnightBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRound btnPromotion, @NonNull AppCompatTextView txtAfterGiftTime) {
    this.rootView = rootView;
    this.btnPromotion = btnPromotion;
    this.txtAfterGiftTime = txtAfterGiftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionMidnightBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionMidnightBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_midnight_benefit, parent, false);
    if (attachToParent) {
      // The root already carries layout params from being inflated against this parent, so addView
      // keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionMidnightBenefitBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // If btn_promotion is missing, the break leaves id at R.id.btn_promotion and
    // txt_after_gift_time is never looked up.
    missingId: {
      id = R.id.btn_promotion;
      ButtonRound btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      id = R.id.txt_after_gift_time;
      AppCompatTextView txtAfterGiftTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAfterGiftTime == null) {
        break missingId;
      }

      return new ItemPromotionMidnightBenefitBinding((ConstraintLayout) rootView, btnPromotion,
          txtAfterGiftTime);
    }
    // Reached only when the block exits through a break, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
