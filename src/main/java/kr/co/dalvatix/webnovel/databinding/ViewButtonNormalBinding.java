/*
 * Exposes the caption text and inner frame of the normal button layout through a binding whose
 * root is a FrameLayout. inflate creates the tree from R.layout.view_button_normal and delegates
 * to bind, which resolves both children by id before building the binding. A missing child ends
 * the search with a NullPointerException naming that id.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewButtonNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCaption;

  /**
   * A child frame separate from the root returned by getRoot, located by its own id.
   */
  @NonNull
  public final FrameLayout viewParent;

  private ViewButtonNormalBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCaption, @NonNull FrameLayout viewParent) {
    this.rootView = rootView;
    this.btnCaption = btnCaption;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows the parent's layout params, and the add below
    // runs only when asked. A true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.view_button_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonNormalBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_caption;
      AppCompatTextView btnCaption = ViewBindings.findChildViewById(rootView, id);
      if (btnCaption == null) {
        break missingId;
      }

      id = R.id.view_parent;
      FrameLayout viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      return new ViewButtonNormalBinding((FrameLayout) rootView, btnCaption, viewParent);
    }
    // If btn_caption is missing, the block breaks before view_parent is searched, so only
    // btn_caption is named even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
