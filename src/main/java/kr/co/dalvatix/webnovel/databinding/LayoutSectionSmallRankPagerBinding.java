/*
 * Binds the pager variant of the small-rank section, which has a LinearLayoutCompat root, a nested
 * tab-title binding and a ViewPager2. Callers inflate through inflate, which passes the new root
 * to bind, or call bind directly on an existing view. The title is looked up before the pager, and
 * both must be present, or bind throws.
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

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionSmallRankPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutSectionTabTitleBinding layoutSectionTitle;

  @NonNull
  public final ViewPager2 smallRankViewPager2;

  private LayoutSectionSmallRankPagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutSectionTabTitleBinding layoutSectionTitle,
      @NonNull ViewPager2 smallRankViewPager2) {
    this.rootView = rootView;
    this.layoutSectionTitle = layoutSectionTitle;
    this.smallRankViewPager2 = smallRankViewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionSmallRankPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller gets a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionSmallRankPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false no matter what the caller asks for; attaching happens only in
    // the addView step below, and that step dereferences parent.
    View root = inflater.inflate(R.layout.layout_section_small_rank_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionSmallRankPagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      View layoutSectionTitle;
      id = R.id.layout_section_title;
      layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // The title binding is built before the pager is looked up, so a layout missing only the
      // pager still binds the title view and then discards it when bind throws.
      LayoutSectionTabTitleBinding binding_layoutSectionTitle = LayoutSectionTabTitleBinding.bind(layoutSectionTitle);

      id = R.id.small_rank_view_pager2;
      ViewPager2 smallRankViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (smallRankViewPager2 == null) {
        break missingId;
      }

      // Same-layout siblings differ only in the last field: this class holds a ViewPager2 where
      // the small-rank binding holds a RecyclerView.
      return new LayoutSectionSmallRankPagerBinding((LinearLayoutCompat) rootView, binding_layoutSectionTitle,
          smallRankViewPager2);
    }
    // id still holds the ID of the lookup that failed, so the message names the first missing view
    // in lookup order, for example small_rank_view_pager2 when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
