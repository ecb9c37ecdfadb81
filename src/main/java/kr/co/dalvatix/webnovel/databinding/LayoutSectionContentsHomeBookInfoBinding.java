/*
 * Wraps layout_section_contents_home_book_info, a FrameLayout-rooted layout, and gives typed
 * access to its tab layout, text views, containers and two nested bindings. inflate always
 * inflates without attaching, optionally adds the root to the parent itself, and hands the root to
 * bind. bind looks up each required child by ID in a fixed order and wraps two of them in their
 * own binding classes. It throws NullPointerException naming the first ID it cannot find, so a
 * binding is built only when every lookup succeeds.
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

import com.google.android.material.tabs.TabLayout;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionContentsHomeBookInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built by ItemMainBannerBgBinding.bind for the child at R.id.bg_book_info,
   * not the raw view.
   */
  @NonNull
  public final ItemMainBannerBgBinding bgBookInfo;

  @NonNull
  public final LinearLayoutCompat layoutBookInfo;

  /**
   * Likewise holds the binding of the child at R.id.layout_book_info_cover, built by
   * ViewResizeBookInfoCoverBinding.bind.
   */
  @NonNull
  public final ViewResizeBookInfoCoverBinding layoutBookInfoCover;

  @NonNull
  public final FrameLayout layoutBookInfoDetail;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtBookTitle;

  @NonNull
  public final AppCompatTextView txtBookWriter;

  @NonNull
  public final AppCompatTextView txtFavoriteCount;

  @NonNull
  public final AppCompatTextView txtFreeCount;

  @NonNull
  public final AppCompatTextView txtGenre;

  @NonNull
  public final AppCompatTextView txtReadCount;

  @NonNull
  public final AppCompatTextView txtTotalCount;

  private LayoutSectionContentsHomeBookInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ItemMainBannerBgBinding bgBookInfo,
      @NonNull LinearLayoutCompat layoutBookInfo,
      @NonNull ViewResizeBookInfoCoverBinding layoutBookInfoCover,
      @NonNull FrameLayout layoutBookInfoDetail, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView txtBookTitle, @NonNull AppCompatTextView txtBookWriter,
      @NonNull AppCompatTextView txtFavoriteCount, @NonNull AppCompatTextView txtFreeCount,
      @NonNull AppCompatTextView txtGenre, @NonNull AppCompatTextView txtReadCount,
      @NonNull AppCompatTextView txtTotalCount) {
    this.rootView = rootView;
    this.bgBookInfo = bgBookInfo;
    this.layoutBookInfo = layoutBookInfo;
    this.layoutBookInfoCover = layoutBookInfoCover;
    this.layoutBookInfoDetail = layoutBookInfoDetail;
    this.tabLayout = tabLayout;
    this.txtBookTitle = txtBookTitle;
    this.txtBookWriter = txtBookWriter;
    this.txtFavoriteCount = txtFavoriteCount;
    this.txtFreeCount = txtFreeCount;
    this.txtGenre = txtGenre;
    this.txtReadCount = txtReadCount;
    this.txtTotalCount = txtTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the inflated layout root when inflate
    // was used.
    return rootView;
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so root is the inflated layout itself and can
    // go to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_section_contents_home_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the parent is attached first and bind then throws, the view stays in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being checked, so any break leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.bg_book_info;
      View bgBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgBookInfo == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the later lookups run;
      // if a later view is missing, this binding is discarded.
      ItemMainBannerBgBinding bgBookInfoBinding = ItemMainBannerBgBinding.bind(bgBookInfo);

      id = R.id.layout_book_info;
      LinearLayoutCompat layoutBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookInfo == null) {
        break missingId;
      }

      id = R.id.layout_book_info_cover;
      View layoutBookInfoCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookInfoCover == null) {
        break missingId;
      }
      // Wrapped in its own binding in the same way as bg_book_info, at its place in the lookup
      // order.
      ViewResizeBookInfoCoverBinding layoutBookInfoCoverBinding = ViewResizeBookInfoCoverBinding.bind(layoutBookInfoCover);

      id = R.id.layout_book_info_detail;
      FrameLayout layoutBookInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookInfoDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_book_title;
      AppCompatTextView txtBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBookTitle == null) {
        break missingId;
      }

      id = R.id.txt_book_writer;
      AppCompatTextView txtBookWriter = ViewBindings.findChildViewById(rootView, id);
      if (txtBookWriter == null) {
        break missingId;
      }

      id = R.id.txt_favorite_count;
      AppCompatTextView txtFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoriteCount == null) {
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

      id = R.id.txt_read_count;
      AppCompatTextView txtReadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReadCount == null) {
        break missingId;
      }

      id = R.id.txt_total_count;
      AppCompatTextView txtTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCount == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; the two nested bindings are stored in place of
      // their raw views.
      return new LayoutSectionContentsHomeBookInfoBinding((FrameLayout) rootView, bgBookInfoBinding,
          layoutBookInfo, layoutBookInfoCoverBinding, layoutBookInfoDetail, tabLayout, txtBookTitle,
          txtBookWriter, txtFavoriteCount, txtFreeCount, txtGenre, txtReadCount, txtTotalCount);
    }
    // getResourceName gives the full name, e.g. kr.co.dalvatix.webnovel:id/txt_genre when txt_genre
    // is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when both tab_layout and txt_genre are missing, the message
    // names tab_layout because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
