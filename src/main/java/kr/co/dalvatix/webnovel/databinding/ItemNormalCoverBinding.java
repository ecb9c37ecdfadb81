/*
 * Wraps the item_normal_cover layout, whose two children are themselves bound layouts:
 * layout_bottom becomes a ViewItemBottomNormalTextBinding and layout_cover becomes a
 * ViewItemCardBaseBinding. bind finds each child view under the ConstraintLayout root, passes it
 * to that type's own bind, and stores the resulting holders. Callers therefore reach the inner
 * views through two levels of fields.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemNormalCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder for the layout_bottom child; its views are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final ViewItemBottomNormalTextBinding layoutBottom;

  @NonNull
  public final ViewItemCardBaseBinding layoutCover;

  private ItemNormalCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewItemBottomNormalTextBinding layoutBottom,
      @NonNull ViewItemCardBaseBinding layoutCover) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutCover = layoutCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If layout_bottom is absent, the cover is never looked up and
      // the error names layout_bottom.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged.
      ViewItemBottomNormalTextBinding binding_layoutBottom = ViewItemBottomNormalTextBinding.bind(layoutBottom);

      id = R.id.layout_cover;
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      ViewItemCardBaseBinding binding_layoutCover = ViewItemCardBaseBinding.bind(layoutCover);

      return new ItemNormalCoverBinding((ConstraintLayout) rootView, binding_layoutBottom,
          binding_layoutCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
