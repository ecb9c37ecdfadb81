/*
 * Wraps the gift box row layout R.layout.item_gift_box, which holds two ButtonRoundSection
 * buttons, two FrameLayout containers and an included gift item. bind looks up the five ids in
 * order and turns view_contents into an ItemGiftBinding, so the row's item details are reached
 * through viewContents, which in turn holds its own ViewItemCardBaseBinding cover. Any id missing
 * from this layout ends bind with an exception naming it.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundSection;

public final class ItemGiftBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRoundSection btnGift;

  @NonNull
  public final ButtonRoundSection btnViewer;

  @NonNull
  public final FrameLayout layoutMiddle;

  @NonNull
  public final FrameLayout layoutRight;

  /**
   * A nested binding whose fields are filled by ItemGiftBinding.bind on the view_contents view; a
   * view missing inside the gift item fails in that call and reports an id from the gift item
   * layout.
   */
  @NonNull
  public final ItemGiftBinding viewContents;

  private ItemGiftBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonRoundSection btnGift,
      @NonNull ButtonRoundSection btnViewer, @NonNull FrameLayout layoutMiddle,
      @NonNull FrameLayout layoutRight, @NonNull ItemGiftBinding viewContents) {
    this.rootView = rootView;
    this.btnGift = btnGift;
    this.btnViewer = btnViewer;
    this.layoutMiddle = layoutMiddle;
    this.layoutRight = layoutRight;
    this.viewContents = viewContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBoxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_gift;
      ButtonRoundSection btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_viewer;
      ButtonRoundSection btnViewer = ViewBindings.findChildViewById(rootView, id);
      if (btnViewer == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      FrameLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_right;
      FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.view_contents;
      // Only its presence is checked here; its type is checked by the cast inside
      // ItemGiftBinding.bind, which requires a LinearLayoutCompat.
      View viewContents = ViewBindings.findChildViewById(rootView, id);
      if (viewContents == null) {
        break missingId;
      }
      // Runs before the constructor, so the whole chain of nested lookups, gift item and then its
      // cover, has to succeed for this binding to exist.
      ItemGiftBinding binding_viewContents = ItemGiftBinding.bind(viewContents);

      // The root is cast to ConstraintLayout; a layout with a different root element fails here
      // with ClassCastException.
      return new ItemGiftBoxBinding((ConstraintLayout) rootView, btnGift, btnViewer, layoutMiddle,
          layoutRight, binding_viewContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
