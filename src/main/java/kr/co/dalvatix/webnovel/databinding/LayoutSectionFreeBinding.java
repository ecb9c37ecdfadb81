/*
 * Binds a section layout under a LinearLayoutCompat root that holds a nested title section and a
 * RecyclerView. bind looks up the included title view, wraps it in its own
 * LayoutSectionTabTitleBinding, then finds the list, and throws an exception naming the first id
 * not found. inflate creates the tree and defers to bind.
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

public final class LayoutSectionFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutSectionTabTitleBinding layoutSectionTitle;

  @NonNull
  public final RecyclerView rvFreeSection;

  private LayoutSectionFreeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutSectionTabTitleBinding layoutSectionTitle,
      @NonNull RecyclerView rvFreeSection) {
    this.rootView = rootView;
    this.layoutSectionTitle = layoutSectionTitle;
    this.rvFreeSection = rvFreeSection;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, a non-null parent is required for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_section_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_section_title;
      View layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's own bind before the list is checked,
      // so that bind runs even if the list turns out to be missing.
      LayoutSectionTabTitleBinding binding_layoutSectionTitle = LayoutSectionTabTitleBinding.bind(layoutSectionTitle);

      id = R.id.rv_free_section;
      RecyclerView rvFreeSection = ViewBindings.findChildViewById(rootView, id);
      if (rvFreeSection == null) {
        break missingId;
      }

      return new LayoutSectionFreeBinding((LinearLayoutCompat) rootView,
          binding_layoutSectionTitle, rvFreeSection);
    }
    // Reached only through a break, with id naming the failed lookup. When both views are absent,
    // the title id is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
