/*
 * Binds an intro list section: a ConstraintLayout root containing a RecyclerViewEmptyDataView, a
 * RecyclerView and an included title layout. bind looks up the children in order. The included
 * title is turned into a LayoutSectionContentsIntroTitleBinding by that class's own bind, so this
 * binding holds a nested binding rather than raw title views. Any missing child stops construction
 * with a NullPointerException naming the absent id.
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

public final class LayoutSectionContentsIntroListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewEmptyDataView emptyListView;

  @NonNull
  public final LayoutSectionContentsIntroTitleBinding layoutSectionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSectionContentsIntroListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewEmptyDataView emptyListView,
      @NonNull LayoutSectionContentsIntroTitleBinding layoutSectionTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.layoutSectionTitle = layoutSectionTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionContentsIntroListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionContentsIntroListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if requested, happens through addView
    // so bind always receives the inflated layout itself.
    View root = inflater.inflate(R.layout.layout_section_contents_intro_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionContentsIntroListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_list_view;
      RecyclerViewEmptyDataView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.layout_section_title;
      // The included layout is fetched as a plain View because typing its contents is left to the
      // nested binding class.
      View layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // The nested bind goes through the data binding library, which resolves the title's child
      // views itself. It runs before recycler_view is checked, so a title binding can already
      // exist when this method then fails on a missing RecyclerView.
      LayoutSectionContentsIntroTitleBinding binding_layoutSectionTitle = LayoutSectionContentsIntroTitleBinding.bind(layoutSectionTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the top-level element of layout_section_contents_intro_list to be a
      // ConstraintLayout.
      return new LayoutSectionContentsIntroListBinding((ConstraintLayout) rootView, emptyListView,
          binding_layoutSectionTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
