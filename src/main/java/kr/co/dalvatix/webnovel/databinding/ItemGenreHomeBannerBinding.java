/*
 * Holds typed references to the views of the genre home banner item layout, so callers can read
 * them without doing their own lookups. inflate builds the view tree from
 * R.layout.item_genre_home_banner, may add it to a parent, and hands the root to bind. bind finds
 * the nine child views by id and only then builds the object through the private constructor. A
 * binding therefore never exists with a view missing: an absent id ends bind with an exception
 * naming it, and the root must be a FrameLayout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.CircleAnimIndicatorView;

public final class ItemGenreHomeBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleAnimIndicatorView bannerIndicator;

  @NonNull
  public final AppCompatImageView imgGenre;

  @NonNull
  public final AppCompatImageView imgGenreBg;

  @NonNull
  public final FrameLayout layoutChapter;

  @NonNull
  public final FrameLayout parentBg;

  @NonNull
  public final LinearLayoutCompat parentGenreHomeBannerContents;

  @NonNull
  public final AppCompatTextView txtFreeChapter;

  @NonNull
  public final AppCompatTextView txtGenreHomeContents;

  @NonNull
  public final AppCompatTextView txtGenreHomeTitle;

  private ItemGenreHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleAnimIndicatorView bannerIndicator, @NonNull AppCompatImageView imgGenre,
      @NonNull AppCompatImageView imgGenreBg, @NonNull FrameLayout layoutChapter,
      @NonNull FrameLayout parentBg,
      @NonNull LinearLayoutCompat parentGenreHomeBannerContents,
      @NonNull AppCompatTextView txtFreeChapter, @NonNull AppCompatTextView txtGenreHomeContents,
      @NonNull AppCompatTextView txtGenreHomeTitle) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.imgGenre = imgGenre;
    this.imgGenreBg = imgGenreBg;
    this.layoutChapter = layoutChapter;
    this.parentBg = parentBg;
    this.parentGenreHomeBannerContents = parentGenreHomeBannerContents;
    this.txtFreeChapter = txtFreeChapter;
    this.txtGenreHomeContents = txtGenreHomeContents;
    this.txtGenreHomeTitle = txtGenreHomeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so whoever
    // later adds getRoot() to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated for it; attaching stays
    // false here and is done by the addView below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.item_genre_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreHomeBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block runs the lookups in sequence. Reaching the return at its end means all
    // nine views were found; any break skips to the exception with id still holding the value of
    // the lookup that failed.
    missingId: {
      id = R.id.banner_indicator;
      CircleAnimIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.img_genre;
      AppCompatImageView imgGenre = ViewBindings.findChildViewById(rootView, id);
      if (imgGenre == null) {
        break missingId;
      }

      id = R.id.img_genre_bg;
      AppCompatImageView imgGenreBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGenreBg == null) {
        break missingId;
      }

      id = R.id.layout_chapter;
      FrameLayout layoutChapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapter == null) {
        break missingId;
      }

      id = R.id.parent_bg;
      FrameLayout parentBg = ViewBindings.findChildViewById(rootView, id);
      if (parentBg == null) {
        break missingId;
      }

      id = R.id.parent_genre_home_banner_contents;
      LinearLayoutCompat parentGenreHomeBannerContents = ViewBindings.findChildViewById(rootView, id);
      if (parentGenreHomeBannerContents == null) {
        break missingId;
      }

      id = R.id.txt_free_chapter;
      AppCompatTextView txtFreeChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeChapter == null) {
        break missingId;
      }

      id = R.id.txt_genre_home_contents;
      AppCompatTextView txtGenreHomeContents = ViewBindings.findChildViewById(rootView, id);
      if (txtGenreHomeContents == null) {
        break missingId;
      }

      id = R.id.txt_genre_home_title;
      AppCompatTextView txtGenreHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGenreHomeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; a root of any other type
      // fails here with ClassCastException, even after every child was found.
      return new ItemGenreHomeBannerBinding((FrameLayout) rootView, bannerIndicator, imgGenre,
          imgGenreBg, layoutChapter, parentBg, parentGenreHomeBannerContents, txtFreeChapter,
          txtGenreHomeContents, txtGenreHomeTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing title gives a message
    // ending in ":id/txt_genre_home_title" that points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
