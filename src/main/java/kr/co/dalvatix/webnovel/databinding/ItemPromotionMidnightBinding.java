/*
 * Binds the item_promotion_midnight layout: a ButtonRound, a LinearLayoutCompat container and two
 * text views, all under a ConstraintLayout root. Both inflate overloads funnel into bind, which
 * performs four id lookups in a fixed order. It builds the binding only if all four succeed and
 * otherwise throws, naming the first missing id.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRound;

public final class ItemPromotionMidnightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRound btnPromotion;

  @NonNull
  public final LinearLayoutCompat layoutFirstMeet;

  @NonNull
  public final AppCompatTextView txtFirstMeetCount;

  @NonNull
  public final AppCompatTextView txtLimitTime;

  private ItemPromotionMidnightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRound btnPromotion, @NonNull LinearLayoutCompat layoutFirstMeet,
      @NonNull AppCompatTextView txtFirstMeetCount, @NonNull AppCompatTextView txtLimitTime) {
    this.rootView = rootView;
    this.btnPromotion = btnPromotion;
    this.layoutFirstMeet = layoutFirstMeet;
    this.txtFirstMeetCount = txtFirstMeetCount;
    this.txtLimitTime = txtLimitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionMidnightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionMidnightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_midnight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionMidnightBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Lookup order is btn_promotion, layout_first_meet, txt_first_meet_count, txt_limit_time. If
    // the second and fourth are both missing, the break fires at the second and the message names
    // only layout_first_meet.
    missingId: {
      id = R.id.btn_promotion;
      ButtonRound btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      id = R.id.layout_first_meet;
      // A view under this id that is not a LinearLayoutCompat fails with ClassCastException here,
      // not with the missing-view error.
      LinearLayoutCompat layoutFirstMeet = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstMeet == null) {
        break missingId;
      }

      id = R.id.txt_first_meet_count;
      AppCompatTextView txtFirstMeetCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstMeetCount == null) {
        break missingId;
      }

      id = R.id.txt_limit_time;
      AppCompatTextView txtLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, matching the constructor's
      // NonNull parameters.
      return new ItemPromotionMidnightBinding((ConstraintLayout) rootView, btnPromotion,
          layoutFirstMeet, txtFirstMeetCount, txtLimitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
