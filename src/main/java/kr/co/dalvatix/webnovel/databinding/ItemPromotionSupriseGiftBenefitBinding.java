/*
 * Binds the item_promotion_suprise_gift_benefit layout, whose single required child is a
 * ButtonRound under a ConstraintLayout root. inflate creates the tree and defers to bind, which
 * finds the button by id and either wraps it or throws, naming the id.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRound;

public final class ItemPromotionSupriseGiftBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRound btnSurprise;

  private ItemPromotionSupriseGiftBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRound btnSurprise) {
    this.rootView = rootView;
    this.btnSurprise = btnSurprise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionSupriseGiftBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionSupriseGiftBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource, item_promotion_suprise_gift_benefit, differs from the
    // item_promotion_surprise_gift layout read by the surprise gift binding, so the two bindings
    // inflate different layouts.
    View root = inflater.inflate(R.layout.item_promotion_suprise_gift_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionSupriseGiftBenefitBinding bind(@NonNull View rootView) {
    int id = R.id.btn_surprise;
    // A view with this id but a class other than ButtonRound fails with ClassCastException at this
    // assignment.
    ButtonRound btnSurprise = ViewBindings.findChildViewById(rootView, id);
    if (btnSurprise == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPromotionSupriseGiftBenefitBinding((ConstraintLayout) rootView, btnSurprise);
  }
}
