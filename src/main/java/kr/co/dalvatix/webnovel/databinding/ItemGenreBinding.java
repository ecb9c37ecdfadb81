/*
 * Gives typed access to the views of the item_genre layout, whose root is a LinearLayoutCompat.
 * Both inflate methods build the tree from R.layout.item_genre and hand its root to bind. bind
 * looks up each required child in a fixed order, wraps the cover subtree in a
 * ViewItemCardBaseBinding, and calls the private constructor only once every lookup has succeeded.
 * A missing child makes bind throw with that child's resource name, so a returned instance never
 * holds a null field.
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

/**
 * Holds only final references set once at construction and keeps no other state.
 */
public final class ItemGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBadge;

  /**
   * Nested binding for the cover subtree, stored instead of the raw View that bind found.
   */
  @NonNull
  public final ViewItemCardBaseBinding layoutCover;

  @NonNull
  public final LinearLayoutCompat layoutEtc;

  @NonNull
  public final LinearLayoutCompat layoutInfo;

  @NonNull
  public final LinearLayoutCompat layoutInfoGenre;

  @NonNull
  public final AppCompatTextView txtComplete;

  @NonNull
  public final AppCompatTextView txtCtType;

  @NonNull
  public final AppCompatTextView txtCtTypeDot;

  @NonNull
  public final AppCompatTextView txtDot;

  @NonNull
  public final AppCompatTextView txtFreeCount;

  @NonNull
  public final AppCompatTextView txtGenre;

  @NonNull
  public final AppCompatTextView txtGenreDot;

  @NonNull
  public final AppCompatTextView txtKeyword;

  @NonNull
  public final AppCompatTextView txtNewStoryCount;

  @NonNull
  public final AppCompatTextView txtOpenDate;

  @NonNull
  public final AppCompatTextView txtRankNumber;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtViewCount;

  @NonNull
  public final AppCompatTextView txtWriter;

  /**
   * Private, so instances come only from bind after its checks; the arguments are stored as given.
   */
  private ItemGenreBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivBadge,
      @NonNull ViewItemCardBaseBinding layoutCover, @NonNull LinearLayoutCompat layoutEtc,
      @NonNull LinearLayoutCompat layoutInfo, @NonNull LinearLayoutCompat layoutInfoGenre,
      @NonNull AppCompatTextView txtComplete, @NonNull AppCompatTextView txtCtType,
      @NonNull AppCompatTextView txtCtTypeDot, @NonNull AppCompatTextView txtDot,
      @NonNull AppCompatTextView txtFreeCount, @NonNull AppCompatTextView txtGenre,
      @NonNull AppCompatTextView txtGenreDot, @NonNull AppCompatTextView txtKeyword,
      @NonNull AppCompatTextView txtNewStoryCount, @NonNull AppCompatTextView txtOpenDate,
      @NonNull AppCompatTextView txtRankNumber, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtViewCount, @NonNull AppCompatTextView txtWriter) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.layoutCover = layoutCover;
    this.layoutEtc = layoutEtc;
    this.layoutInfo = layoutInfo;
    this.layoutInfoGenre = layoutInfoGenre;
    this.txtComplete = txtComplete;
    this.txtCtType = txtCtType;
    this.txtCtTypeDot = txtCtTypeDot;
    this.txtDot = txtDot;
    this.txtFreeCount = txtFreeCount;
    this.txtGenre = txtGenre;
    this.txtGenreDot = txtGenreDot;
    this.txtKeyword = txtKeyword;
    this.txtNewStoryCount = txtNewStoryCount;
    this.txtOpenDate = txtOpenDate;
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
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not applied; use the
    // three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root; attachment, if asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.item_genre, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first child that was missing.
    int id;
    missingId: {
      // Order decides which id is reported: with iv_badge present but layout_cover missing, the
      // break leaves id equal to R.id.layout_cover and nothing after it is checked.
      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      // Found as a plain View because it is bound as a whole through ViewItemCardBaseBinding.
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      // Runs partway through the sequence, so the nested bind has already happened even if a later
      // lookup such as layout_etc then fails and bind throws.
      ViewItemCardBaseBinding binding_layoutCover = ViewItemCardBaseBinding.bind(layoutCover);

      id = R.id.layout_etc;
      LinearLayoutCompat layoutEtc = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtc == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayoutCompat layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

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

      id = R.id.txt_ct_type;
      AppCompatTextView txtCtType = ViewBindings.findChildViewById(rootView, id);
      if (txtCtType == null) {
        break missingId;
      }

      id = R.id.txt_ct_type_dot;
      AppCompatTextView txtCtTypeDot = ViewBindings.findChildViewById(rootView, id);
      if (txtCtTypeDot == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      AppCompatTextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txt_free_count;
      AppCompatTextView txtFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeCount == null) {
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

      id = R.id.txt_keyword;
      AppCompatTextView txtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txtKeyword == null) {
        break missingId;
      }

      id = R.id.txt_new_story_count;
      AppCompatTextView txtNewStoryCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNewStoryCount == null) {
        break missingId;
      }

      id = R.id.txt_open_date;
      AppCompatTextView txtOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenDate == null) {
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

      // Reached once all 19 lookups pass; the cast requires the root to be a LinearLayoutCompat,
      // or it throws ClassCastException.
      return new ItemGenreBinding((LinearLayoutCompat) rootView, ivBadge, binding_layoutCover,
          layoutEtc, layoutInfo, layoutInfoGenre, txtComplete, txtCtType, txtCtTypeDot, txtDot,
          txtFreeCount, txtGenre, txtGenreDot, txtKeyword, txtNewStoryCount, txtOpenDate,
          txtRankNumber, txtTitle, txtViewCount, txtWriter);
    }
    // Only reached by breaking out of the block. The message carries the full resource name, for
    // example "kr.co.dalvatix.webnovel:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout lacking a required id; no partly built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
