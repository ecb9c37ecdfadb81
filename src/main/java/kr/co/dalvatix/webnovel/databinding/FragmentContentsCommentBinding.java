/*
 * Binds the fragment_contents_comment layout: a ConstraintLayout root holding a sort header, a
 * NestedScrollView, a progress bar, a recycler view and an empty-state view. Inflation and binding
 * run in one path. inflate builds the tree and optionally adds it to a parent, then bind resolves
 * each id in a fixed order. bind either returns a binding whose fields all point into that one
 * tree or throws, naming the first missing id. The sort header is an included layout, so it is
 * exposed as its own nested binding rather than as a bare view.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;

public final class FragmentContentsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included header layout, so its inner views are reached through this nested binding
   * rather than looked up by this class.
   */
  @NonNull
  public final LayoutSectionChapterTitleBinding layoutSortSection;

  @NonNull
  public final NestedScrollView parentEmptyView;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewEmptyDataView viewEmpty;

  private FragmentContentsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSectionChapterTitleBinding layoutSortSection,
      @NonNull NestedScrollView parentEmptyView, @NonNull BPProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerViewEmptyDataView viewEmpty) {
    this.rootView = rootView;
    this.layoutSortSection = layoutSortSection;
    this.parentEmptyView = parentEmptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false so the returned view is the layout root, then add it by hand. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_contents_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentsCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.layout_sort_section;
      View layoutSortSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortSection == null) {
        break missingId;
      }
      // The nested binding is built from the header view found just above, before the remaining
      // four lookups run.
      LayoutSectionChapterTitleBinding binding_layoutSortSection = LayoutSectionChapterTitleBinding.bind(layoutSortSection);

      id = R.id.parent_empty_view;
      NestedScrollView parentEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (parentEmptyView == null) {
        break missingId;
      }

      // Lookups run in field order, so if both progress_bar and view_empty were absent, the
      // exception would name progress_bar, the first one reached.
      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_empty;
      RecyclerViewEmptyDataView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new FragmentContentsCommentBinding((ConstraintLayout) rootView,
          binding_layoutSortSection, parentEmptyView, progressBar, recyclerView, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
