/*
 * Wraps the activity_member layout, a FrameLayout root holding a fragment host view and an
 * included toolbar. inflate builds the views and passes the root to bind. bind finds both children
 * by id, wraps the toolbar view in its own LayoutToolbarSubBinding, and throws naming the first
 * missing id.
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

public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentParentView;

  /**
   * This is a nested binding rather than a View, so the toolbar's children are reached through it.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  private ActivityMemberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentParentView, @NonNull LayoutToolbarSubBinding toolbar) {
    this.rootView = rootView;
    this.fragmentParentView = fragmentParentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_parent_view;
      FrameLayout fragmentParentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentParentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after the null check, so the nested bind always receives a view
      // that was found.
      LayoutToolbarSubBinding binding_toolbar = LayoutToolbarSubBinding.bind(toolbar);

      return new ActivityMemberBinding((FrameLayout) rootView, fragmentParentView, binding_toolbar);
    }
    // Example: if fragment_parent_view is found but toolbar is not, id is R.id.toolbar and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
