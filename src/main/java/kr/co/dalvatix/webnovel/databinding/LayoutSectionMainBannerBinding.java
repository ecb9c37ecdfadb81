/*
 * Binds the main banner section: a ConstraintLayout root holding a background pager, a circle
 * indicator and a ViewPager2. bind resolves the three children in order and builds the object only
 * when all are present. Otherwise it turns the id of the first missing one into its resource name
 * and throws a NullPointerException with it.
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
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.CircleAnimIndicatorView;
import kr.co.dalvatix.webnovel.ui.component.section.banner.main.bg.CarouselBannerBGPager;

public final class LayoutSectionMainBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselBannerBGPager bannerBg;

  @NonNull
  public final CircleAnimIndicatorView bannerIndicator;

  @NonNull
  public final ViewPager2 bannerViewPager2;

  private LayoutSectionMainBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselBannerBGPager bannerBg,
      @NonNull CircleAnimIndicatorView bannerIndicator,
      @NonNull ViewPager2 bannerViewPager2) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewPager2 = bannerViewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only provides layout params; the addView below does the
    // attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_section_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionMainBannerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_bg;
      // The result of findChildViewById is cast to the declared type on assignment. A view that
      // has this id but is of another class therefore throws ClassCastException instead of taking
      // the missing-view path.
      CarouselBannerBGPager bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      CircleAnimIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_view_pager2;
      ViewPager2 bannerViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager2 == null) {
        break missingId;
      }

      return new LayoutSectionMainBannerBinding((ConstraintLayout) rootView, bannerBg,
          bannerIndicator, bannerViewPager2);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
