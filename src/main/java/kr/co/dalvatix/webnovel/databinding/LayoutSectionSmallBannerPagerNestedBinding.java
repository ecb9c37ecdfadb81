/*
 * Binds the nested small-banner pager layout, a ConstraintLayout root holding one ViewPager2. It
 * works like the small-banner section binding but inflates a different layout resource. The pager
 * id is shared between the two, so each class finds its pager only within its own root. inflate
 * feeds the new tree into bind, and bind returns an immutable holder or throws a
 * NullPointerException naming the missing id.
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

public final class LayoutSectionSmallBannerPagerNestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 smallBannerViewPager2;

  private LayoutSectionSmallBannerPagerNestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 smallBannerViewPager2) {
    this.rootView = rootView;
    this.smallBannerViewPager2 = smallBannerViewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionSmallBannerPagerNestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must attach the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionSmallBannerPagerNestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attachment happens below through addView
    // when requested.
    View root = inflater.inflate(R.layout.layout_section_small_banner_pager_nested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionSmallBannerPagerNestedBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means the pager lookup failed, and id still holds that pager's id.
    missingId: {
      id = R.id.small_banner_view_pager2;
      // Only views under rootView are searched, so a same-id pager in another layout is never
      // picked up.
      ViewPager2 smallBannerViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (smallBannerViewPager2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other type throws ClassCastException.
      return new LayoutSectionSmallBannerPagerNestedBinding((ConstraintLayout) rootView,
          smallBannerViewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's package-qualified name, which makes the failure traceable to
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
