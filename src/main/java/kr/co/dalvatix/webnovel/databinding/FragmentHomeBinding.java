/*
 * Binds the fragment_home layout to typed references for its list, refresh wrapper, progress
 * indicator, empty-data view and disconnected-network view. inflate builds the tree from
 * R.layout.fragment_home and hands the root to bind. bind resolves five required children by ID in
 * a fixed order. It throws NullPointerException, naming the first absent ID, if any is missing.
 * Fields are final and set only by the private constructor.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewEmptyDataView emptyDataView;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHome;

  /**
   * Typed as the AndroidX SwipeRefreshLayout class, so a view of that class or a subclass under
   * this ID binds. A view of an unrelated class fails with ClassCastException in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final DisconnectedNetworkView viewDisconnectedNetwork;

  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewEmptyDataView emptyDataView, @NonNull BPProgressBar progressBar,
      @NonNull RecyclerView recyclerViewHome, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull DisconnectedNetworkView viewDisconnectedNetwork) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.progressBar = progressBar;
    this.recyclerViewHome = recyclerViewHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewDisconnectedNetwork = viewDisconnectedNetwork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so bind always receives the layout root. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID whose lookup returned null, because each assignment
    // precedes its lookup. Reordering those pairs changes which view the error names.
    missingId: {
      id = R.id.empty_data_view;
      RecyclerViewEmptyDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_home;
      RecyclerView recyclerViewHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHome == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_disconnected_network;
      DisconnectedNetworkView viewDisconnectedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewDisconnectedNetwork == null) {
        break missingId;
      }

      // Reached only when all five lookups return views. The root must be a FrameLayout for this
      // cast to succeed.
      return new FragmentHomeBinding((FrameLayout) rootView, emptyDataView, progressBar,
          recyclerViewHome, swipeRefreshLayout, viewDisconnectedNetwork);
    }
    // The message carries the full resource name, for example
    // "kr.co.dalvatix.webnovel:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
