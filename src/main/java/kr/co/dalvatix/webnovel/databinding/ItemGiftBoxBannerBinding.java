/*
 * Gives typed access to three views of the gift box banner layout. inflate builds
 * R.layout.item_gift_box_banner and passes the root to bind, which looks up btn_usage, parent_view
 * and txt_gift_count in that order before building the binding. A missing id ends the lookups with
 * an exception naming it, and the root must be a ConstraintLayout.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemGiftBoxBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnUsage;

  @NonNull
  public final LinearLayoutCompat parentView;

  @NonNull
  public final AppCompatTextView txtGiftCount;

  private ItemGiftBoxBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnUsage, @NonNull LinearLayoutCompat parentView,
      @NonNull AppCompatTextView txtGiftCount) {
    this.rootView = rootView;
    this.btnUsage = btnUsage;
    this.parentView = parentView;
    this.txtGiftCount = txtGiftCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBoxBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBoxBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout params it generates; the
    // addView below is the only attach step and runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_box_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBoxBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which name gets reported: with both parent_view and txt_gift_count
    // absent, the break happens at parent_view and only that id reaches the message.
    missingId: {
      id = R.id.btn_usage;
      LinearLayoutCompat btnUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnUsage == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayoutCompat parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.txt_gift_count;
      AppCompatTextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise this throws
      // ClassCastException even though all three children were found.
      return new ItemGiftBoxBannerBinding((ConstraintLayout) rootView, btnUsage, parentView,
          txtGiftCount);
    }
    // The message carries the full resource name, for example ending in ":id/txt_gift_count",
    // taken from the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
