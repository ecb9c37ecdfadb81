/*
 * Binds the search-keyword layout, whose root FrameLayout is itself the fragment container. For
 * this reason bind does no id lookups and never reports a missing view.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.dalvatix.webnovel.R;

public final class ActivitySearchKeywordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout fragmentParentView;

  private ActivitySearchKeywordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentParentView) {
    this.rootView = rootView;
    this.fragmentParentView = fragmentParentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchKeywordBinding bind(@NonNull View rootView) {
    // The null check is explicit because @NonNull is only an annotation and is not enforced at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout fragmentParentView = (FrameLayout) rootView;

    return new ActivitySearchKeywordBinding((FrameLayout) rootView, fragmentParentView);
  }
}
