/*
 * Wraps the item_promotion_free_plus_benefit layout, exposing two AppCompatTextView children,
 * txt_driving_count and txt_free_plus_title, under a ConstraintLayout root. It reuses the
 * txt_driving_count id that the driving promotion holders also use. Because bind looks it up only
 * under the root it is given, the field here refers to this layout's view.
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

public final class ItemPromotionFreePlusBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtDrivingCount;

  @NonNull
  public final AppCompatTextView txtFreePlusTitle;

  private ItemPromotionFreePlusBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtDrivingCount, @NonNull AppCompatTextView txtFreePlusTitle) {
    this.rootView = rootView;
    this.txtDrivingCount = txtDrivingCount;
    this.txtFreePlusTitle = txtFreePlusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionFreePlusBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionFreePlusBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching follows as a separate
    // step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_promotion_free_plus_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionFreePlusBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when both text views are missing the message names
      // txt_driving_count.
      id = R.id.txt_driving_count;
      AppCompatTextView txtDrivingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDrivingCount == null) {
        break missingId;
      }

      id = R.id.txt_free_plus_title;
      AppCompatTextView txtFreePlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFreePlusTitle == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; a different type fails with
      // ClassCastException.
      return new ItemPromotionFreePlusBenefitBinding((ConstraintLayout) rootView, txtDrivingCount,
          txtFreePlusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the missing view's resource rather than pointing at a
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
