/*
 * Wraps the account-row layout so callers get typed references to its delete frame and account
 * text view. Either inflate overload builds the view tree and then hands it to bind; callers with
 * an already inflated view call bind directly. bind looks up each child by id and throws a
 * NullPointerException naming the first absent view. When every child is found, it builds the
 * binding around the root FrameLayout.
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

public final class ViewAutoLoginAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final AppCompatTextView txtAccount;

  private ViewAutoLoginAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnDelete, @NonNull AppCompatTextView txtAccount) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtAccount = txtAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view. The add happens below only on request, so attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_auto_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoLoginAccountBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_delete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txt_account;
      AppCompatTextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      return new ViewAutoLoginAccountBinding((FrameLayout) rootView, btnDelete, txtAccount);
    }
    // Control reaches this line only through a break, so id still holds the lookup that returned
    // null. The resource name in the message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
