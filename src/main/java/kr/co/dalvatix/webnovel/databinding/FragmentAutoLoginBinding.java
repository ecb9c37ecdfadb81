/*
 * Binds fragment_auto_login, which has a LinearLayoutCompat root, to a login frame, an account
 * container and three text views. inflate builds the tree from that layout and passes the root to
 * bind. bind finds the five views in order and stops at the first one absent, throwing with its
 * resource name. Otherwise it passes all five to the private constructor, so every field of a
 * returned instance is non-null.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class FragmentAutoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as a FrameLayout rather than a button class, so only FrameLayout methods are available
   * through this field.
   */
  @NonNull
  public final FrameLayout btnLogin;

  @NonNull
  public final LinearLayoutCompat layoutParentAccount;

  @NonNull
  public final AppCompatTextView txtLogin;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentAutoLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnLogin, @NonNull LinearLayoutCompat layoutParentAccount,
      @NonNull AppCompatTextView txtLogin, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.layoutParentAccount = layoutParentAccount;
    this.txtLogin = txtLogin;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the root is added below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auto_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, with both btn_login and txt_title absent, the message names btn_login.
      id = R.id.btn_login;
      FrameLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.layout_parent_account;
      LinearLayoutCompat layoutParentAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentAccount == null) {
        break missingId;
      }

      id = R.id.txt_login;
      AppCompatTextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentAutoLoginBinding((LinearLayoutCompat) rootView, btnLogin,
          layoutParentAccount, txtLogin, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
