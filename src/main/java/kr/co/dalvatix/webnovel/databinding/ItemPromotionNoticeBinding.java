/*
 * Binds the item_promotion_notice layout, with the same single txt_notice_title field as the
 * notice benefit binding but a different layout resource. Either inflate overload passes the new
 * tree to bind, which checks for the one text view and throws if it is absent.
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

public final class ItemPromotionNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtNoticeTitle;

  private ItemPromotionNoticeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPromotionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionNoticeBinding bind(@NonNull View rootView) {
    int id = R.id.txt_notice_title;
    AppCompatTextView txtNoticeTitle = ViewBindings.findChildViewById(rootView, id);
    if (txtNoticeTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both fields are final, so this binding stays tied to rootView for its whole life.
    return new ItemPromotionNoticeBinding((ConstraintLayout) rootView, txtNoticeTitle);
  }
}
