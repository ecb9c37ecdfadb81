/*
 * Holds typed references to a bookmark row: a ConstraintLayout root containing a delete button, a
 * title container and three text views. inflate builds the layout from its resource and passes the
 * root to bind. bind looks up each required child by id and either returns a fully populated
 * instance or throws. Callers then reach the views through the public final fields and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewItemViewerTopBookmarkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final AppCompatTextView txtBookmarkDate;

  @NonNull
  public final AppCompatTextView txtBookmarkTitle;

  @NonNull
  public final AppCompatTextView txtChapterTitle;

  private ViewItemViewerTopBookmarkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull LinearLayoutCompat layoutTitle,
      @NonNull AppCompatTextView txtBookmarkDate, @NonNull AppCompatTextView txtBookmarkTitle,
      @NonNull AppCompatTextView txtChapterTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.layoutTitle = layoutTitle;
    this.txtBookmarkDate = txtBookmarkDate;
    this.txtBookmarkTitle = txtBookmarkTitle;
    this.txtChapterTitle = txtChapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemViewerTopBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemViewerTopBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params while deferring attachment to
    // addView. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_item_viewer_top_bookmark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemViewerTopBookmarkListBinding bind(@NonNull View rootView) {
    // After a break, this holds the id that was being looked up, so it names the first missing
    // view.
    int id;
    // Each lookup leaves this block on the first missing child. For example, if btn_delete is
    // found but layout_title is not, id stays R.id.layout_title and the exception names that
    // resource.
    missingId: {
      id = R.id.btn_delete;
      // ViewBindings.findChildViewById searches the root's descendants, not the root view itself.
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayoutCompat layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.txt_bookmark_date;
      AppCompatTextView txtBookmarkDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmarkDate == null) {
        break missingId;
      }

      id = R.id.txt_bookmark_title;
      AppCompatTextView txtBookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBookmarkTitle == null) {
        break missingId;
      }

      id = R.id.txt_chapter_title;
      AppCompatTextView txtChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ViewItemViewerTopBookmarkListBinding((ConstraintLayout) rootView, btnDelete,
          layoutTitle, txtBookmarkDate, txtBookmarkTitle, txtChapterTitle);
    }
    // Converts the numeric id into its full package:type/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
