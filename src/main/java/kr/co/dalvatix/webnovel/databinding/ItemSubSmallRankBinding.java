/*
 * Binds the item_sub_small_rank layout, whose LinearLayoutCompat root holds a nested small card
 * layout and five text views. inflate creates the tree and passes its root to bind. bind resolves
 * layout_card through ViewItemSmallCardBaseBinding, finds the text views by id, and stores all of
 * them in final fields. Any missing view aborts with a NullPointerException naming its id.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemSubSmallRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field holds a nested binding rather than a view, so the views inside the card are reached
   * through its fields.
   */
  @NonNull
  public final ViewItemSmallCardBaseBinding layoutCard;

  @NonNull
  public final AppCompatTextView txtComplete;

  @NonNull
  public final AppCompatTextView txtRankNumber;

  @NonNull
  public final AppCompatTextView txtReadCount;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWriter;

  private ItemSubSmallRankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewItemSmallCardBaseBinding layoutCard, @NonNull AppCompatTextView txtComplete,
      @NonNull AppCompatTextView txtRankNumber, @NonNull AppCompatTextView txtReadCount,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtWriter) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.txtComplete = txtComplete;
    this.txtRankNumber = txtRankNumber;
    this.txtReadCount = txtReadCount;
    this.txtTitle = txtTitle;
    this.txtWriter = txtWriter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubSmallRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubSmallRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and addView is called afterward, so bind gets the inflated root, not
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_sub_small_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubSmallRankBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the error path below reports the first absent view in
    // the order checked here, starting with layout_card.
    missingId: {
      id = R.id.layout_card;
      View layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }
      // The nested card is bound before any text view is looked up. A failure inside
      // ViewItemSmallCardBaseBinding.bind therefore surfaces before the text views are checked,
      // even if one of them is also missing.
      ViewItemSmallCardBaseBinding binding_layoutCard = ViewItemSmallCardBaseBinding.bind(layoutCard);

      id = R.id.txt_complete;
      AppCompatTextView txtComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtComplete == null) {
        break missingId;
      }

      id = R.id.txt_rank_number;
      AppCompatTextView txtRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRankNumber == null) {
        break missingId;
      }

      id = R.id.txt_read_count;
      AppCompatTextView txtReadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReadCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_writer;
      AppCompatTextView txtWriter = ViewBindings.findChildViewById(rootView, id);
      if (txtWriter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemSubSmallRankBinding((LinearLayoutCompat) rootView, binding_layoutCard,
          txtComplete, txtRankNumber, txtReadCount, txtTitle, txtWriter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
