/*
 * Wraps a popular keyword row: a LinearLayoutCompat root containing an image view named ivSNumber
 * and a keyword text view. inflate creates the layout and passes the root to bind. bind looks up
 * the two children by id and either builds the binding or throws a NullPointerException naming the
 * first id not found.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewPopulateKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSNumber;

  @NonNull
  public final AppCompatTextView txtKeyword;

  private ViewPopulateKeywordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSNumber, @NonNull AppCompatTextView txtKeyword) {
    this.rootView = rootView;
    this.ivSNumber = ivSNumber;
    this.txtKeyword = txtKeyword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopulateKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopulateKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout params; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_populate_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopulateKeywordBinding bind(@NonNull View rootView) {
    int id;
    // iv_s_number is checked before txt_keyword, so when both are missing, the error names
    // iv_s_number.
    missingId: {
      id = R.id.iv_s_number;
      AppCompatImageView ivSNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSNumber == null) {
        break missingId;
      }

      id = R.id.txt_keyword;
      AppCompatTextView txtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txtKeyword == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ViewPopulateKeywordBinding((LinearLayoutCompat) rootView, ivSNumber, txtKeyword);
    }
    // Builds the error text from the resource name of whichever id the lookup stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
