/*
 * Binds fragment_contents: a ViewPager2, a TabLayout and another LinearLayoutCompat, all under a
 * LinearLayoutCompat root. inflate builds the tree, and bind looks up the three views in order,
 * throwing at the first absent one. Nothing here links the tabs to the pager; that is left to the
 * code that uses the binding.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalvatix.webnovel.R;

public final class FragmentContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 genreViewpager2;

  /**
   * Has the same type as the root, but it is a child view, so it and getRoot return different
   * objects.
   */
  @NonNull
  public final LinearLayoutCompat parentTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentContentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 genreViewpager2, @NonNull LinearLayoutCompat parentTabLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.genreViewpager2 = genreViewpager2;
    this.parentTabLayout = parentTabLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but never attaches; attaching is done below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Lookups run in the order genre_viewpager2, parent_tab_layout, tab_layout. The first absent
    // one is the ID named in the exception.
    missingId: {
      id = R.id.genre_viewpager2;
      ViewPager2 genreViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (genreViewpager2 == null) {
        break missingId;
      }

      id = R.id.parent_tab_layout;
      LinearLayoutCompat parentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentContentsBinding((LinearLayoutCompat) rootView, genreViewpager2,
          parentTabLayout, tabLayout);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
