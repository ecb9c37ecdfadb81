/*
 * Binds the fragment_sub_search layout, a LinearLayoutCompat root holding a search field, a list
 * inside a swipe-refresh container, a progress bar, a scroll-up button and views for an empty list
 * and lost connection. Both inflate overloads end in bind. Bind checks the seven children in field
 * order and wraps edit_search in a nested ViewEditTextBinding, and the instance is built only when
 * nothing is missing.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;

public final class FragmentSubSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DisconnectedNetworkView disconnectedView;

  @NonNull
  public final ViewEditTextBinding editSearch;

  @NonNull
  public final RecyclerViewEmptyDataView emptyListView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BPVerticalSwipeRefreshLayout swipeRefreshLayout;

  private FragmentSubSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DisconnectedNetworkView disconnectedView, @NonNull ViewEditTextBinding editSearch,
      @NonNull RecyclerViewEmptyDataView emptyListView, @NonNull FloatingActionButton fabUp,
      @NonNull BPProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull BPVerticalSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.disconnectedView = disconnectedView;
    this.editSearch = editSearch;
    this.emptyListView = emptyListView;
    this.fabUp = fabUp;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added to parent only if asked. Asking to
    // attach while passing a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sub_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its ID and breaks out, so later views are not searched.
    // For example, if empty_list_view is absent, fab_up and the rest are never looked up.
    missingId: {
      DisconnectedNetworkView disconnectedView = ViewBindings.findChildViewById(rootView, R.id.disconnected_view);
      if (disconnectedView == null) {
        id = R.id.disconnected_view;
        break missingId;
      }

      View editSearch = ViewBindings.findChildViewById(rootView, R.id.edit_search);
      if (editSearch == null) {
        id = R.id.edit_search;
        break missingId;
      }
      // The edit_search view is bound through ViewEditTextBinding, and that nested binding is what
      // the editSearch field exposes. Any exception from that bind propagates before
      // empty_list_view and the remaining views are checked.
      ViewEditTextBinding binding_editSearch = ViewEditTextBinding.bind(editSearch);

      RecyclerViewEmptyDataView emptyListView = ViewBindings.findChildViewById(rootView, R.id.empty_list_view);
      if (emptyListView == null) {
        id = R.id.empty_list_view;
        break missingId;
      }

      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, R.id.fab_up);
      if (fabUp == null) {
        id = R.id.fab_up;
        break missingId;
      }

      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      BPVerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipe_refresh_layout;
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root. Any other type throws ClassCastException
      // here.
      return new FragmentSubSearchBinding((LinearLayoutCompat) rootView, disconnectedView,
          binding_editSearch, emptyListView, fabUp, progressBar, recyclerView, swipeRefreshLayout);
    }
    // This line runs only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
