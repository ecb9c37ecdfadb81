/*
 * Wraps an inflated item_promotion_gift_benefit layout and exposes its two text views as fields,
 * so callers can set text without repeated lookups. Both inflate overloads end in bind, which is
 * also the entry point for a view inflated elsewhere. bind accepts the tree only when every
 * required id is found.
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

public final class ItemPromotionGiftBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtGiftBenefit;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemPromotionGiftBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtGiftBenefit, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtGiftBenefit = txtGiftBenefit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionGiftBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and left detached,
    // so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionGiftBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_gift_benefit, parent, false);
    // Passing true with a null parent fails at this call, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionGiftBenefitBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.txt_gift_benefit;
      AppCompatTextView txtGiftBenefit = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftBenefit == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type ends in
      // ClassCastException rather than the missing-view error.
      return new ItemPromotionGiftBenefitBinding((ConstraintLayout) rootView, txtGiftBenefit,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
