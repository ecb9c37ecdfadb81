/*
 * Gives typed access to the child views of the layout_bottom_auto_viewer_modal layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id and hands the results to the private constructor. Code that already holds an
 * inflated root can call bind directly. bind either returns an instance whose twelve public view
 * fields are all non-null or throws, so dropping or renaming one of those ids in the layout fails
 * at bind time instead of when a field is first read.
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
 * The constructor is private and every field is final, so each instance comes from bind and keeps
 * the same view references for its lifetime.
 */
public final class LayoutBottomAutoViewerModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is a descendant of rootView found by id in bind, which
   * rejects a null result.
   */
  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnDone;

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
  public final AppCompatTextView txtContents;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  @NonNull
  public final AppCompatTextView txtSubContents;

  private LayoutBottomAutoViewerModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnDone,
      @NonNull LinearLayoutCompat layoutModal, @NonNull LinearLayoutCompat layoutModalButton,
      @NonNull ConstraintLayout parentModal, @NonNull AppCompatTextView txtBtnCancel,
      @NonNull AppCompatTextView txtBtnClose, @NonNull AppCompatTextView txtBtnDone,
      @NonNull AppCompatTextView txtContents, @NonNull AppCompatTextView txtDialogTitle,
      @NonNull AppCompatTextView txtSubContents) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.layoutModal = layoutModal;
    this.layoutModalButton = layoutModalButton;
    this.parentModal = parentModal;
    this.txtBtnCancel = txtBtnCancel;
    this.txtBtnClose = txtBtnClose;
    this.txtBtnDone = txtBtnDone;
    this.txtContents = txtContents;
    this.txtDialogTitle = txtDialogTitle;
    this.txtSubContents = txtSubContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes and attaches nothing; the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LayoutBottomAutoViewerModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomAutoViewerModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while attachment
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_bottom_auto_viewer_modal, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent.
    return bind(root);
  }

  /**
   * The root itself must be a ConstraintLayout because of the cast before the return.
   */
  @NonNull
  public static LayoutBottomAutoViewerModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block, skips the return and reaches the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btn_cancel;
      // Lookups follow constructor-parameter order. If btn_close and txt_contents were both
      // absent, the break happens at btn_close, so only that name appears in the message.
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

      id = R.id.txt_contents;
      AppCompatTextView txtContents = ViewBindings.findChildViewById(rootView, id);
      if (txtContents == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_sub_contents;
      AppCompatTextView txtSubContents = ViewBindings.findChildViewById(rootView, id);
      if (txtSubContents == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after
      // every child was found.
      return new LayoutBottomAutoViewerModalBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnDone, layoutModal, layoutModalButton, parentModal, txtBtnCancel, txtBtnClose,
          txtBtnDone, txtContents, txtDialogTitle, txtSubContents);
    }
    // getResourceName yields the id's package-qualified type/entry name, so the message shows a
    // readable name instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
