/*
 * Binds the R.layout.activity_interest layout, looking up a FrameLayout under fragment_parent_view
 * and an included toolbar under toolbar. The inflate overloads inflate the layout, attach it to
 * parent only when asked, and then pass the root to bind. bind checks both ids in order and throws
 * a NullPointerException naming the first one not found. The toolbar is held as a
 * LayoutToolbarSubBinding.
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

public final class ActivityInterestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentParentView;

  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  private ActivityInterestBinding(@NonNull FrameLayout rootView,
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
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root; any attaching is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups: if fragment_parent_view is missing, toolbar is never looked up and the
    // message names fragment_parent_view.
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
      // The toolbar view is wrapped in its own binding, and any exception from that bind passes
      // through unchanged.
      LayoutToolbarSubBinding binding_toolbar = LayoutToolbarSubBinding.bind(toolbar);

      // Requires the layout's top element to be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ActivityInterestBinding((FrameLayout) rootView, fragmentParentView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
