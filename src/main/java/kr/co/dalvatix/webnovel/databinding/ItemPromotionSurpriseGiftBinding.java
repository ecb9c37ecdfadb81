/*
 * Binds the item_promotion_surprise_gift layout, which exposes a ButtonRound and two text views
 * beneath a ConstraintLayout root. Both inflate overloads hand the new tree to bind. bind also
 * accepts a tree inflated elsewhere, looks up btn_surprise, txt_gift_complete and txt_title in
 * that order, and builds the binding only when all three exist.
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

public final class ItemPromotionSurpriseGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRound btnSurprise;

  @NonNull
  public final AppCompatTextView txtGiftComplete;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemPromotionSurpriseGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRound btnSurprise, @NonNull AppCompatTextView txtGiftComplete,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnSurprise = btnSurprise;
    this.txtGiftComplete = txtGiftComplete;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionSurpriseGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionSurpriseGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_surprise_gift, parent, false);
    // Attaching by hand after inflation keeps the return value the layout root. When
    // attachToParent is false, the caller places the view later, and parent only shapes its layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionSurpriseGiftBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Example: a tree holding btn_surprise and txt_title but not txt_gift_complete exits at the
    // second check with id set to R.id.txt_gift_complete. txt_title is then never looked up, and
    // the message names txt_gift_complete.
    missingId: {
      id = R.id.btn_surprise;
      ButtonRound btnSurprise = ViewBindings.findChildViewById(rootView, id);
      if (btnSurprise == null) {
        break missingId;
      }

      id = R.id.txt_gift_complete;
      AppCompatTextView txtGiftComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftComplete == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemPromotionSurpriseGiftBinding((ConstraintLayout) rootView, btnSurprise,
          txtGiftComplete, txtTitle);
    }
    // Runs only after a break, because every successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
