/*
 * Wraps a viewer top-list row whose ConstraintLayout root contains a single chapter-title text
 * view. inflate creates the layout and passes the root to bind. bind finds the text view by id and
 * throws a NullPointerException naming the id when it is absent.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewItemViewerTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtChapterTitle;

  private ViewItemViewerTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtChapterTitle) {
    this.rootView = rootView;
    this.txtChapterTitle = txtChapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemViewerTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemViewerTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params still apply, then attached only on request.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_item_viewer_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemViewerTopListBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the only id that can reach the error path below is
    // txt_chapter_title.
    missingId: {
      id = R.id.txt_chapter_title;
      AppCompatTextView txtChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewItemViewerTopListBinding((ConstraintLayout) rootView, txtChapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
