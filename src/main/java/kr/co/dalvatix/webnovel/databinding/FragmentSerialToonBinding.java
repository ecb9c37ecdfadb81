/*
 * Holds direct references to the views of the fragment_serial_toon layout, whose
 * LinearLayoutCompat root holds a tab container, a TabLayout and a ViewPager2. Both inflate
 * overloads end in bind, which looks up every required child before it builds the instance, so a
 * returned object never holds a null field.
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

public final class FragmentSerialToonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat parentTabLayout;

  @NonNull
  public final ViewPager2 serialViewpager2;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentSerialToonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat parentTabLayout, @NonNull ViewPager2 serialViewpager2,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.parentTabLayout = parentTabLayout;
    this.serialViewpager2 = serialViewpager2;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialToonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialToonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that parent only supplies layout parameters. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_serial_toon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialToonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first view not found records its ID and leaves the
    // block. A layout missing both serial_viewpager2 and tab_layout is therefore reported as
    // missing serial_viewpager2.
    missingId: {
      LinearLayoutCompat parentTabLayout = ViewBindings.findChildViewById(rootView, R.id.parent_tab_layout);
      if (parentTabLayout == null) {
        id = R.id.parent_tab_layout;
        break missingId;
      }

      ViewPager2 serialViewpager2 = ViewBindings.findChildViewById(rootView, R.id.serial_viewpager2);
      if (serialViewpager2 == null) {
        id = R.id.serial_viewpager2;
        break missingId;
      }

      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      return new FragmentSerialToonBinding((LinearLayoutCompat) rootView, parentTabLayout,
          serialViewpager2, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
