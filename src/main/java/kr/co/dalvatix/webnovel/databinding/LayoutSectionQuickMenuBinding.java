/*
 * Wraps the quick menu section layout and exposes only its LinearLayoutCompat root, so bind needs
 * no child lookups and only checks the root.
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

public final class LayoutSectionQuickMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutSectionQuickMenuBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand below rather than by the inflater; true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_section_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionQuickMenuBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root gives a NullPointerException with the message
    // rootView, and a root of another class fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSectionQuickMenuBinding((LinearLayoutCompat) rootView);
  }
}
