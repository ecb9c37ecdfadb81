/*
 * Binds item_round_tab, a layout whose root is itself the single AppCompatTextView, so no child
 * lookup is needed and bind has no missing-id path.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import kr.co.dalvatix.webnovel.R;

public final class ItemRoundTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same view as rootView, since bind passes the root for both.
   */
  @NonNull
  public final AppCompatTextView txtRoundTabTitle;

  private ItemRoundTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtRoundTabTitle) {
    this.rootView = rootView;
    this.txtRoundTabTitle = txtRoundTabTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_round_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundTabBinding bind(@NonNull View rootView) {
    // With no lookup that can fail, the only checks are this explicit null test and the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
    AppCompatTextView txtRoundTabTitle = (AppCompatTextView) rootView;
    return new ItemRoundTabBinding((AppCompatTextView) rootView, txtRoundTabTitle);
  }
}
