/*
 * Wraps the activity_promotions layout, a LinearLayoutCompat root with a fragment host and an
 * included toolbar. Both inflate forms create the views and defer to bind. bind looks up
 * fragment_parent_view, then toolbar_sub, wraps the toolbar in LayoutToolbarSubBinding, and throws
 * with the first missing id's resource name.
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

import kr.co.dalvatix.webnovel.R;

public final class ActivityPromotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fragmentParentView;

  /**
   * This is held as a nested binding, not a View, so the toolbar's children are reached through
   * it.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  private ActivityPromotionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fragmentParentView, @NonNull LayoutToolbarSubBinding toolbarSub) {
    this.rootView = rootView;
    this.fragmentParentView = fragmentParentView;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation build matching layout params without attaching, so
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_parent_view;
      FrameLayout fragmentParentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentParentView == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      // This runs only once toolbar_sub is found, so the nested bind never receives null.
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      // The cast throws ClassCastException unless the root is a LinearLayoutCompat.
      return new ActivityPromotionsBinding((LinearLayoutCompat) rootView, fragmentParentView,
          binding_toolbarSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
