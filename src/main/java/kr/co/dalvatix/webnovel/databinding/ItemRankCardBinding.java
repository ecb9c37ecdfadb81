/*
 * Binds the item_rank_card layout, which mixes plain views with two included sub-layouts. bind
 * finds the rank image and two frames directly. For layout_bottom and layout_cover it finds the
 * included root view and passes it to the matching nested binding's bind, storing that binding
 * instead of the view. The root ConstraintLayout is stored twice, as rootView and as
 * layoutCoverParent, and any id not found stops binding and throws with that id's name.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemRankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRank;

  /**
   * Nested binding for the included bottom section; its inner views are reached through this
   * object rather than through a new lookup on the root.
   */
  @NonNull
  public final ViewItemBottomNormalTextBinding layoutBottom;

  @NonNull
  public final ViewItemCardBaseBinding layoutCover;

  /**
   * Same object as rootView, because bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutCoverParent;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final FrameLayout parentCover;

  private ItemRankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgRank, @NonNull ViewItemBottomNormalTextBinding layoutBottom,
      @NonNull ViewItemCardBaseBinding layoutCover, @NonNull ConstraintLayout layoutCoverParent,
      @NonNull FrameLayout layoutTop, @NonNull FrameLayout parentCover) {
    this.rootView = rootView;
    this.imgRank = imgRank;
    this.layoutBottom = layoutBottom;
    this.layoutCover = layoutCover;
    this.layoutCoverParent = layoutCoverParent;
    this.layoutTop = layoutTop;
    this.parentCover = parentCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_rank;
      AppCompatImageView imgRank = ViewBindings.findChildViewById(rootView, id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The null check above runs first, so the nested bind is called only with a found view; if
      // the included root itself is absent, the message names layout_bottom.
      ViewItemBottomNormalTextBinding binding_layoutBottom = ViewItemBottomNormalTextBinding.bind(layoutBottom);

      id = R.id.layout_cover;
      View layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }
      ViewItemCardBaseBinding binding_layoutCover = ViewItemCardBaseBinding.bind(layoutCover);

      // No lookup here: the root view itself fills this role, so this step can never break out.
      ConstraintLayout layoutCoverParent = (ConstraintLayout) rootView;

      id = R.id.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.parent_cover;
      FrameLayout parentCover = ViewBindings.findChildViewById(rootView, id);
      if (parentCover == null) {
        break missingId;
      }

      return new ItemRankCardBinding((ConstraintLayout) rootView, imgRank, binding_layoutBottom,
          binding_layoutCover, layoutCoverParent, layoutTop, parentCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
