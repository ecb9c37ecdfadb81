/*
 * Binds the horizontal section layout: a FrameLayout root with a title row, a RecyclerView and two
 * included layouts that get their own binding objects. bind looks up the four ids in a fixed order
 * and wraps the two included roots with ViewToolTipBinding and LayoutSectionTitleBinding as it
 * goes. It builds the object only when every lookup succeeded; otherwise it names the first
 * missing id in a NullPointerException.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat flSectionTitle;

  /**
   * Binding over the included tooltip layout, built from the view found at fl_tooltip rather than
   * holding that raw view.
   */
  @NonNull
  public final ViewToolTipBinding flTooltip;

  @NonNull
  public final LayoutSectionTitleBinding layoutSectionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSectionHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat flSectionTitle, @NonNull ViewToolTipBinding flTooltip,
      @NonNull LayoutSectionTitleBinding layoutSectionTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flSectionTitle = flSectionTitle;
    this.flTooltip = flTooltip;
    this.layoutSectionTitle = layoutSectionTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.layout_section_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionHorizontalBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_section_title;
      LinearLayoutCompat flSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (flSectionTitle == null) {
        break missingId;
      }

      id = R.id.fl_tooltip;
      // Looked up as a plain View because only its id is checked here; its own children are
      // resolved by the nested bind call.
      View flTooltip = ViewBindings.findChildViewById(rootView, id);
      if (flTooltip == null) {
        break missingId;
      }
      // This runs before the later lookups, so when recycler_view is missing this nested binding
      // has already been built and is then dropped. An exception from the nested bind passes
      // straight out and is not reported through id.
      ViewToolTipBinding binding_flTooltip = ViewToolTipBinding.bind(flTooltip);

      id = R.id.layout_section_title;
      View layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      LayoutSectionTitleBinding binding_layoutSectionTitle = LayoutSectionTitleBinding.bind(layoutSectionTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutSectionHorizontalBinding((FrameLayout) rootView, flSectionTitle,
          binding_flTooltip, binding_layoutSectionTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
