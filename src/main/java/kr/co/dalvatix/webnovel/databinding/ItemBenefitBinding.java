/*
 * Holds the views of one item_benefit layout, a border view and eight text views, under a
 * ConstraintLayout root. Both inflate overloads inflate the item layout and pass its root to bind.
 * bind fetches every view by id in field order and aborts with a NullPointerException naming the
 * first id that does not resolve; otherwise it constructs the binding. The fields are final, so
 * one instance keeps pointing at the same views for as long as it lives.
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

public final class ItemBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the border id is accepted, and no cast can fail
   * for this one.
   */
  @NonNull
  public final View border;

  /**
   * Each text field here is an AppCompatTextView. A view of another class under one of these ids
   * would pass the null check but fail the assignment cast in bind.
   */
  @NonNull
  public final AppCompatTextView txtBenefitCount;

  @NonNull
  public final AppCompatTextView txtBenefitDate;

  @NonNull
  public final AppCompatTextView txtBenefitTicketCount;

  @NonNull
  public final AppCompatTextView txtBenefitType;

  @NonNull
  public final AppCompatTextView txtGenre;

  @NonNull
  public final AppCompatTextView txtLimitDate;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtUsageType;

  /**
   * All ten arguments have been null-checked by bind before this runs.
   */
  private ItemBenefitBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull AppCompatTextView txtBenefitCount, @NonNull AppCompatTextView txtBenefitDate,
      @NonNull AppCompatTextView txtBenefitTicketCount, @NonNull AppCompatTextView txtBenefitType,
      @NonNull AppCompatTextView txtGenre, @NonNull AppCompatTextView txtLimitDate,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtUsageType) {
    this.rootView = rootView;
    this.border = border;
    this.txtBenefitCount = txtBenefitCount;
    this.txtBenefitDate = txtBenefitDate;
    this.txtBenefitTicketCount = txtBenefitTicketCount;
    this.txtBenefitType = txtBenefitType;
    this.txtGenre = txtGenre;
    this.txtLimitDate = txtLimitDate;
    this.txtTitle = txtTitle;
    this.txtUsageType = txtUsageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the item's own root. When parent is non-null, it still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_benefit, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A plain View lookup: for border only its presence is checked.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.txt_benefit_count;
      AppCompatTextView txtBenefitCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBenefitCount == null) {
        break missingId;
      }

      id = R.id.txt_benefit_date;
      AppCompatTextView txtBenefitDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBenefitDate == null) {
        break missingId;
      }

      id = R.id.txt_benefit_ticket_count;
      AppCompatTextView txtBenefitTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBenefitTicketCount == null) {
        break missingId;
      }

      id = R.id.txt_benefit_type;
      AppCompatTextView txtBenefitType = ViewBindings.findChildViewById(rootView, id);
      if (txtBenefitType == null) {
        break missingId;
      }

      id = R.id.txt_genre;
      AppCompatTextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      id = R.id.txt_limit_date;
      AppCompatTextView txtLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitDate == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so only a txt_title inside this item's tree counts.
      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_usage_type;
      AppCompatTextView txtUsageType = ViewBindings.findChildViewById(rootView, id);
      if (txtUsageType == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root happens last. A root of another class throws
      // ClassCastException only after all nine lookups have succeeded.
      return new ItemBenefitBinding((ConstraintLayout) rootView, border, txtBenefitCount,
          txtBenefitDate, txtBenefitTicketCount, txtBenefitType, txtGenre, txtLimitDate, txtTitle,
          txtUsageType);
    }
    // A layout lacking both txt_genre and txt_limit_date reports only txt_genre, the earlier of
    // the two in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
