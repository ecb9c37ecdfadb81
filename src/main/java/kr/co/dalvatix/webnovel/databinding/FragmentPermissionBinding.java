/*
 * Binds the fragment_permission layout to a confirm container and its text. inflate builds the
 * tree from R.layout.fragment_permission and passes its root to bind. bind finds the two required
 * children by ID and throws on the first absent one.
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

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same class as the root, but a separate child found by R.id.btn_confirm.
   */
  @NonNull
  public final FrameLayout btnConfirm;

  @NonNull
  public final AppCompatTextView txtBtnDone;

  private FragmentPermissionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnConfirm,
      @NonNull AppCompatTextView txtBtnDone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.txtBtnDone = txtBtnDone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. A true attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID not found; the second lookup is
    // skipped if the first fails.
    missingId: {
      id = R.id.btn_confirm;
      FrameLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_btn_done;
      AppCompatTextView txtBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnDone == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentPermissionBinding((FrameLayout) rootView, btnConfirm, txtBtnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
