/*
 * Binds the view_item_bottom_normal_text layout, a ConstraintLayout root, to eight fields: a
 * LinearLayoutCompat and seven text views. inflate builds the tree, and bind resolves each id in a
 * fixed order. The instance is built through the private constructor only after all eight are
 * found. It keeps references to these views for its lifetime, and getRoot returns the same
 * ConstraintLayout that was passed to bind.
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

public final class ViewItemBottomNormalTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain LinearLayoutCompat; no nested binding is made for it.
   */
  @NonNull
  public final LinearLayoutCompat layoutInfoGenre;

  @NonNull
  public final AppCompatTextView txtComplete;

  @NonNull
  public final AppCompatTextView txtGenre;

  @NonNull
  public final AppCompatTextView txtGenreDot;

  @NonNull
  public final AppCompatTextView txtRankNumber;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtViewCount;

  @NonNull
  public final AppCompatTextView txtWriter;

  private ViewItemBottomNormalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutInfoGenre, @NonNull AppCompatTextView txtComplete,
      @NonNull AppCompatTextView txtGenre, @NonNull AppCompatTextView txtGenreDot,
      @NonNull AppCompatTextView txtRankNumber, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtViewCount, @NonNull AppCompatTextView txtWriter) {
    this.rootView = rootView;
    this.layoutInfoGenre = layoutInfoGenre;
    this.txtComplete = txtComplete;
    this.txtGenre = txtGenre;
    this.txtGenreDot = txtGenreDot;
    this.txtRankNumber = txtRankNumber;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
    this.txtWriter = txtWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBottomNormalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBottomNormalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the inflater returns the layout's own root
    // for bind. Attaching happens afterwards only when asked, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.view_item_bottom_normal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBottomNormalTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // There are eight lookups in a fixed order, and the first absent id is the one reported. For
    // example, with txt_genre_dot and txt_view_count both missing, bind stops at txt_genre_dot,
    // the fourth lookup, and never checks the rest.
    missingId: {
      id = R.id.layout_info_genre;
      LinearLayoutCompat layoutInfoGenre = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoGenre == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      AppCompatTextView txtComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtComplete == null) {
        break missingId;
      }

      id = R.id.txt_genre;
      AppCompatTextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      id = R.id.txt_genre_dot;
      AppCompatTextView txtGenreDot = ViewBindings.findChildViewById(rootView, id);
      if (txtGenreDot == null) {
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

      // All eight lookups have succeeded; the cast requires the root to be a ConstraintLayout, or
      // a ClassCastException is thrown.
      return new ViewItemBottomNormalTextBinding((ConstraintLayout) rootView, layoutInfoGenre,
          txtComplete, txtGenre, txtGenreDot, txtRankNumber, txtTitle, txtViewCount, txtWriter);
    }
    // This line is reached only through a break, so id is the one that failed; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
