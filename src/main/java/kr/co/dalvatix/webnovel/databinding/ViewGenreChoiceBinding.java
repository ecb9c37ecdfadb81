/*
 * Binds the view_genre_choice layout, a FrameLayout root, to five typed fields: a nested card
 * binding for the included genre_cover, a LinearLayoutCompat, two text views and an inner
 * FrameLayout. inflate builds the tree and passes it to bind. bind resolves the children in a
 * fixed order and stops at the first missing one with a NullPointerException carrying its resource
 * name. Only genre_cover is wrapped in another binding; the rest are stored as the views that were
 * found.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewGenreChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of the included card, built by ViewItemCardBaseBinding.bind on the view
   * found under genre_cover.
   */
  @NonNull
  public final ViewItemCardBaseBinding genreCover;

  @NonNull
  public final LinearLayoutCompat selectSubItem;

  @NonNull
  public final AppCompatTextView txtGenreKeyword;

  @NonNull
  public final AppCompatTextView txtSubKeyword;

  @NonNull
  public final FrameLayout viewGenreKeyword;

  private ViewGenreChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ViewItemCardBaseBinding genreCover, @NonNull LinearLayoutCompat selectSubItem,
      @NonNull AppCompatTextView txtGenreKeyword, @NonNull AppCompatTextView txtSubKeyword,
      @NonNull FrameLayout viewGenreKeyword) {
    this.rootView = rootView;
    this.genreCover = genreCover;
    this.selectSubItem = selectSubItem;
    this.txtGenreKeyword = txtGenreKeyword;
    this.txtSubKeyword = txtSubKeyword;
    this.viewGenreKeyword = viewGenreKeyword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenreChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenreChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens below when attachToParent is set, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.view_genre_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenreChoiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.genre_cover;
      View genreCover = ViewBindings.findChildViewById(rootView, id);
      if (genreCover == null) {
        break missingId;
      }
      // The card's bind runs before select_sub_item is checked, so any exception from it comes
      // before any report on the remaining ids.
      ViewItemCardBaseBinding binding_genreCover = ViewItemCardBaseBinding.bind(genreCover);

      id = R.id.select_sub_item;
      LinearLayoutCompat selectSubItem = ViewBindings.findChildViewById(rootView, id);
      if (selectSubItem == null) {
        break missingId;
      }

      id = R.id.txt_genre_keyword;
      AppCompatTextView txtGenreKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txtGenreKeyword == null) {
        break missingId;
      }

      id = R.id.txt_sub_keyword;
      AppCompatTextView txtSubKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txtSubKeyword == null) {
        break missingId;
      }

      // Checked last: if only view_genre_keyword is missing, the other four lookups succeed and
      // the message names view_genre_keyword.
      id = R.id.view_genre_keyword;
      FrameLayout viewGenreKeyword = ViewBindings.findChildViewById(rootView, id);
      if (viewGenreKeyword == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws.
      return new ViewGenreChoiceBinding((FrameLayout) rootView, binding_genreCover, selectSubItem,
          txtGenreKeyword, txtSubKeyword, viewGenreKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
