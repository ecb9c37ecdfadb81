/*
 * Gives typed access to the views of the small-rank section layout: a LinearLayoutCompat root, a
 * nested tab-title binding and a RecyclerView. Both inflate overloads end in bind, and bind can
 * also be called on a view that is already inflated. Each child is found by ID, and a missing
 * child ends the call with an exception, so a returned binding has no null fields.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionSmallRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutSectionTabTitleBinding layoutSectionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSectionSmallRankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutSectionTabTitleBinding layoutSectionTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutSectionTitle = layoutSectionTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionSmallRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionSmallRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so attachToParent alone
    // decides whether it is attached; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.layout_section_small_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionSmallRankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      View layoutSectionTitle;
      id = R.id.layout_section_title;
      layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding, so its tab layout and text are reached
      // through layoutSectionTitle, not through fields on this class.
      LayoutSectionTabTitleBinding binding_layoutSectionTitle = LayoutSectionTabTitleBinding.bind(layoutSectionTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; a root of any other type
      // throws ClassCastException here rather than the missing-view exception.
      return new LayoutSectionSmallRankBinding((LinearLayoutCompat) rootView, binding_layoutSectionTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
