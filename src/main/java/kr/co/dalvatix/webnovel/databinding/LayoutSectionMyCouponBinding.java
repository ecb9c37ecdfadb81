/*
 * Binds the coupon section layout: a ConstraintLayout root with a charge button of type
 * RoundTabItemView, a coupon image and a coupon count text. Each instance comes from bind,
 * directly or through inflate. bind builds it only after all three views were found, and otherwise
 * reports the first missing one by resource name.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.tab.RoundTabItemView;

public final class LayoutSectionMyCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundTabItemView, so the view with id btn_charge must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTabItemView btnCharge;

  @NonNull
  public final AppCompatImageView ivCoupon;

  @NonNull
  public final AppCompatTextView txtCouponCount;

  private LayoutSectionMyCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTabItemView btnCharge, @NonNull AppCompatImageView ivCoupon,
      @NonNull AppCompatTextView txtCouponCount) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.ivCoupon = ivCoupon;
    this.txtCouponCount = txtCouponCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_section_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionMyCouponBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run btn_charge, iv_coupon, txt_coupon_count; id keeps the one being tried, so a break
    // carries exactly the first id that returned null.
    missingId: {
      id = R.id.btn_charge;
      RoundTabItemView btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      AppCompatImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.txt_coupon_count;
      AppCompatTextView txtCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCount == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root itself must be a ConstraintLayout.
      return new LayoutSectionMyCouponBinding((ConstraintLayout) rootView, btnCharge, ivCoupon,
          txtCouponCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
