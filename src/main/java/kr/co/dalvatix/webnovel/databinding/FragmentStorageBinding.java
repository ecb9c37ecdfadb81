/*
 * Gives typed access to the fragment_storage layout, a LinearLayoutCompat root with a FrameLayout,
 * a tab container and a TabLayout. The one-argument inflate delegates to the three-argument one,
 * and that one delegates to bind, so every path checks the same three required children in the
 * same order before an instance exists.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalvatix.webnovel.R;

public final class FragmentStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentParentView;

  @NonNull
  public final LinearLayoutCompat parentTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentStorageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragmentParentView, @NonNull LinearLayoutCompat parentTabLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentParentView = fragmentParentView;
    this.parentTabLayout = parentTabLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout parameters on
    // the root while leaving the attach decision to the caller.
    View root = inflater.inflate(R.layout.fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either in a return or in a break that sets id. The code after the
    // block therefore runs only when a lookup failed.
    missingId: {
      FrameLayout fragmentParentView = ViewBindings.findChildViewById(rootView, R.id.fragment_parent_view);
      if (fragmentParentView == null) {
        id = R.id.fragment_parent_view;
        break missingId;
      }

      LinearLayoutCompat parentTabLayout = ViewBindings.findChildViewById(rootView, R.id.parent_tab_layout);
      if (parentTabLayout == null) {
        id = R.id.parent_tab_layout;
        break missingId;
      }

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      // If the view handed to bind is not a LinearLayoutCompat, this cast throws
      // ClassCastException instead of the NullPointerException below.
      return new FragmentStorageBinding((LinearLayoutCompat) rootView, fragmentParentView,
          parentTabLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
