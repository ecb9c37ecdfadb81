/*
 * Binds the search layout, whose root is a FrameLayout. bind finds a fragment container and two
 * included layouts, a tooltip and a search toolbar, and wraps each included layout in its own
 * binding. The lookups run in a fixed order. The first missing id aborts bind with a
 * NullPointerException that names it.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentParentView;

  /**
   * This is the nested binding for the included tooltip layout; its views are reached through this
   * object.
   */
  @NonNull
  public final ViewToolTipBinding llTooltip;

  @NonNull
  public final LayoutToolbarSearchBinding toolbarSearch;

  private ActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentParentView, @NonNull ViewToolTipBinding llTooltip,
      @NonNull LayoutToolbarSearchBinding toolbarSearch) {
    this.rootView = rootView;
    this.fragmentParentView = fragmentParentView;
    this.llTooltip = llTooltip;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.fragment_parent_view;
      FrameLayout fragmentParentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentParentView == null) {
        break missingId;
      }

      id = R.id.ll_tooltip;
      View llTooltip = ViewBindings.findChildViewById(rootView, id);
      if (llTooltip == null) {
        break missingId;
      }
      // The tooltip is bound as soon as it is found, before toolbar_search is looked up. Its
      // binding therefore runs even when the toolbar turns out to be missing.
      ViewToolTipBinding binding_llTooltip = ViewToolTipBinding.bind(llTooltip);

      id = R.id.toolbar_search;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      LayoutToolbarSearchBinding binding_toolbarSearch = LayoutToolbarSearchBinding.bind(toolbarSearch);

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivitySearchBinding((FrameLayout) rootView, fragmentParentView, binding_llTooltip,
          binding_toolbarSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
