/*
 * Wraps the genre home banner layout, a FrameLayout root holding a ViewPager2 and a ViewFlipper,
 * and hands out typed references to both. Callers either inflate the layout, which always ends in
 * bind, or call bind on a root they already hold. The constructor is private and only bind calls
 * it, after both children were found, so no instance has a null field.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionGenreHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 bannerViewPager2;

  @NonNull
  public final ViewFlipper viewFlipper;

  private LayoutSectionGenreHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 bannerViewPager2, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.bannerViewPager2 = bannerViewPager2;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionGenreHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionGenreHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, the inflater still uses
    // it for the root's layout params, and attaching is left to the next step. Passing true with a
    // null parent reaches parent.addView and fails there.
    View root = inflater.inflate(R.layout.layout_section_genre_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionGenreHomeBannerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first id that was not
    // found. When both views are absent, banner_view_pager2 is the one reported.
    missingId: {
      id = R.id.banner_view_pager2;
      ViewPager2 bannerViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager2 == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new LayoutSectionGenreHomeBannerBinding((FrameLayout) rootView, bannerViewPager2,
          viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
