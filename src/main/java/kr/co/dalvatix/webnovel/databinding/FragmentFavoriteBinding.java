/*
 * Connects the favorites layout to typed references. inflate turns the layout resource into a view
 * tree, bind looks up fifteen named descendants, and the private constructor keeps them with the
 * root in final fields. Both inflate overloads end in bind, so every instance has all fields set.
 * The first missing view, in the order bind checks them, stops it with an exception naming that
 * view, so the layout and this class must share ids and view types.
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

public final class FragmentFavoriteBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final ButtonRoundSection viewButtonSearch;

  /**
   * Private, so only bind creates instances, and only after each argument has been found non-null.
   */
  private FragmentFavoriteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnSearch,
      @NonNull LinearLayoutCompat btnSort, @NonNull DisconnectedNetworkView disconnectedView,
      @NonNull EmptyDataSuggestionView emptyDataView, @NonNull FloatingActionButton fabUp,
      @NonNull ConstraintLayout parentModify, @NonNull ConstraintLayout parentSearch,
      @NonNull ConstraintLayout parentTopSection, @NonNull BPProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull BPVerticalSwipeRefreshLayout swipeRefreshLayout,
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
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with true the inflater would return the parent instead
    // of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups in bind start from root, so they find only views inside this layout.
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks out on null, so after the block id is the
    // first view not found. For example, with disconnected_view absent, btn_search and btn_sort
    // are found and the break leaves id at R.id.disconnected_view.
    missingId: {
      id = R.id.btn_search;
      // The generic lookup's result is cast to the local's type, so a view with this id but
      // another class throws a ClassCastException instead of reaching the missing-view report.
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

      id = R.id.view_button_search;
      ButtonRoundSection viewButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonSearch == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast needs the layout root to be a
      // FrameLayout and throws a ClassCastException otherwise.
      return new FragmentFavoriteBinding((FrameLayout) rootView, btnSearch, btnSort,
          disconnectedView, emptyDataView, fabUp, parentModify, parentSearch, parentTopSection,
          progressBar, recyclerView, swipeRefreshLayout, txtAllTypeCount, txtEdit, txtSort,
          viewButtonSearch);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
