/*
 * Binds the storage sub-screen layout. Under a ConstraintLayout root, bind finds a FrameLayout
 * fragment container and the sub-toolbar, wraps the toolbar in its own binding and stores all
 * three. The first missing id stops bind with a NullPointerException that names it.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ActivityStorageSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentParentView;

  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  private ActivityStorageSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentParentView, @NonNull LayoutToolbarSubBinding toolbarSub) {
    this.rootView = rootView;
    this.fragmentParentView = fragmentParentView;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the addView below. An
    // attachToParent of true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_storage_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageSubBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.fragment_parent_view;
      // This view is checked before toolbar_sub, so when both are missing only
      // fragment_parent_view is reported.
      FrameLayout fragmentParentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentParentView == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      // The toolbar's inner views are bound by LayoutToolbarSubBinding once both lookups have
      // succeeded.
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityStorageSubBinding((ConstraintLayout) rootView, fragmentParentView,
          binding_toolbarSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
