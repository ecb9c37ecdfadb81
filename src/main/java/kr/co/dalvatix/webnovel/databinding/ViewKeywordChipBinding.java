/*
 * Wraps the keyword chip layout, whose root view is itself the Chip. bind therefore needs no child
 * lookup, and getRoot and the chip field return the same object.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import kr.co.dalvatix.webnovel.R;

public final class ViewKeywordChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ViewKeywordChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeywordChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeywordChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent layout params apply; addView attaches it when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_keyword_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeywordChipBinding bind(@NonNull View rootView) {
    // No id lookup happens here that could fail on a null root, so null is rejected explicitly,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a Chip.
    Chip chip = (Chip) rootView;

    return new ViewKeywordChipBinding((Chip) rootView, chip);
  }
}
