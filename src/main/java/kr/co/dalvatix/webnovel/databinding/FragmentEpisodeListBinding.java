/*
 * Connects the episode list layout to typed references. inflate builds the view tree, and bind
 * finds four views, the title section being an included layout wrapped in its own binding. Each
 * instance comes from bind with all four fields set, and a missing view stops bind with an
 * exception naming it.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;

public final class FragmentEpisodeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding object rather than a view; the title's inner views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutSectionChapterTitleBinding layoutTitle;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewEmptyDataView viewEmpty;

  private FragmentEpisodeListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSectionChapterTitleBinding layoutTitle, @NonNull BPProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerViewEmptyDataView viewEmpty) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodeListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Only presence is checked here. The nested bind below gives the typed wrapper, and an
      // exception inside it propagates from that call.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutSectionChapterTitleBinding binding_layoutTitle = LayoutSectionChapterTitleBinding.bind(layoutTitle);

      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_empty;
      RecyclerViewEmptyDataView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new FragmentEpisodeListBinding((FrameLayout) rootView, binding_layoutTitle, progressBar,
          recyclerView, viewEmpty);
    }
    // Names the failed lookup; for example, if view_empty is missing after the other three were
    // found, the message ends in id/view_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
