/*
 * Wraps the view_genre_empty_choice layout, whose root is a LinearLayoutCompat with no child views
 * bound, so the binding holds only the root. inflate builds the tree and bind wraps it.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import kr.co.dalvatix.webnovel.R;

public final class ViewGenreEmptyChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ViewGenreEmptyChoiceBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenreEmptyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenreEmptyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_genre_empty_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenreEmptyChoiceBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is on rootView itself: a null rootView throws a
    // NullPointerException with the message rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewGenreEmptyChoiceBinding((LinearLayoutCompat) rootView);
  }
}
