/*
 * Connects the download screen's layout to typed references. inflate turns the layout resource
 * into a view tree, bind looks up fifteen named descendants of its root, and the private
 * constructor keeps them with the root in final fields. Both inflate overloads end in bind, so
 * every instance comes from bind with every field filled. A lookup that finds nothing stops bind
 * with an exception naming that view, so the layout and this class must keep the same ids and view
 * types.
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
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout;
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundSection;

public final class FragmentDownloadBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a FrameLayout, so callers can add it to a container
   * without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnFilter;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final LinearLayoutCompat btnSort;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final BPVerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView txtAllTypeCount;

  @NonNull
  public final AppCompatTextView txtEdit;

  @NonNull
  public final AppCompatTextView txtFilter;

  @NonNull
  public final AppCompatTextView txtSort;

  @NonNull
  public final ButtonRoundSection viewButtonSearch;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views already found
   * non-null.
   */
  private FragmentDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat btnFilter, @NonNull FrameLayout btnSearch,
      @NonNull LinearLayoutCompat btnSort, @NonNull EmptyDataSuggestionView emptyDataView,
      @NonNull FloatingActionButton fabUp, @NonNull ConstraintLayout parentModify,
      @NonNull ConstraintLayout parentSearch, @NonNull ConstraintLayout parentTopSection,
      @NonNull RecyclerView recyclerView, @NonNull BPVerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView txtAllTypeCount, @NonNull AppCompatTextView txtEdit,
      @NonNull AppCompatTextView txtFilter, @NonNull AppCompatTextView txtSort,
      @NonNull ButtonRoundSection viewButtonSearch) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.emptyDataView = emptyDataView;
    this.fabUp = fabUp;
    this.parentModify = parentModify;
    this.parentSearch = parentSearch;
    this.parentTopSection = parentTopSection;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAllTypeCount = txtAllTypeCount;
    this.txtEdit = txtEdit;
    this.txtFilter = txtFilter;
    this.txtSort = txtSort;
    this.viewButtonSearch = viewButtonSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params suited to it, but always with false
    // for attaching. With true, the inflater would return the parent instead of this layout's
    // root, so the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, so lookups search only this layout's views, whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A labeled block handles every failure in one place. Each failed lookup breaks out with id
    // still set to that view, and reaching the return means all fifteen were found.
    missingId: {
      id = R.id.btn_filter;
      // The generic lookup's result is cast to the local's type, so a view with this id but
      // another class throws a ClassCastException here. Views are checked in this order, so if
      // both btn_filter and txt_sort are missing, only btn_filter is reported.
      LinearLayoutCompat btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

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

      id = R.id.txt_filter;
      AppCompatTextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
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

      // The cast requires the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentDownloadBinding((FrameLayout) rootView, btnFilter, btnSearch, btnSort,
          emptyDataView, fabUp, parentModify, parentSearch, parentTopSection, recyclerView,
          swipeRefreshLayout, txtAllTypeCount, txtEdit, txtFilter, txtSort, viewButtonSearch);
    }
    // getResourceName gives the full name, of the form package:id/name, for the id left by the
    // failed step. For example, a missing btn_sort view yields a message ending in id/btn_sort.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
