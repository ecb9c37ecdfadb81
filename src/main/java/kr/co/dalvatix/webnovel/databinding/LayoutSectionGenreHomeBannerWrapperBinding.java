/*
 * Wraps a layout whose root view is itself the genre banner view, so there are no children to look
 * up. bind only checks for null and casts the root, and the same object is stored both as the root
 * and as genreHomeBanner.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.section.banner.genre.SectionGenreHomeBannerView;

public final class LayoutSectionGenreHomeBannerWrapperBinding implements ViewBinding {
  @NonNull
  private final SectionGenreHomeBannerView rootView;

  @NonNull
  public final SectionGenreHomeBannerView genreHomeBanner;

  private LayoutSectionGenreHomeBannerWrapperBinding(
      @NonNull SectionGenreHomeBannerView rootView,
      @NonNull SectionGenreHomeBannerView genreHomeBanner) {
    this.rootView = rootView;
    this.genreHomeBanner = genreHomeBanner;
  }

  @Override
  @NonNull
  public SectionGenreHomeBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionGenreHomeBannerWrapperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionGenreHomeBannerWrapperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a null parent with attachToParent set fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_section_genre_home_banner_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionGenreHomeBannerWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException, not the missing-view
    // error that the other bindings raise.
    SectionGenreHomeBannerView genreHomeBanner = (SectionGenreHomeBannerView) rootView;

    return new LayoutSectionGenreHomeBannerWrapperBinding((SectionGenreHomeBannerView) rootView,
        genreHomeBanner);
  }
}
