/*
 * Wraps the item_promotion_event layout with the same fields and ids as
 * ItemPromotionEventBenefitBinding: a ButtonRound btn_event and a text view txt_event_title under
 * a ConstraintLayout root. Only the inflated resource differs, and bind resolves ids only under
 * the view it receives.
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

public final class ItemPromotionEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRound btnEvent;

  @NonNull
  public final AppCompatTextView txtEventTitle;

  private ItemPromotionEventBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPromotionEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_event is resolved first; if it is absent, the method breaks without checking
      // txt_event_title.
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

      // The holder is created only after both lookups succeed, so its public fields are non-null.
      // The cast needs a ConstraintLayout root.
      return new ItemPromotionEventBinding((ConstraintLayout) rootView, btnEvent, txtEventTitle);
    }
    // getResourceName converts the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
