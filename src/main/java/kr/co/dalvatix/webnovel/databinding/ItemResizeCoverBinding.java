/*
 * Binds the item_resize_cover layout, whose ConstraintLayout root holds two included sub-layouts.
 * bind finds each included root by id, checks that it is present and passes it to the nested
 * binding's own bind, so the holder keeps two nested bindings rather than raw views. inflate
 * produces the tree and delegates to bind.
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

public final class ItemResizeCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewItemBottomNormalTextBinding layoutBottom;

  /**
   * Uses the resize cover nested binding, while ItemRankCardBinding wraps the same layout_cover id
   * with ViewItemCardBaseBinding instead.
   */
  @NonNull
  public final ViewItemResizeBaseCoverBinding layoutCover;

  private ItemResizeCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewItemBottomNormalTextBinding layoutBottom,
      @NonNull ViewItemResizeBaseCoverBinding layoutCover) {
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
  public static ItemResizeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResizeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resize_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResizeCoverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind always receives a found view,
      // and a missing layout_bottom is reported under this layout's id.
      ViewItemBottomNormalTextBinding binding_layoutBottom = ViewItemBottomNormalTextBinding.bind(layoutBottom);

      id = R.id.layout_cover;
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      ViewItemResizeBaseCoverBinding binding_layoutCover = ViewItemResizeBaseCoverBinding.bind(layoutCover);

      // Reached only when both included roots were found and both nested bindings were built.
      return new ItemResizeCoverBinding((ConstraintLayout) rootView, binding_layoutBottom,
          binding_layoutCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
