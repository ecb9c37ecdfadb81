/*
 * Binds the viewer's top list panel. inflate builds R.layout.layout_viewer_top_list, and bind
 * resolves a home-indicator image, a RecyclerView, a TabLayout and an empty-data text view beneath
 * the root before constructing the binding. Any missing id makes bind throw, so a returned binding
 * always has all four views. The class sets no adapter, tabs or visibility itself.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalvatix.webnovel.R;

public final class LayoutViewerTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icHomeIndicator;

  /**
   * Held as a plain RecyclerView reference; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Both this text view and recyclerView are kept, and nothing here toggles one against the other.
   */
  @NonNull
  public final AppCompatTextView txtEmptyData;

  private LayoutViewerTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icHomeIndicator, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView txtEmptyData) {
    this.rootView = rootView;
    this.icHomeIndicator = icHomeIndicator;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.txtEmptyData = txtEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewerTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewerTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout parameters. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_viewer_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewerTopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If ic_home_indicator is present but recycler_view is absent, the break fires with id equal
      // to R.id.recycler_view, and tabLayout and txtEmptyData are never looked up.
      id = R.id.ic_home_indicator;
      AppCompatImageView icHomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (icHomeIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_empty_data;
      AppCompatTextView txtEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyData == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise a ClassCastException replaces
      // the missing-view error.
      return new LayoutViewerTopListBinding((ConstraintLayout) rootView, icHomeIndicator,
          recyclerView, tabLayout, txtEmptyData);
    }
    // Reached only through a break. The message names the id of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
