/*
 * Gives typed access to the views of the fragment_search_keyword layout, whose root is a
 * LinearLayoutCompat. Either inflate overload builds the tree and passes it to bind. bind finds
 * the tab container, the included toolbar, the TabLayout and the ViewPager2 in that order, binding
 * the toolbar through its own binding. The first absent id ends binding with a
 * NullPointerException naming it. Each field is set once in the constructor, and getRoot returns
 * the root.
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
 * It binds views in {@code fragment_search_keyword.xml} to {@link FragmentSearchKeywordBinding}.
 */
public final class FragmentSearchKeywordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayoutCompat, so a root of any other
   * type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat parentTabLayout;

  /**
   * A nested binding for the included toolbar layout, not a view. Its inner views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutToolbarSubBinding subToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentSearchKeywordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat parentTabLayout, @NonNull LayoutToolbarSubBinding subToolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.parentTabLayout = parentTabLayout;
    this.subToolbar = subToolbar;
    this.tabLayout = tabLayout;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true, the root is
    // added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchKeywordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block, skipping construction, and id still holds
    // the failed id for the message.
    missingId: {
      id = R.id.parent_tab_layout;
      LinearLayoutCompat parentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentTabLayout == null) {
        break missingId;
      }

      id = R.id.sub_toolbar;
      // Kept as a plain View, since the included toolbar's root is wrapped by
      // LayoutToolbarSubBinding on the next line.
      View subToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before tab_layout and viewpager2 are checked, so this nested bind
      // runs first.
      LayoutToolbarSubBinding binding_subToolbar = LayoutToolbarSubBinding.bind(subToolbar);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentSearchKeywordBinding((LinearLayoutCompat) rootView, parentTabLayout,
          binding_subToolbar, tabLayout, viewpager2);
    }
    // Example: if viewpager2 is absent, the earlier three lookups pass, id holds R.id.viewpager2,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
