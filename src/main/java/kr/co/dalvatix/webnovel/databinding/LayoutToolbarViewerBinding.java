/*
 * Binds the viewer toolbar layout to typed fields. The inflate overloads build the view tree from
 * R.layout.layout_toolbar_viewer and pass its root to bind. bind looks up the close, bookmark,
 * list and setting icons, the right-hand menu container and the title text beneath that root. A
 * binding is constructed only after all six lookups succeed; otherwise bind throws and no object
 * exists, so every public field is non-null for the binding's lifetime.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutToolbarViewerBinding implements ViewBinding {
  /**
   * Same view that bind received and cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat rightMenu;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutToolbarViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatImageView ivBookmark,
      @NonNull AppCompatImageView ivList, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayoutCompat rightMenu, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivBookmark = ivBookmark;
    this.ivList = ivList;
    this.ivSetting = ivSetting;
    this.rightMenu = rightMenu;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout parameters have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout parameters, and attaching is
    // done separately by addView below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_toolbar_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, if
      // iv_list is absent, icClose and ivBookmark are found, the break fires with id still equal
      // to R.id.iv_list, and ivSetting, rightMenu and txtTitle are never looked up.
      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_list;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.right_menu;
      LinearLayoutCompat rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new LayoutToolbarViewerBinding((ConstraintLayout) rootView, icClose, ivBookmark,
          ivList, ivSetting, rightMenu, txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
