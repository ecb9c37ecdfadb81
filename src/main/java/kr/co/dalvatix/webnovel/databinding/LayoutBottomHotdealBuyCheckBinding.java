/*
 * Gives typed access to the child views of the layout_bottom_hotdeal_buy_check layout. The inflate
 * overloads inflate the layout and hand its root to bind. bind resolves eleven required
 * descendants by id in a fixed order and builds the instance only when all of them exist. A
 * missing id produces a NullPointerException that names it, so callers never see a binding with a
 * null public field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

/**
 * Each instance comes from bind through the private constructor and keeps its final view
 * references unchanged.
 */
public final class LayoutBottomHotdealBuyCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are looked up by id under rootView and are all non-null once bind
   * returns.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnDone;

  @NonNull
  public final LinearLayoutCompat layoutCouponInfo;

  @NonNull
  public final LinearLayoutCompat layoutModal;

  @NonNull
  public final LinearLayoutCompat layoutModalButton;

  @NonNull
  public final ConstraintLayout parentModal;

  @NonNull
  public final AppCompatTextView txtBtnClose;

  @NonNull
  public final AppCompatTextView txtBtnDone;

  @NonNull
  public final AppCompatTextView txtBuyChapterCount;

  @NonNull
  public final AppCompatTextView txtCouponCoast;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  /**
   * Arguments arrive from bind in lookup order, each already checked against null.
   */
  private LayoutBottomHotdealBuyCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull FrameLayout btnDone,
      @NonNull LinearLayoutCompat layoutCouponInfo, @NonNull LinearLayoutCompat layoutModal,
      @NonNull LinearLayoutCompat layoutModalButton, @NonNull ConstraintLayout parentModal,
      @NonNull AppCompatTextView txtBtnClose, @NonNull AppCompatTextView txtBtnDone,
      @NonNull AppCompatTextView txtBuyChapterCount, @NonNull AppCompatTextView txtCouponCoast,
      @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutModal = layoutModal;
    this.layoutModalButton = layoutModalButton;
    this.parentModal = parentModal;
    this.txtBtnClose = txtBtnClose;
    this.txtBtnDone = txtBtnDone;
    this.txtBuyChapterCount = txtBuyChapterCount;
    this.txtCouponCoast = txtCouponCoast;
    this.txtDialogTitle = txtDialogTitle;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the returned root belongs to no hierarchy until the caller
   * adds getRoot().
   */
  @NonNull
  public static LayoutBottomHotdealBuyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomHotdealBuyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Here parent only supplies layout params, and attachment
    // is done explicitly below.
    View root = inflater.inflate(R.layout.layout_bottom_hotdeal_buy_check, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A bind failure here still leaves the root attached to parent.
    return bind(root);
  }

  /**
   * Unlike inflate, this does no inflation: it takes a root built elsewhere, which must be a
   * ConstraintLayout holding all eleven ids.
   */
  @NonNull
  public static LayoutBottomHotdealBuyCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_close;
      // For example, if btn_close and txt_dialog_title were both absent, the block breaks here and
      // the message names only btn_close.
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_done;
      FrameLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_coupon_info;
      LinearLayoutCompat layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInfo == null) {
        break missingId;
      }

      id = R.id.layout_modal;
      LinearLayoutCompat layoutModal = ViewBindings.findChildViewById(rootView, id);
      if (layoutModal == null) {
        break missingId;
      }

      id = R.id.layout_modal_button;
      LinearLayoutCompat layoutModalButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutModalButton == null) {
        break missingId;
      }

      id = R.id.parent_modal;
      ConstraintLayout parentModal = ViewBindings.findChildViewById(rootView, id);
      if (parentModal == null) {
        break missingId;
      }

      id = R.id.txt_btn_close;
      AppCompatTextView txtBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnClose == null) {
        break missingId;
      }

      id = R.id.txt_btn_done;
      AppCompatTextView txtBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnDone == null) {
        break missingId;
      }

      id = R.id.txt_buy_chapter_count;
      AppCompatTextView txtBuyChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyChapterCount == null) {
        break missingId;
      }

      // The type is checked by the cast on assignment. A view with this id that is not an
      // AppCompatTextView throws ClassCastException rather than the missing-id error.
      id = R.id.txt_coupon_coast;
      AppCompatTextView txtCouponCoast = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCoast == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups passed; the cast also requires the root to be a
      // ConstraintLayout.
      return new LayoutBottomHotdealBuyCheckBinding((ConstraintLayout) rootView, btnClose, btnDone,
          layoutCouponInfo, layoutModal, layoutModalButton, parentModal, txtBtnClose, txtBtnDone,
          txtBuyChapterCount, txtCouponCoast, txtDialogTitle);
    }
    // getResourceName gives the id's package-qualified name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
