/*
 * Wraps the item_main_banner_bg layout so callers reach its ConstraintLayout root and its
 * CarouselBannerBGView child through typed fields rather than id lookups. Both inflate overloads
 * build the view tree and pass it to bind, which resolves the child and constructs the holder.
 * bind can also be called on its own for a tree inflated elsewhere.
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
import kr.co.dalvatix.webnovel.ui.component.CarouselBannerBGView;

public final class ItemMainBannerBgBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselBannerBGView carouselBg;

  private ItemMainBannerBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselBannerBGView carouselBg) {
    this.rootView = rootView;
    this.carouselBg = carouselBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBannerBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBannerBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Attaching,
    // if requested, happens in the next step, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_main_banner_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBannerBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carousel_bg;
      CarouselBannerBGView carouselBg = ViewBindings.findChildViewById(rootView, id);
      if (carouselBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemMainBannerBgBinding((ConstraintLayout) rootView, carouselBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
