/*
 * Wraps the item_promotion_event_benefit layout, exposing a ButtonRound from the app's component
 * package and an AppCompatTextView under a ConstraintLayout root. inflate creates the tree and
 * calls bind. bind looks up btn_event, then txt_event_title, and builds the holder once both are
 * present.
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

public final class ItemPromotionEventBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ButtonRound, so the view with id btn_event must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ButtonRound btnEvent;

  @NonNull
  public final AppCompatTextView txtEventTitle;

  private ItemPromotionEventBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRound btnEvent, @NonNull AppCompatTextView txtEventTitle) {
    this.rootView = rootView;
    this.btnEvent = btnEvent;
    this.txtEventTitle = txtEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionEventBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionEventBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params without adding
    // it. The add below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_promotion_event_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionEventBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_event;
      ButtonRound btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.txt_event_title;
      AppCompatTextView txtEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventTitle == null) {
        break missingId;
      }

      return new ItemPromotionEventBenefitBinding((ConstraintLayout) rootView, btnEvent,
          txtEventTitle);
    }
    // Reached only through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
