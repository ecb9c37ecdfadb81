package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

/**
 * Download list item; inflates the {@code item_download_chapter} layout and binds views to fields.
 */
public final class ItemDownloadChapterBinding implements ViewBinding {
  /**
   * Root view of the inflated layout (ConstraintLayout).
   */
  private final ConstraintLayout rootView;

  /**
   * Check image (`@+id/iv_check`).
   */
  public final AppCompatImageView ivCheck;

  /**
   * Checkbox wrapper (`@+id/layout_check_box`).
   */
  public final FrameLayout layoutCheckBox;

  /**
   * Chapter (`@+id/txt_chapter`).
   */
  public final AppCompatTextView txtChapter;

  /**
   * Chapter title (`@+id/txt_chapter_title`).
   */
  public final AppCompatTextView txtChapterTitle;

  /**
   * Download date (`@+id/txt_download_date`).
   */
  public final AppCompatTextView txtDownloadDate;

  /**
   * Download size (`@+id/txt_download_size`).
   */
  public final AppCompatTextView txtDownloadSize;

  /**
   * Private, so only bind creates instances, once all six views are found. Nothing here checks for
   * null.
   */
  private ItemDownloadChapterBinding(ConstraintLayout rootView, AppCompatImageView ivCheck,
      FrameLayout layoutCheckBox, AppCompatTextView txtChapter,
      AppCompatTextView txtChapterTitle, AppCompatTextView txtDownloadDate,
      AppCompatTextView txtDownloadSize) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutCheckBox = layoutCheckBox;
    this.txtChapter = txtChapter;
    this.txtChapterTitle = txtChapterTitle;
    this.txtDownloadDate = txtDownloadDate;
    this.txtDownloadSize = txtDownloadSize;
  }

  /**
   * Narrowed to ConstraintLayout so callers can apply constraint changes to the root without
   * casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view and returns a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding}. The inflated XML file must match the structure of {@link kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding}, otherwise a {@link NullPointerException} will be thrown.
   */
  public static ItemDownloadChapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view and returns a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding}. The inflated XML file must match the structure of {@link kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding}, otherwise a {@link NullPointerException} will be thrown.
   * @param inflater Used to inflate the layout XML file.
   * @param root Parent used for the layout parameters of the inflated view.
   * @param attachToRoot If <code>true</code>, attaches the inflated view to <code>root</code>.
   */
  public static ItemDownloadChapterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates with false and attaches separately. Root supplies layout params, and the returned
    // view is the item root that bind expects, not the parent.
    View view = inflater.inflate(R.layout.item_download_chapter, root, false);
    // A true attachToRoot requires a non-null root; a null one throws a NullPointerException at
    // addView.
    if (attachToRoot) {
      root.addView(view);
    }
    // The view is already attached when bind runs, so a layout mismatch throws after root has been
    // changed.
    return bind(view);
  }

  /**
   * Binds a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding} to a view hierarchy. If {@code view} does not match the structure, a {@link NullPointerException} will be thrown.
   * @param rootView Bind a view hierarchy starting from the {@link android.view.View}. The provided view must have the same structure as {@link kr.co.dalvatix.webnovel.databinding.ItemDownloadChapterBinding}. If the view does not match, a {@link NullPointerException} will be thrown.
   */
  public static ItemDownloadChapterBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out of this block to the throw; only a complete set of views reaches
    // the return.
    missingId: {
      // Lookups run in field order, so when several views are missing, iv_check is reported before
      // layout_check_box and the rest.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_check_box;
      FrameLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.txt_chapter;
      AppCompatTextView txtChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtChapter == null) {
        break missingId;
      }

      id = R.id.txt_chapter_title;
      AppCompatTextView txtChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterTitle == null) {
        break missingId;
      }

      id = R.id.txt_download_date;
      AppCompatTextView txtDownloadDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadDate == null) {
        break missingId;
      }

      id = R.id.txt_download_size;
      AppCompatTextView txtDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadSize == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails here with a ClassCastException rather
      // than the documented NullPointerException.
      return new ItemDownloadChapterBinding((ConstraintLayout) rootView, ivCheck, layoutCheckBox,
          txtChapter, txtChapterTitle, txtDownloadDate, txtDownloadSize);
    }
    // Resolves the ID of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
