/*
 * Binds the item_promotion_notice_benefit layout, whose only required child is one text view under
 * a ConstraintLayout root; inflate produces the tree and bind checks for that child before
 * building the binding.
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

public final class ItemPromotionNoticeBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtNoticeTitle;

  private ItemPromotionNoticeBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtNoticeTitle) {
    this.rootView = rootView;
    this.txtNoticeTitle = txtNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionNoticeBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionNoticeBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_notice_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionNoticeBenefitBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, so the check and the throw sit
    // together.
    int id = R.id.txt_notice_title;
    AppCompatTextView txtNoticeTitle = ViewBindings.findChildViewById(rootView, id);
    if (txtNoticeTitle == null) {
      // Runs only when the lookup returned null, and names txt_notice_title in the
      // NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The null test above does not check the root's type, so a root that is not a ConstraintLayout
    // still fails here with ClassCastException.
    return new ItemPromotionNoticeBenefitBinding((ConstraintLayout) rootView, txtNoticeTitle);
  }
}
