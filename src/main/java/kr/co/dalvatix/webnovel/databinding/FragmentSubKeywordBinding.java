/*
 * Exposes the two required children of the fragment_sub_keyword layout, a scroll-up button and a
 * list, on a ConstraintLayout root. Inflation in either overload ends in bind, which verifies both
 * children exist before the instance is built.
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

public final class FragmentSubKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSubKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabUp, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_sub_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Here fab_up is looked up before recycler_view, so a layout lacking both fails naming fab_up.
    // Either break skips the constructor and reaches the exception.
    missingId: {
      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, R.id.fab_up);
      if (fabUp == null) {
        id = R.id.fab_up;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is given a view of another
      // type.
      return new FragmentSubKeywordBinding((ConstraintLayout) rootView, fabUp, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
