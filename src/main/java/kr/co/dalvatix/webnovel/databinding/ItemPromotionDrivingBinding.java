/*
 * Wraps the item_promotion_driving layout with the same field names and ids as
 * ItemPromotionDrivingBenefitBinding; only the inflated layout resource differs. A holder made by
 * bind gives typed access to the FrameLayout btnInfo and the text view txt_driving_count under a
 * ConstraintLayout root.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemPromotionDrivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnInfo;

  @NonNull
  public final AppCompatTextView txtDrivingCount;

  private ItemPromotionDrivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnInfo, @NonNull AppCompatTextView txtDrivingCount) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.txtDrivingCount = txtDrivingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionDrivingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id naming that view; the block returns only when both views
    // are found.
    missingId: {
      id = R.id.btnInfo;
      FrameLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.txt_driving_count;
      AppCompatTextView txtDrivingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDrivingCount == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new ItemPromotionDrivingBinding((ConstraintLayout) rootView, btnInfo, txtDrivingCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
