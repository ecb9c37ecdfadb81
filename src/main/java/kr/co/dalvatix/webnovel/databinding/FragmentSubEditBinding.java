/*
 * Binds the fragment_sub_edit layout, a ConstraintLayout root with a delete button and its label,
 * a list inside a swipe-refresh container, a progress bar, an empty-data view, a
 * disconnected-network view and a nested section_edit layout. The inflate overloads funnel into
 * bind. Bind resolves each child in declaration order, wraps section_edit in its own
 * LayoutSectionEditBinding, and builds the instance only when all of them were found.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView;

public final class FragmentSubEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final DisconnectedNetworkView disconnectedView;

  @NonNull
  public final EmptyDataSuggestionView emptyDataView;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutSectionEditBinding sectionEdit;

  @NonNull
  public final BPVerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView txtBtnDelete;

  private FragmentSubEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnDelete, @NonNull DisconnectedNetworkView disconnectedView,
      @NonNull EmptyDataSuggestionView emptyDataView, @NonNull BPProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LayoutSectionEditBinding sectionEdit,
      @NonNull BPVerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView txtBtnDelete) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.disconnectedView = disconnectedView;
    this.emptyDataView = emptyDataView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionEdit = sectionEdit;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBtnDelete = txtBtnDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout parameters. It is added
    // to the parent afterwards only on request, which makes parent required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_sub_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubEditBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups follow, and the first missing one stops the rest. For example, if progress_bar
    // and txt_btn_delete are both absent, the exception names progress_bar, because progress_bar
    // is checked fourth and txt_btn_delete last.
    missingId: {
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
      if (btnDelete == null) {
        id = R.id.btn_delete;
        break missingId;
      }

      DisconnectedNetworkView disconnectedView = ViewBindings.findChildViewById(rootView, R.id.disconnected_view);
      if (disconnectedView == null) {
        id = R.id.disconnected_view;
        break missingId;
      }

      EmptyDataSuggestionView emptyDataView = ViewBindings.findChildViewById(rootView, R.id.empty_data_view);
      if (emptyDataView == null) {
        id = R.id.empty_data_view;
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

      View sectionEdit = ViewBindings.findChildViewById(rootView, R.id.section_edit);
      if (sectionEdit == null) {
        id = R.id.section_edit;
        break missingId;
      }
      // The section_edit view is found as a plain View and then handed to its own binding. Any
      // exception LayoutSectionEditBinding.bind throws leaves this method before
      // swipe_refresh_layout and txt_btn_delete are looked up.
      LayoutSectionEditBinding binding_sectionEdit = LayoutSectionEditBinding.bind(sectionEdit);

      BPVerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipe_refresh_layout;
        break missingId;
      }

      AppCompatTextView txtBtnDelete = ViewBindings.findChildViewById(rootView, R.id.txt_btn_delete);
      if (txtBtnDelete == null) {
        id = R.id.txt_btn_delete;
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException at this point.
      return new FragmentSubEditBinding((ConstraintLayout) rootView, btnDelete, disconnectedView,
          emptyDataView, progressBar, recyclerView, binding_sectionEdit, swipeRefreshLayout,
          txtBtnDelete);
    }
    // This line is reached only through a break, so id holds the first missing ID. The ID is
    // turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
