/*
 * Binds the splash layout. Under the FrameLayout root, bind finds a fragment container and two
 * ConstraintLayout splash views, in that order, and builds the binding from them. A missing id
 * makes bind throw a NullPointerException with that id's resource name.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentParentView;

  @NonNull
  public final ConstraintLayout viewSplash01;

  @NonNull
  public final ConstraintLayout viewSplash02;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentParentView, @NonNull ConstraintLayout viewSplash01,
      @NonNull ConstraintLayout viewSplash02) {
    this.rootView = rootView;
    this.fragmentParentView = fragmentParentView;
    this.viewSplash01 = viewSplash01;
    this.viewSplash02 = viewSplash02;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. The root is attached by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.fragment_parent_view;
      FrameLayout fragmentParentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentParentView == null) {
        break missingId;
      }

      id = R.id.view_splash01;
      // The result is assigned to a ConstraintLayout variable, so a view with this id but another
      // class throws ClassCastException here.
      ConstraintLayout viewSplash01 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplash01 == null) {
        break missingId;
      }

      id = R.id.view_splash02;
      ConstraintLayout viewSplash02 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplash02 == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so a layout with another root type fails here.
      return new ActivitySplashBinding((FrameLayout) rootView, fragmentParentView, viewSplash01,
          viewSplash02);
    }
    // If fragment_parent_view and view_splash01 are found but view_splash02 is not, id still holds
    // R.id.view_splash02 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
