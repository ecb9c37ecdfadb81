/*
 * Wraps the activity_main layout in typed references to its tab layout, container, bottom layout
 * and toolbar. Both inflate forms build the views, then pass the root to bind. bind finds the four
 * children by id and builds the binding only when all of them exist; otherwise it throws.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.toolbar.ToolbarMainView;

/**
 * Fields are fixed at construction, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat parentBottomLayout;

  @NonNull
  public final ToolbarMainView toolbarMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull FrameLayout container,
      @NonNull LinearLayoutCompat parentBottomLayout, @NonNull ToolbarMainView toolbarMain) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.container = container;
    this.parentBottomLayout = parentBottomLayout;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup, so on break it names the view not found. For example, a
    // missing container leaves id at R.id.container, and the message ends with its resource name.
    missingId: {
      id = R.id.bottom_tab_layout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.parent_bottom_layout;
      LinearLayoutCompat parentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentBottomLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      ToolbarMainView toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children exist.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTabLayout, container,
          parentBottomLayout, toolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
