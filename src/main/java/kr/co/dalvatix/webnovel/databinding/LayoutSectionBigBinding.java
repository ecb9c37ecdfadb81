/*
 * Binds the layout_section_big layout: a LinearLayoutCompat root holding an included title section
 * and a RecyclerView. inflate inflates the layout, optionally adds it to the parent, and calls
 * bind. bind finds the title's root view, hands it to LayoutSectionTitleBinding.bind to build a
 * nested binding, and then finds the RecyclerView. The first missing id raises a
 * NullPointerException that names it.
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

public final class LayoutSectionBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding instead of a plain view, so the title's own children are reached as
   * layoutSectionTitle's fields.
   */
  @NonNull
  public final LayoutSectionTitleBinding layoutSectionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSectionBigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutSectionTitleBinding layoutSectionTitle, @NonNull RecyclerView recyclerView) {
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
  public static LayoutSectionBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_section_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The included title is looked up as a plain View, because its own binding, not this class,
      // knows its type and children.
      id = R.id.layout_section_title;
      View layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutSectionTitleBinding.bind passes out of this method
      // uncaught and does not reach the missing-id message below; it runs before recycler_view is
      // looked up.
      LayoutSectionTitleBinding binding_layoutSectionTitle = LayoutSectionTitleBinding.bind(layoutSectionTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws after both lookups have
      // succeeded.
      return new LayoutSectionBigBinding((LinearLayoutCompat) rootView,
          binding_layoutSectionTitle, recyclerView);
    }
    // id still holds whichever of the two ids failed, so the message names either
    // layout_section_title or recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
