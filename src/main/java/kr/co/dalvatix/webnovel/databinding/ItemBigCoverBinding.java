/*
 * Binds item_big_cover, whose LinearLayoutCompat root holds one included layout. That include is
 * exposed as a nested ViewItemBigCardBaseBinding rather than as a raw view. bind finds the
 * include's root by layout_cover and then delegates to ViewItemBigCardBaseBinding.bind, so that
 * class resolves the inner views.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemBigCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The inner views are reached through this nested binding rather than through fields of this
   * class.
   */
  @NonNull
  public final ViewItemBigCardBaseBinding layoutCover;

  private ItemBigCoverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewItemBigCardBaseBinding layoutCover) {
    this.rootView = rootView;
    this.layoutCover = layoutCover;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_cover;
      // Found as a plain View because only its presence is checked here; the nested bind deals
      // with its children.
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      // Runs only after layout_cover is found. Whatever the nested bind throws propagates
      // unchanged and does not take the missingId path below.
      ViewItemBigCardBaseBinding binding_layoutCover = ViewItemBigCardBaseBinding.bind(layoutCover);

      // The root is cast to LinearLayoutCompat only after the nested binding has been built.
      return new ItemBigCoverBinding((LinearLayoutCompat) rootView, binding_layoutCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
