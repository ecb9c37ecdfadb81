/*
 * Holds typed references to the views of the fragment_tutorial layout, so callers need no
 * findViewById calls of their own. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up eight views by id under that root, casts each to its field type and hands
 * them to the private constructor. Because bind is the only path to the constructor, every public
 * field is set and non-null once an instance exists. A missing id instead ends in a
 * NullPointerException that names that id.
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
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.CircleAnimIndicatorView;

public final class FragmentTutorialBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to FrameLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnLogin;

  @NonNull
  public final FrameLayout btnNext;

  /**
   * findChildViewById returns whatever view owns the id, and bind assigns it to this type. If the
   * view under tutorial_indicator is not a CircleAnimIndicatorView, bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleAnimIndicatorView tutorialIndicator;

  @NonNull
  public final AppCompatTextView txtBtnNext;

  @NonNull
  public final AppCompatTextView txtLogin;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind, which has already null-checked every argument, is the only way an instance
   * is made.
   */
  private FragmentTutorialBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnLogin,
      @NonNull FrameLayout btnNext, @NonNull CircleAnimIndicatorView tutorialIndicator,
      @NonNull AppCompatTextView txtBtnNext, @NonNull AppCompatTextView txtLogin,
      @NonNull AppCompatTextView txtSubTitle, @NonNull AppCompatTextView txtTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.tutorialIndicator = tutorialIndicator;
    this.txtBtnNext = txtBtnNext;
    this.txtLogin = txtLogin;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The inflater still uses parent to build
    // layout params for the root, while the addView below does the attaching. This way the view
    // handed to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true. The one-argument overload
      // never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both txt_login and txt_title are missing, the exception
      // names txt_login.
      id = R.id.btn_login;
      FrameLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_next;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tutorial_indicator;
      CircleAnimIndicatorView tutorialIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tutorialIndicator == null) {
        break missingId;
      }

      id = R.id.txt_btn_next;
      AppCompatTextView txtBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnNext == null) {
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong class is reported only when every
      // id was found.
      return new FragmentTutorialBinding((FrameLayout) rootView, btnLogin, btnNext,
          tutorialIndicator, txtBtnNext, txtLogin, txtSubTitle, txtTitle, viewPager2);
    }
    // Reached only through a break. id still holds the last value assigned, which is the id whose
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
