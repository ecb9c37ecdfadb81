/*
 * Wraps the fragment_sub_gift_box layout, a FrameLayout root with a list inside a swipe-refresh
 * container, a progress bar, a scroll-up button and views for empty data and lost connection.
 * Callers inflate through either overload or bind an existing view. Every route runs the same six
 * lookups in bind, so fields are assigned only after all six succeed.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;

public final class FragmentSubGiftBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DisconnectedNetworkView disconnectedView;

  @NonNull
  public final RecyclerViewEmptyDataView emptyDataView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BPVerticalSwipeRefreshLayout swipeRefreshLayout;

  private FragmentSubGiftBoxBinding(@NonNull FrameLayout rootView,
      @NonNull DisconnectedNetworkView disconnectedView,
      @NonNull RecyclerViewEmptyDataView emptyDataView, @NonNull FloatingActionButton fabUp,
      @NonNull BPProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull BPVerticalSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.disconnectedView = disconnectedView;
    this.emptyDataView = emptyDataView;
    this.fabUp = fabUp;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Any attaching is done by addView below, which
    // dereferences parent, so a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.fragment_sub_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubGiftBoxBinding bind(@NonNull View rootView) {
    int id;
    // The children are resolved in field order, and each failed lookup stores its ID and jumps
    // past the return. Only the first missing view is ever reported.
    missingId: {
      DisconnectedNetworkView disconnectedView = ViewBindings.findChildViewById(rootView, R.id.disconnected_view);
      if (disconnectedView == null) {
        id = R.id.disconnected_view;
        break missingId;
      }

      RecyclerViewEmptyDataView emptyDataView = ViewBindings.findChildViewById(rootView, R.id.empty_data_view);
      if (emptyDataView == null) {
        id = R.id.empty_data_view;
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

      // The cast assumes the layout root is a FrameLayout. A different root type throws
      // ClassCastException rather than reaching the error path below.
      return new FragmentSubGiftBoxBinding((FrameLayout) rootView, disconnectedView, emptyDataView,
          fabUp, progressBar, recyclerView, swipeRefreshLayout);
    }
    // The thrown message appends the resource name of the ID recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
