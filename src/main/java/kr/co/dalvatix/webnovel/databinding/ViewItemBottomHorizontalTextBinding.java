/*
 * Binds the view_item_bottom_horizontal_text layout, a LinearLayoutCompat holding five text views,
 * to final fields named after their ids. The inflate overloads produce the view tree and hand its
 * root to bind. bind looks up every id and constructs the instance only when all five are present.
 * A missing id ends bind with a NullPointerException whose message holds that id's resource name.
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

public final class ViewItemBottomHorizontalTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtMd;

  @NonNull
  public final AppCompatTextView txtRankNumber;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtViewCount;

  @NonNull
  public final AppCompatTextView txtWriter;

  private ViewItemBottomHorizontalTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtMd, @NonNull AppCompatTextView txtRankNumber,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtViewCount,
      @NonNull AppCompatTextView txtWriter) {
    this.rootView = rootView;
    this.txtMd = txtMd;
    this.txtRankNumber = txtRankNumber;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
    this.txtWriter = txtWriter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBottomHorizontalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBottomHorizontalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching waits for the check below;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_item_bottom_horizontal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBottomHorizontalTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run md, rank number, title, view count, writer. With txt_title and txt_writer both
    // absent, the message reports txt_title because it is reached first.
    missingId: {
      id = R.id.txt_md;
      AppCompatTextView txtMd = ViewBindings.findChildViewById(rootView, id);
      if (txtMd == null) {
        break missingId;
      }

      id = R.id.txt_rank_number;
      AppCompatTextView txtRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRankNumber == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_count;
      AppCompatTextView txtViewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCount == null) {
        break missingId;
      }

      id = R.id.txt_writer;
      AppCompatTextView txtWriter = ViewBindings.findChildViewById(rootView, id);
      if (txtWriter == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root; any other root type throws a ClassCastException.
      return new ViewItemBottomHorizontalTextBinding((LinearLayoutCompat) rootView, txtMd,
          txtRankNumber, txtTitle, txtViewCount, txtWriter);
    }
    // id still holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
