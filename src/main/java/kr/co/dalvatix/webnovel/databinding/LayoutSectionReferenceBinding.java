/*
 * Binds the reference section layout, a ConstraintLayout root holding a RecyclerViewEmptyDataView
 * and a RecyclerView. inflate creates the tree from the layout resource and bind resolves both
 * children by id in a fixed order. The result is an immutable holder whose public fields callers
 * use directly, and getRoot returns the root. If either child is absent, bind throws a
 * NullPointerException carrying the first missing id's resource name, so no partly filled binding
 * is ever returned.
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

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;

public final class LayoutSectionReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewEmptyDataView emptyListView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSectionReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewEmptyDataView emptyListView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, which yields a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_section_reference, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionReferenceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break here reports exactly the view that failed:
    // the empty-list view first, then the recycler view.
    missingId: {
      id = R.id.empty_list_view;
      RecyclerViewEmptyDataView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a different root type throws ClassCastException.
      return new LayoutSectionReferenceBinding((ConstraintLayout) rootView, emptyListView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the package-qualified resource name of the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
