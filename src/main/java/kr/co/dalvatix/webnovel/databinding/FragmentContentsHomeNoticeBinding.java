/*
 * Binds the fragment_contents_home_notice layout, whose ConstraintLayout root holds a
 * NestedScrollView, a progress bar, a recycler view and an empty-state view, into one object of
 * final fields. The inflate overloads build the tree and pass its root to bind. bind resolves the
 * four ids in a fixed order and returns a binding only when every one is found. Otherwise it
 * throws with the resource name of the first missing id.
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

public final class FragmentContentsHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView parentEmptyView;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewEmptyDataView viewEmpty;

  private FragmentContentsHomeNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView parentEmptyView, @NonNull BPProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerViewEmptyDataView viewEmpty) {
    this.rootView = rootView;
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
  public static FragmentContentsHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from its XML attributes, so whoever attaches
    // it later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentsHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent matters because bind searches beneath that
    // root. Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contents_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentsHomeNoticeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      // parent_empty_view is checked first, so a layout missing both it and view_empty reports
      // parent_empty_view.
      id = R.id.parent_empty_view;
      NestedScrollView parentEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (parentEmptyView == null) {
        break missingId;
      }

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

      return new FragmentContentsHomeNoticeBinding((ConstraintLayout) rootView, parentEmptyView,
          progressBar, recyclerView, viewEmpty);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
