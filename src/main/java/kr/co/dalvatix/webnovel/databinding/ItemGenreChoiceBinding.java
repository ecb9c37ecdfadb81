/*
 * Wraps the item_genre_choice layout, whose root is a LinearLayoutCompat with no child views bound
 * by id, so the binding holds only that root. The inflate methods build the layout and pass the
 * root to bind, which checks it for null and casts it.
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

public final class ItemGenreChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemGenreChoiceBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_genre_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreChoiceBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, since the annotation is not enforced at run time; with no
    // child lookups, this and the cast are bind's only failure points.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGenreChoiceBinding((LinearLayoutCompat) rootView);
  }
}
