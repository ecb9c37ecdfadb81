/*
 * Binds the rank section: a LinearLayoutCompat root with an included tab title layout and a
 * RecyclerView. bind finds the included root, wraps it with LayoutSectionTabTitleBinding, then
 * finds the list. It throws a NullPointerException naming the first id it could not find.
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

public final class LayoutSectionRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding for the included title layout, not the view itself; its root is the view found at
   * layout_section_title.
   */
  @NonNull
  public final LayoutSectionTabTitleBinding layoutSectionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSectionRankBinding(@NonNull LinearLayoutCompat rootView,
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
  public static LayoutSectionRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent is honoured by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_section_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionRankBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_section_title;
      View layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // Built before recycler_view is checked, so it is discarded if that lookup fails. An
      // exception from this nested bind is not caught and passes straight to the caller.
      LayoutSectionTabTitleBinding binding_layoutSectionTitle = LayoutSectionTabTitleBinding.bind(layoutSectionTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutSectionRankBinding((LinearLayoutCompat) rootView, binding_layoutSectionTitle,
          recyclerView);
    }
    // Reached only through a break, with id holding layout_section_title or recycler_view,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
