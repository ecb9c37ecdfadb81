/*
 * Binds the R.layout.activity_keyword_list layout, looking up a FloatingActionButton, a
 * RecyclerView and an included toolbar. Both inflate overloads inflate without attaching, add the
 * root to parent only when asked, and then call bind. bind looks up the three ids in order and
 * passes them to the private constructor only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The toolbar is held as a
 * LayoutToolbarSubBinding, not a View.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalvatix.webnovel.R;

public final class ActivityKeywordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  private ActivityKeywordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabUp, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarSubBinding toolbar) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeywordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeywordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_keyword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeywordListBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in the order fab_up, recycler_view, toolbar. The first one that
    // findChildViewById cannot find is the one named in the thrown exception.
    missingId: {
      id = R.id.fab_up;
      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view under R.id.toolbar becomes the root of a nested binding, and any exception from
      // that bind passes through unchanged.
      LayoutToolbarSubBinding binding_toolbar = LayoutToolbarSubBinding.bind(toolbar);

      // Requires the layout's top element to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityKeywordListBinding((ConstraintLayout) rootView, fabUp, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
