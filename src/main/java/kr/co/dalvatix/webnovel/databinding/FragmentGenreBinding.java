/*
 * Keeps direct references to the views of the fragment_genre layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from R.layout.fragment_genre and
 * passes its root to bind. bind finds six required child views by ID in a fixed order and stops at
 * the first one that is absent. The constructor is private and every field is final, so an
 * instance comes only from bind and stays tied to one view tree.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;

public final class FragmentGenreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose root
   * is of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewEmptyDataView emptyListView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewGenre;

  @NonNull
  public final BPVerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final DisconnectedNetworkView viewDisconnectedNetwork;

  private FragmentGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewEmptyDataView emptyListView, @NonNull FloatingActionButton fabUp,
      @NonNull BPProgressBar progressBar, @NonNull RecyclerView recyclerViewGenre,
      @NonNull BPVerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull DisconnectedNetworkView viewDisconnectedNetwork) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.fabUp = fabUp;
    this.progressBar = progressBar;
    this.recyclerViewGenre = recyclerViewGenre;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewDisconnectedNetwork = viewDisconnectedNetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes get no parent-built layout parameters
   * and nothing is attached.
   */
  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes the root's layout parameters,
    // so inflate returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_genre, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenreBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call with id still holding the ID that was not
    // found. Each id assignment must therefore stay before its own lookup, or the message names
    // the wrong view. Only the first absent view is reported.
    missingId: {
      id = R.id.empty_list_view;
      RecyclerViewEmptyDataView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.fab_up;
      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_genre;
      RecyclerView recyclerViewGenre = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGenre == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // A view that carries this ID but is of another class fails here with ClassCastException
      // rather than reaching the error path below.
      BPVerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_disconnected_network;
      DisconnectedNetworkView viewDisconnectedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewDisconnectedNetwork == null) {
        break missingId;
      }

      return new FragmentGenreBinding((ConstraintLayout) rootView, emptyListView, fabUp,
          progressBar, recyclerViewGenre, swipeRefreshLayout, viewDisconnectedNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
