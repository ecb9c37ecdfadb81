/*
 * Gives typed access to three views of the fragment_search_result layout under a
 * LinearLayoutCompat root: a tab container, a ViewPager2 and a TabLayout. inflate builds the tree
 * and bind looks the views up by id in that order. It builds an instance only when all three are
 * found; otherwise it throws a NullPointerException naming the first absent id.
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

/**
 * A view binding representing an XML layout file.
 * <p>
 * It binds views in {@code fragment_search_result.xml} to {@link FragmentSearchResultBinding}.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayoutCompat, so another root type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat parentTabLayout;

  @NonNull
  public final ViewPager2 searchResultViewpager2;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentSearchResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat parentTabLayout, @NonNull ViewPager2 searchResultViewpager2,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.parentTabLayout = parentTabLayout;
    this.searchResultViewpager2 = searchResultViewpager2;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the throw, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.parent_tab_layout;
      LinearLayoutCompat parentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentTabLayout == null) {
        break missingId;
      }

      // Checked after parent_tab_layout, so if both are absent only parent_tab_layout is reported.
      id = R.id.search_result_viewpager2;
      ViewPager2 searchResultViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (searchResultViewpager2 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Built only after the tab container, pager and TabLayout were all found.
      return new FragmentSearchResultBinding((LinearLayoutCompat) rootView, parentTabLayout,
          searchResultViewpager2, tabLayout);
    }
    // For example, if tab_layout alone is absent, the first two lookups pass and the message ends
    // with tab_layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
