/*
 * Binds a layout whose root view is itself a TabLayout, so there is no child lookup: bind casts
 * the root once and exposes it both through getRoot() and through the tabLayout field, which refer
 * to the same object. The inflate overloads inflate without attaching, optionally add the view to
 * the parent, then delegate to bind.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionContentsHomeBookInfoTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutSectionContentsHomeBookInfoTabLayoutBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_section_contents_home_book_info_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoTabLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null would succeed and quietly produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TabLayout throws ClassCastException here; on success rootView and
    // tabLayout are the same instance.
    TabLayout tabLayout = (TabLayout) rootView;

    return new LayoutSectionContentsHomeBookInfoTabLayoutBinding((TabLayout) rootView, tabLayout);
  }
}
