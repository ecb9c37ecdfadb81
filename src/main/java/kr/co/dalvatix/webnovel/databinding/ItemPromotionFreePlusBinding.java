/*
 * Holds typed references to the two text views of the item_promotion_free_plus layout, whose root
 * is a ConstraintLayout. Callers get an instance either by inflating the layout through an inflate
 * overload or by passing an already inflated view to bind. Both paths end in bind, which looks up
 * each child by id and either builds the binding or throws, naming the first id it could not find.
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

public final class ItemPromotionFreePlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtFreePlusTitle;

  @NonNull
  public final AppCompatTextView txtHotDealDDay;

  private ItemPromotionFreePlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtFreePlusTitle, @NonNull AppCompatTextView txtHotDealDDay) {
    this.rootView = rootView;
    this.txtFreePlusTitle = txtFreePlusTitle;
    this.txtHotDealDDay = txtHotDealDDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionFreePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionFreePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is done by hand below, so this method returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_promotion_free_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionFreePlusBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was not found.
    int id;
    // Lookups run in declared order and stop at the first one that returns null.
    missingId: {
      id = R.id.txt_free_plus_title;
      AppCompatTextView txtFreePlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFreePlusTitle == null) {
        break missingId;
      }

      id = R.id.txt_hot_deal_d_day;
      AppCompatTextView txtHotDealDDay = ViewBindings.findChildViewById(rootView, id);
      if (txtHotDealDDay == null) {
        break missingId;
      }

      return new ItemPromotionFreePlusBinding((ConstraintLayout) rootView, txtFreePlusTitle,
          txtHotDealDDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
