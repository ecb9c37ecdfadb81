/*
 * Gives typed access to the views of the fragment_purchase layout, so callers do not have to look
 * each one up by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds every required child by id, wraps the included section in its own binding, and hands
 * everything to the private constructor. If any required id is absent, binding stops at once with
 * a NullPointerException that names that id. Each field is set once in the constructor, and
 * getRoot returns the FrameLayout at the top of the tree.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.BPVerticalSwipeRefreshLayout;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.EmptyDataSuggestionView;

/**
 * A view binding representing an XML layout file.
 * <p>
 * It binds views in {@code fragment_purchase.xml} to {@link FragmentPurchaseBinding}.
 */
public final class FragmentPurchaseBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot. bind casts the given view to
   * FrameLayout, so a root of any other type fails with a ClassCastException before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DisconnectedNetworkView disconnectedView;

  @NonNull
  public final EmptyDataSuggestionView emptyDataView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final ConstraintLayout parentModify;

  @NonNull
  public final ConstraintLayout parentTopSection;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a binding for the included section rather than a bare view, so the section's inner views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutSectionCompleteBinding sectionRental;

  @NonNull
  public final BPVerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView txtAllTypeCount;

  @NonNull
  public final AppCompatTextView txtEdit;

  /**
   * Only bind calls this, and only after all eleven lookups have succeeded, so no argument here is
   * null.
   */
  private FragmentPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull DisconnectedNetworkView disconnectedView,
      @NonNull EmptyDataSuggestionView emptyDataView, @NonNull FloatingActionButton fabUp,
      @NonNull ConstraintLayout parentModify, @NonNull ConstraintLayout parentTopSection,
      @NonNull BPProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LayoutSectionCompleteBinding sectionRental,
      @NonNull BPVerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView txtAllTypeCount, @NonNull AppCompatTextView txtEdit) {
    this.rootView = rootView;
    this.disconnectedView = disconnectedView;
    this.emptyDataView = emptyDataView;
    this.fabUp = fabUp;
    this.parentModify = parentModify;
    this.parentTopSection = parentTopSection;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionRental = sectionRental;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAllTypeCount = txtAllTypeCount;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no layout params from a parent
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params. Attaching is done
    // by hand below, so this call never adds the view itself.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException here, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the error code below, while id still holds the id that failed.
    missingId: {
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

      id = R.id.section_rental;
      // Kept as a plain View because this included layout's root is wrapped by its own binding on
      // the next line.
      View sectionRental = ViewBindings.findChildViewById(rootView, id);
      if (sectionRental == null) {
        break missingId;
      }
      // This nested bind runs on the included subtree before the lookups below it continue.
      LayoutSectionCompleteBinding binding_sectionRental = LayoutSectionCompleteBinding.bind(sectionRental);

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

      // Reached only when every lookup found its view.
      return new FragmentPurchaseBinding((FrameLayout) rootView, disconnectedView, emptyDataView,
          fabUp, parentModify, parentTopSection, progressBar, recyclerView, binding_sectionRental,
          swipeRefreshLayout, txtAllTypeCount, txtEdit);
    }
    // Example: if txt_all_type_count is absent, the earlier lookups pass and id holds
    // R.id.txt_all_type_count. The message then ends with that id's full resource name in
    // package:type/entry form, and txt_edit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
