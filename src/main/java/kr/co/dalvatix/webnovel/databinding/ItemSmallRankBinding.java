/*
 * Binds item_small_rank by holding only its LinearLayoutCompat root; no child views are looked up,
 * so bind cannot fail on a missing id.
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

public final class ItemSmallRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemSmallRankBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_small_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallRankBinding bind(@NonNull View rootView) {
    // The only failure paths are this null check and the cast to LinearLayoutCompat below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any views inside must be reached through getRoot, because the holder has no other fields.
    return new ItemSmallRankBinding((LinearLayoutCompat) rootView);
  }
}
