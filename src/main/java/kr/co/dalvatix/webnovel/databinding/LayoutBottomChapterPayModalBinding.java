/*
 * Gives typed access to the child views of the layout_bottom_chapter_pay_modal layout. Either
 * inflate overload inflates that layout and passes the root to bind. bind finds seventeen required
 * descendants by id and stops at the first that is absent; otherwise it builds the binding through
 * the private constructor. Callers therefore get either an instance with every public view field
 * non-null or a NullPointerException naming the missing id, never a partly filled binding.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

/**
 * Holds only final references set once by the private constructor; bind is the sole place that
 * creates instances.
 */
public final class LayoutBottomChapterPayModalBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; all the public fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final LinearLayoutCompat btnCheck;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnDone;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayoutCompat layoutCouponInfo;

  @NonNull
  public final LinearLayoutCompat layoutModal;

  @NonNull
  public final LinearLayoutCompat layoutModalButton;

  @NonNull
  public final ConstraintLayout parentModal;

  @NonNull
  public final AppCompatTextView txtBookTitle;

  @NonNull
  public final AppCompatTextView txtBtnCancel;

  @NonNull
  public final AppCompatTextView txtBtnClose;

  @NonNull
  public final AppCompatTextView txtBtnDone;

  @NonNull
  public final AppCompatTextView txtChapterTitleOpen;

  @NonNull
  public final AppCompatTextView txtCouponPayCount;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  @NonNull
  public final AppCompatTextView txtMyCouponCount;

  /**
   * Called only after all seventeen lookups in bind succeeded, with the arguments in the order
   * bind found them.
   */
  private LayoutBottomChapterPayModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull LinearLayoutCompat btnCheck,
      @NonNull FrameLayout btnClose, @NonNull FrameLayout btnDone,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayoutCompat layoutCouponInfo,
      @NonNull LinearLayoutCompat layoutModal, @NonNull LinearLayoutCompat layoutModalButton,
      @NonNull ConstraintLayout parentModal, @NonNull AppCompatTextView txtBookTitle,
      @NonNull AppCompatTextView txtBtnCancel, @NonNull AppCompatTextView txtBtnClose,
      @NonNull AppCompatTextView txtBtnDone, @NonNull AppCompatTextView txtChapterTitleOpen,
      @NonNull AppCompatTextView txtCouponPayCount, @NonNull AppCompatTextView txtDialogTitle,
      @NonNull AppCompatTextView txtMyCouponCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.ivCheck = ivCheck;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutModal = layoutModal;
    this.layoutModalButton = layoutModalButton;
    this.parentModal = parentModal;
    this.txtBookTitle = txtBookTitle;
    this.txtBtnCancel = txtBtnCancel;
    this.txtBtnClose = txtBtnClose;
    this.txtBtnDone = txtBtnDone;
    this.txtChapterTitleOpen = txtChapterTitleOpen;
    this.txtCouponPayCount = txtCouponPayCount;
    this.txtDialogTitle = txtDialogTitle;
    this.txtMyCouponCount = txtMyCouponCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root sits outside any
   * hierarchy until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutBottomChapterPayModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomChapterPayModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false keeps the inflater from attaching, while the
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_bottom_chapter_pay_modal, parent, false);
    // Attachment happens here instead, which needs parent to be non-null; a null parent with true
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all seventeen ids; anything less
   * throws before an instance exists.
   */
  @NonNull
  public static LayoutBottomChapterPayModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break out of this labeled block jumps past the return to the throw, carrying the id of
    // the lookup that came back null.
    missingId: {
      id = R.id.btn_cancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_check;
      // The generic lookup result is cast to LinearLayoutCompat on assignment. A view with
      // btn_check of another type therefore throws ClassCastException instead of reaching the
      // missing-id report.
      LinearLayoutCompat btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_done;
      FrameLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_check;
      // The same holds for ivCheck: a view with iv_check that is not an AppCompatImageView throws
      // ClassCastException here.
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      id = R.id.txt_book_title;
      AppCompatTextView txtBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBookTitle == null) {
        break missingId;
      }

      id = R.id.txt_btn_cancel;
      AppCompatTextView txtBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnCancel == null) {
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

      id = R.id.txt_chapter_title_open;
      AppCompatTextView txtChapterTitleOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterTitleOpen == null) {
        break missingId;
      }

      id = R.id.txt_coupon_pay_count;
      AppCompatTextView txtCouponPayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponPayCount == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_my_coupon_count;
      // Last of the seventeen checks; only when it passes does control reach the constructor call.
      AppCompatTextView txtMyCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCouponCount == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if rootView is not a ConstraintLayout, even
      // when every child was found.
      return new LayoutBottomChapterPayModalBinding((ConstraintLayout) rootView, btnCancel, btnCheck,
          btnClose, btnDone, ivCheck, layoutCouponInfo, layoutModal, layoutModalButton, parentModal,
          txtBookTitle, txtBtnCancel, txtBtnClose, txtBtnDone, txtChapterTitleOpen,
          txtCouponPayCount, txtDialogTitle, txtMyCouponCount);
    }
    // For example, with txt_book_title absent the block breaks at that lookup and id holds
    // R.id.txt_book_title. getResourceName then turns it into its package-qualified name ending in
    // id/txt_book_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
