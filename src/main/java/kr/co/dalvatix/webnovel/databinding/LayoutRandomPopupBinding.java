/*
 * Binds the layout_random_popup layout: a ConstraintLayout root holding a popup image, a bottom
 * bar, and two text views used as buttons. inflate inflates the layout, optionally adds it to the
 * parent, and then calls bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing, so a returned binding
 * never holds a null field.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutRandomPopupBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so taps must be handled on a text view; a view with this id of
   * another type fails the lookup with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnClosePopup;

  @NonNull
  public final AppCompatTextView btnDisablePopup;

  @NonNull
  public final AppCompatImageView ivPopup;

  @NonNull
  public final ConstraintLayout layoutBottom;

  private LayoutRandomPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnClosePopup, @NonNull AppCompatTextView btnDisablePopup,
      @NonNull AppCompatImageView ivPopup, @NonNull ConstraintLayout layoutBottom) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.btnDisablePopup = btnDisablePopup;
    this.ivPopup = ivPopup;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRandomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRandomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView yields the same tree as attaching during inflation,
    // but it lets bind receive the layout root itself.
    View root = inflater.inflate(R.layout.layout_random_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRandomPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it identifies the missing child; for
    // example, with no iv_popup it holds R.id.iv_popup.
    missingId: {
      id = R.id.btn_close_popup;
      AppCompatTextView btnClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.btn_disable_popup;
      AppCompatTextView btnDisablePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnDisablePopup == null) {
        break missingId;
      }

      id = R.id.iv_popup;
      AppCompatImageView ivPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new LayoutRandomPopupBinding((ConstraintLayout) rootView, btnClosePopup,
          btnDisablePopup, ivPopup, layoutBottom);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
