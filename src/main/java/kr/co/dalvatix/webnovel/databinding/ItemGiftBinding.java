/*
 * Binds the gift list item layout to typed fields: inflate creates the view tree from
 * R.layout.item_gift and passes its root to bind, which resolves nineteen ids under that root and
 * returns a binding holding them. One id, layout_cover, is an included sub-layout; rather than
 * storing the raw view, bind hands it to ViewItemCardBaseBinding.bind and keeps that nested
 * binding, so the cover's own views are reached through layoutCover. Lookups stop at the first
 * absent id and throw with that id's resource name, so a returned instance holds every view. The
 * root has to be a LinearLayoutCompat.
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

public final class ItemGiftBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayoutCompat rather than View, so callers can use
   * linear-layout methods on the whole item directly.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBadge;

  /**
   * A nested binding rather than a view: the cover's children are read as layoutCover.<field>, and
   * they were resolved when bind passed the layout_cover view to ViewItemCardBaseBinding.bind.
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
   * Only reached from bind after every argument has been found and the cover binding built, so no
   * field is ever null once construction finishes.
   */
  private ItemGiftBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivBadge,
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
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached and without parent-derived
    // layout params, and the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; the addView below is the only attach step and runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the message: if both txt_genre and txt_title were absent, the break would
    // fire at txt_genre, since it is looked up first, and only that name would be reported.
    missingId: {
      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      // Looked up as a plain View because the stored field is the cover's binding, not this view;
      // only its presence is checked here.
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      // Runs inside the block, before the remaining lookups; if ViewItemCardBaseBinding.bind
      // throws for a view missing in the cover, the lookups below are never run and that
      // exception, not this method's, reaches the caller.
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

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // type fails here with ClassCastException, after every child lookup has already succeeded.
      return new ItemGiftBinding((LinearLayoutCompat) rootView, ivBadge, binding_layoutCover,
          layoutEtc, layoutInfo, layoutInfoGenre, txtComplete, txtCtType, txtCtTypeDot, txtDot,
          txtFreeCount, txtGenre, txtGenreDot, txtKeyword, txtNewStoryCount, txtOpenDate,
          txtRankNumber, txtTitle, txtViewCount, txtWriter);
    }
    // Reached only through a break. getResourceName turns the saved id into package:id/name form,
    // so a missing writer view yields a message ending in ":id/txt_writer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
