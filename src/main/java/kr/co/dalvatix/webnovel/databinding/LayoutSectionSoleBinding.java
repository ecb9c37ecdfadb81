/*
 * Binds the single-item section layout, a FrameLayout root that holds a card, two images, two text
 * views and an underline view. inflate creates the root and passes it to bind, which looks up the
 * seven children in a fixed order. It passes them all to the private constructor only once every
 * lookup has succeeded.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionSoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a CardView, so the view under card_view in the layout must be a CardView or a
   * subclass of it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iv19;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * Looked up among the root's descendants, so this is a FrameLayout inside the root and not
   * rootView itself, even though the two share a type.
   */
  @NonNull
  public final FrameLayout parentSole;

  @NonNull
  public final AppCompatTextView txtContents;

  @NonNull
  public final AppCompatTextView txtGenre;

  /**
   * Typed as a plain View, so any view class placed under view_underline binds here without a
   * cast.
   */
  @NonNull
  public final View viewUnderline;

  private LayoutSectionSoleBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView iv19, @NonNull AppCompatImageView ivCover,
      @NonNull FrameLayout parentSole, @NonNull AppCompatTextView txtContents,
      @NonNull AppCompatTextView txtGenre, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iv19 = iv19;
    this.ivCover = ivCover;
    this.parentSole = parentSole;
    this.txtContents = txtContents;
    this.txtGenre = txtGenre;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionSoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionSoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and only the explicit addView below attaches it; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_section_sole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionSoleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run in the order card_view, iv_19, iv_cover, parent_sole, txt_contents, txt_genre
      // and view_underline, and the first one that returns null decides the ID in the exception.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_19;
      AppCompatImageView iv19 = ViewBindings.findChildViewById(rootView, id);
      if (iv19 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.parent_sole;
      FrameLayout parentSole = ViewBindings.findChildViewById(rootView, id);
      if (parentSole == null) {
        break missingId;
      }

      id = R.id.txt_contents;
      AppCompatTextView txtContents = ViewBindings.findChildViewById(rootView, id);
      if (txtContents == null) {
        break missingId;
      }

      id = R.id.txt_genre;
      AppCompatTextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all seven children have been
      // found.
      return new LayoutSectionSoleBinding((FrameLayout) rootView, cardView, iv19, ivCover, parentSole,
          txtContents, txtGenre, viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
