/*
 * Binds button_toolbar_tab, whose root is itself the only bound view, an AppCompatTextView.
 * Because there is no child to look up, bind only checks for null and casts the root.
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

public final class ButtonToolbarTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Holds the same object as rootView; both fields refer to the one text view.
   */
  @NonNull
  public final AppCompatTextView txtRoundTabTitle;

  private ButtonToolbarTabBinding(@NonNull AppCompatTextView rootView,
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
  public static ButtonToolbarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonToolbarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_toolbar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonToolbarTabBinding bind(@NonNull View rootView) {
    // This explicit check covers null, since there is no lookup step here that would report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an AppCompatTextView.
    AppCompatTextView txtRoundTabTitle = (AppCompatTextView) rootView;

    return new ButtonToolbarTabBinding((AppCompatTextView) rootView, txtRoundTabTitle);
  }
}
