/*
 * Wraps the item_promotion_driving_benefit layout, exposing its ConstraintLayout root, a
 * FrameLayout with id btnInfo and the text view txt_driving_count. The same two ids appear in
 * ItemPromotionDrivingBinding. Each class looks them up only under the root passed to its bind.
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

public final class ItemPromotionDrivingBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with the btnInfo id must be a FrameLayout or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnInfo;

  @NonNull
  public final AppCompatTextView txtDrivingCount;

  private ItemPromotionDrivingBenefitBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPromotionDrivingBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionDrivingBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The root is attached afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion_driving_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionDrivingBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The btnInfo id is checked before txt_driving_count, so when both are absent the error
      // names btnInfo.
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

      return new ItemPromotionDrivingBenefitBinding((ConstraintLayout) rootView, btnInfo,
          txtDrivingCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
