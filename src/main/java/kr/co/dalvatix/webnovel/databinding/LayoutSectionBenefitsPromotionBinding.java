/*
 * Wraps the layout_section_benefits_promotion layout, whose root is a LinearLayoutCompat with no
 * child views bound by id. inflate inflates the layout, optionally adds it to the parent, and
 * passes it to bind, which only checks the root for null and casts it. The binding therefore
 * exposes nothing but getRoot.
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

public final class LayoutSectionBenefitsPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutSectionBenefitsPromotionBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionBenefitsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionBenefitsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_section_benefits_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionBenefitsPromotionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced when the code runs, so a null root from a caller
    // that ignores it is stopped here with a named exception rather than wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up, so the only failure left is a ClassCastException when the
    // root is not a LinearLayoutCompat.
    return new LayoutSectionBenefitsPromotionBinding((LinearLayoutCompat) rootView);
  }
}
