/*
 * Binds the item_small_banner layout, whose FrameLayout root holds a background view, a banner
 * image, a layout_chapter frame and a txt_free_chapter text view. inflate builds the tree from the
 * resource and always finishes in bind. bind looks up the four ids in order and returns a holder
 * with every field set, or throws with the name of the first id not found.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemSmallBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods, and any view class placed at
   * bg_small_banner is accepted.
   */
  @NonNull
  public final View bgSmallBanner;

  @NonNull
  public final AppCompatImageView imgSmallBanner;

  @NonNull
  public final FrameLayout layoutChapter;

  @NonNull
  public final AppCompatTextView txtFreeChapter;

  private ItemSmallBannerBinding(@NonNull FrameLayout rootView, @NonNull View bgSmallBanner,
      @NonNull AppCompatImageView imgSmallBanner, @NonNull FrameLayout layoutChapter,
      @NonNull AppCompatTextView txtFreeChapter) {
    this.rootView = rootView;
    this.bgSmallBanner = bgSmallBanner;
    this.imgSmallBanner = imgSmallBanner;
    this.layoutChapter = layoutChapter;
    this.txtFreeChapter = txtFreeChapter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the root use the parent's layout
    // params, and the separate addView below attaches it only once.
    View root = inflater.inflate(R.layout.item_small_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg_small_banner;
      View bgSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (bgSmallBanner == null) {
        break missingId;
      }

      id = R.id.img_small_banner;
      AppCompatImageView imgSmallBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallBanner == null) {
        break missingId;
      }

      // A missing layout_chapter alone gives a message naming layout_chapter, since the two
      // earlier lookups passed.
      id = R.id.layout_chapter;
      FrameLayout layoutChapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapter == null) {
        break missingId;
      }

      id = R.id.txt_free_chapter;
      AppCompatTextView txtFreeChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeChapter == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemSmallBannerBinding((FrameLayout) rootView, bgSmallBanner, imgSmallBanner,
          layoutChapter, txtFreeChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
