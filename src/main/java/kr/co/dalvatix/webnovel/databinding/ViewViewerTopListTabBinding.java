/*
 * Wraps the view_viewer_top_list_tab layout, whose root is a single AppCompatTextView with no
 * children to look up. The inflate overloads inflate detached, optionally attach, and call bind.
 * bind checks for a null root and then uses that one view for both the root and the title field.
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

public final class ViewViewerTopListTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtTabTitle;

  /**
   * In practice both arguments are the same object, so getRoot and txtTabTitle refer to one view.
   */
  private ViewViewerTopListTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtTabTitle) {
    this.rootView = rootView;
    this.txtTabTitle = txtTabTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewerTopListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewerTopListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the text view itself rather than the parent.
    View root = inflater.inflate(R.layout.view_viewer_top_list_tab, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewerTopListTabBinding bind(@NonNull View rootView) {
    // No id lookups run, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title. This cast throws ClassCastException if the view is not an
    // AppCompatTextView.
    AppCompatTextView txtTabTitle = (AppCompatTextView) rootView;

    return new ViewViewerTopListTabBinding((AppCompatTextView) rootView, txtTabTitle);
  }
}
