/*
 * Gives typed access to the views of the fragment_recent layout. Either inflate overload builds
 * the tree and passes its root to bind, which finds fifteen required children by id in a fixed
 * order and hands them to the private constructor. The first absent id ends binding with a
 * NullPointerException naming that id, so a partly bound object is never returned. Each field is
 * set once at construction, and getRoot returns the FrameLayout at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundSection;

/**
 * A view binding representing an XML layout file.
 * <p>
 * It binds views in {@code fragment_recent.xml} to {@link FragmentRecentBinding}.
 */
public final class FragmentRecentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout and exposed through getRoot. A root of another
   * type makes that cast throw a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the FrameLayout type with the root but is a separate view, found by its own id below
   * the root.
   */
  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final LinearLayoutCompat btnSort;

  @NonNull
  public final DisconnectedNetworkView disconnectedView;

  @NonNull
  public final EmptyDataSuggestionView emptyDataView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final ConstraintLayout parentModify;

  @NonNull
  public final ConstraintLayout parentSearch;

  @NonNull
  public final ConstraintLayout parentTopSection;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BPVerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView txtAllTypeCount;

  @NonNull
  public final AppCompatTextView txtEdit;

  @NonNull
  public final AppCompatTextView txtSort;

  /**
   * Typed as the project's ButtonRoundSection, so the view under view_button_search must be of
   * that class or a subclass of it.
   */
  @NonNull
  public final ButtonRoundSection viewButtonSearch;

  /**
   * Called only from bind, after every lookup has returned a view, so each argument is non-null.
   */
  private FragmentRecentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnSearch,
      @NonNull LinearLayoutCompat btnSort, @NonNull DisconnectedNetworkView disconnectedView,
      @NonNull EmptyDataSuggestionView emptyDataView, @NonNull FloatingActionButton fabUp,
      @NonNull ConstraintLayout parentModify, @NonNull ConstraintLayout parentSearch,
      @NonNull ConstraintLayout parentTopSection, @NonNull BPProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull BPVerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView txtAllTypeCount, @NonNull AppCompatTextView txtEdit,
      @NonNull AppCompatTextView txtSort, @NonNull ButtonRoundSection viewButtonSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.disconnectedView = disconnectedView;
    this.emptyDataView = emptyDataView;
    this.fabUp = fabUp;
    this.parentModify = parentModify;
    this.parentSearch = parentSearch;
    this.parentTopSection = parentTopSection;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAllTypeCount = txtAllTypeCount;
    this.txtEdit = txtEdit;
    this.txtSort = txtSort;
    this.viewButtonSearch = viewButtonSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root without parent layout params
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the layout params. Adding to the parent
    // happens in the next step, when asked.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block, so the constructor is skipped and control
    // falls through to the throw, with id holding the failed id.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the earliest one
      // in this list is reported.
      id = R.id.btn_search;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      LinearLayoutCompat btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.disconnected_view;
      DisconnectedNetworkView disconnectedView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedView == null) {
        break missingId;
      }

      id = R.id.empty_data_view;
      EmptyDataSuggestionView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.fab_up;
      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.parent_modify;
      ConstraintLayout parentModify = ViewBindings.findChildViewById(rootView, id);
      if (parentModify == null) {
        break missingId;
      }

      id = R.id.parent_search;
      ConstraintLayout parentSearch = ViewBindings.findChildViewById(rootView, id);
      if (parentSearch == null) {
        break missingId;
      }

      id = R.id.parent_top_section;
      ConstraintLayout parentTopSection = ViewBindings.findChildViewById(rootView, id);
      if (parentTopSection == null) {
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

      id = R.id.swipe_refresh_layout;
      BPVerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_all_type_count;
      AppCompatTextView txtAllTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAllTypeCount == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      AppCompatTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_sort;
      AppCompatTextView txtSort = ViewBindings.findChildViewById(rootView, id);
      if (txtSort == null) {
        break missingId;
      }

      // Last of the fifteen checks. Only after it passes is the binding built.
      id = R.id.view_button_search;
      ButtonRoundSection viewButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonSearch == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The cast requires rootView to be a
      // FrameLayout.
      return new FragmentRecentBinding((FrameLayout) rootView, btnSearch, btnSort, disconnectedView,
          emptyDataView, fabUp, parentModify, parentSearch, parentTopSection, progressBar,
          recyclerView, swipeRefreshLayout, txtAllTypeCount, txtEdit, txtSort, viewButtonSearch);
    }
    // Example: if btn_sort is missing, btn_search passed and id holds R.id.btn_sort. The resource
    // name of btn_sort goes into the message, and none of the later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
