/*
 * Gives typed access to the views of the layout_bottom_modal layout, with a ConstraintLayout at
 * the root. Both inflate overloads inflate the layout without attaching it, add the root to the
 * parent only when asked, and then pass the root to bind. bind looks up each required child by id
 * in a fixed order and returns a binding only when every lookup succeeds. The first id that is not
 * found stops the lookups and raises a NullPointerException that names that id's resource. All
 * fields are final, so one binding always refers to the same view tree.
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

public final class LayoutBottomModalBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnDone;

  @NonNull
  public final AppCompatImageView imgDialog;

  @NonNull
  public final LinearLayoutCompat layoutCommentReject;

  @NonNull
  public final LinearLayoutCompat layoutModal;

  @NonNull
  public final LinearLayoutCompat layoutModalButton;

  @NonNull
  public final ConstraintLayout parentModal;

  @NonNull
  public final AppCompatTextView txtBtnCancel;

  @NonNull
  public final AppCompatTextView txtBtnClose;

  @NonNull
  public final AppCompatTextView txtBtnDone;

  @NonNull
  public final AppCompatTextView txtCommentNick;

  @NonNull
  public final AppCompatTextView txtCommentRejectContents;

  @NonNull
  public final AppCompatTextView txtDialogContents;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  @NonNull
  public final View viewTitleTopMargin;

  @NonNull
  public final View viewTopMargin;

  /**
   * Private, so bind is the only way to build an instance; the constructor stores what it is given
   * without checking it, and relies on bind having rejected null lookups.
   */
  private LayoutBottomModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnDone,
      @NonNull AppCompatImageView imgDialog, @NonNull LinearLayoutCompat layoutCommentReject,
      @NonNull LinearLayoutCompat layoutModal, @NonNull LinearLayoutCompat layoutModalButton,
      @NonNull ConstraintLayout parentModal, @NonNull AppCompatTextView txtBtnCancel,
      @NonNull AppCompatTextView txtBtnClose, @NonNull AppCompatTextView txtBtnDone,
      @NonNull AppCompatTextView txtCommentNick,
      @NonNull AppCompatTextView txtCommentRejectContents,
      @NonNull AppCompatTextView txtDialogContents, @NonNull AppCompatTextView txtDialogTitle,
      @NonNull View viewTitleTopMargin, @NonNull View viewTopMargin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.imgDialog = imgDialog;
    this.layoutCommentReject = layoutCommentReject;
    this.layoutModal = layoutModal;
    this.layoutModalButton = layoutModalButton;
    this.parentModal = parentModal;
    this.txtBtnCancel = txtBtnCancel;
    this.txtBtnClose = txtBtnClose;
    this.txtBtnDone = txtBtnDone;
    this.txtCommentNick = txtCommentNick;
    this.txtCommentRejectContents = txtCommentRejectContents;
    this.txtDialogContents = txtDialogContents;
    this.txtDialogTitle = txtDialogTitle;
    this.viewTitleTopMargin = viewTitleTopMargin;
    this.viewTopMargin = viewTopMargin;
  }

  /**
   * Returns the root passed to bind, not parentModal, which is a separate child found by id.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, LayoutInflater does not turn the root's layout_
    // attributes into LayoutParams, so the caller must set them or let a later parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies LayoutParams;
    // attaching happens in the next step through addView. If attachToParent is true while parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps the same root object that the
    // parent now holds.
    return bind(root);
  }

  /**
   * Takes a root that is already inflated, for example from an adapter or a dialog, and resolves
   * all 17 child references; it has no side effects on the views.
   */
  @NonNull
  public static LayoutBottomModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block by break with id still set to the id that failed. For
    // example, if btn_cancel is found but btn_close is not, id equals R.id.btn_close when control
    // reaches the throw below, and the lookups after it never run.
    missingId: {
      id = R.id.btn_cancel;
      // The generic return is assigned to FrameLayout, so a view with this id but of another class
      // fails here with a ClassCastException rather than yielding null.
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.img_dialog;
      AppCompatImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      id = R.id.layout_comment_reject;
      LinearLayoutCompat layoutCommentReject = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentReject == null) {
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

      id = R.id.txt_comment_nick;
      AppCompatTextView txtCommentNick = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentNick == null) {
        break missingId;
      }

      id = R.id.txt_comment_reject_contents;
      AppCompatTextView txtCommentRejectContents = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentRejectContents == null) {
        break missingId;
      }

      id = R.id.txt_dialog_contents;
      AppCompatTextView txtDialogContents = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogContents == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_title_top_margin;
      View viewTitleTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleTopMargin == null) {
        break missingId;
      }

      id = R.id.view_top_margin;
      View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast still throws a
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new LayoutBottomModalBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnDone, imgDialog, layoutCommentReject, layoutModal, layoutModalButton, parentModal,
          txtBtnCancel, txtBtnClose, txtBtnDone, txtCommentNick, txtCommentRejectContents,
          txtDialogContents, txtDialogTitle, viewTitleTopMargin, viewTopMargin);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
