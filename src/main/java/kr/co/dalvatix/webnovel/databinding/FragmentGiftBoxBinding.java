/*
 * Binds the fragment_gift_box layout: a pager, a tab bar and the container holding that tab bar.
 * inflate builds the tree from R.layout.fragment_gift_box and passes its root to bind. bind finds
 * the three views by ID and throws on the first missing one. The root and parentTabLayout are both
 * LinearLayoutCompat but remain distinct references.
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

public final class FragmentGiftBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 genreViewpager2;

  @NonNull
  public final LinearLayoutCompat parentTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentGiftBoxBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after a break names the missing view.
    // Lookups stop at the first failure.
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

      // The layout root must itself be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new FragmentGiftBoxBinding((LinearLayoutCompat) rootView, genreViewpager2,
          parentTabLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
