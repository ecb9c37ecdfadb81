/*
 * Binds the recent-search section layout, a ConstraintLayout root holding an included title
 * section and a RecyclerView. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id, wraps the included title in its own binding, and returns one
 * immutable holder for all three. A missing child makes bind throw a NullPointerException that
 * names the id, so this class and the layout must list the same ids.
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

public final class LayoutSectionRecentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSectionSearchTitleBinding layoutSectionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSectionRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSectionSearchTitleBinding layoutSectionTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutSectionTitle = layoutSectionTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params still apply.
    // addView then attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_section_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.layout_section_title;
      // findChildViewById searches the root's descendants, not the root itself.
      View layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // The included title is data-bound, so its root view gets its own binding object.
      LayoutSectionSearchTitleBinding binding_layoutSectionTitle = LayoutSectionSearchTitleBinding.bind(layoutSectionTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSectionRecentSearchBinding((ConstraintLayout) rootView,
          binding_layoutSectionTitle, recyclerView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
