/*
 * Gives typed access to the views of the layout_bottom_select_modal layout: the title, the cancel
 * and done buttons with their labels, a guide row and a RecyclerView. The two inflate overloads
 * inflate the layout without attaching it, add it to a parent when asked, and then call bind. bind
 * looks up eleven children in a fixed order and fails on the first one missing, naming its
 * resource in a NullPointerException. The binding keeps no state beyond these final references, so
 * it can be reused for as long as the view tree lives.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutBottomSelectModalBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final FrameLayout btnDone;

  @NonNull
  public final LinearLayoutCompat layoutModal;

  @NonNull
  public final LinearLayoutCompat layoutModalButton;

  @NonNull
  public final LinearLayoutCompat llMoreGuide;

  @NonNull
  public final ConstraintLayout parentModal;

  /**
   * Only the view is held here; the binding sets no adapter or layout manager, so the caller must
   * configure it before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerViewSort;

  @NonNull
  public final AppCompatTextView txtBtnCancel;

  @NonNull
  public final AppCompatTextView txtBtnDone;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  @NonNull
  public final AppCompatTextView txtMoreGuide;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null
   * there.
   */
  private LayoutBottomSelectModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull FrameLayout btnDone,
      @NonNull LinearLayoutCompat layoutModal, @NonNull LinearLayoutCompat layoutModalButton,
      @NonNull LinearLayoutCompat llMoreGuide, @NonNull ConstraintLayout parentModal,
      @NonNull RecyclerView recyclerViewSort, @NonNull AppCompatTextView txtBtnCancel,
      @NonNull AppCompatTextView txtBtnDone, @NonNull AppCompatTextView txtDialogTitle,
      @NonNull AppCompatTextView txtMoreGuide) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layoutModal = layoutModal;
    this.layoutModalButton = layoutModalButton;
    this.llMoreGuide = llMoreGuide;
    this.parentModal = parentModal;
    this.recyclerViewSort = recyclerViewSort;
    this.txtBtnCancel = txtBtnCancel;
    this.txtBtnDone = txtBtnDone;
    this.txtDialogTitle = txtDialogTitle;
    this.txtMoreGuide = txtMoreGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectModalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here; the attachToParent flag is applied by
    // the addView below, which throws a NullPointerException if the flag is true and the parent is
    // null.
    View root = inflater.inflate(R.layout.layout_bottom_select_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // for example, a missing ll_more_guide stops the lookups before parent_modal is tried.
    missingId: {
      id = R.id.btn_cancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.ll_more_guide;
      LinearLayoutCompat llMoreGuide = ViewBindings.findChildViewById(rootView, id);
      if (llMoreGuide == null) {
        break missingId;
      }

      id = R.id.parent_modal;
      ConstraintLayout parentModal = ViewBindings.findChildViewById(rootView, id);
      if (parentModal == null) {
        break missingId;
      }

      // Typed as RecyclerView, so a view with this id of another class fails with a
      // ClassCastException at this assignment.
      id = R.id.recycler_view_sort;
      RecyclerView recyclerViewSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSort == null) {
        break missingId;
      }

      id = R.id.txt_btn_cancel;
      AppCompatTextView txtBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnCancel == null) {
        break missingId;
      }

      id = R.id.txt_btn_done;
      AppCompatTextView txtBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnDone == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_more_guide;
      AppCompatTextView txtMoreGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreGuide == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after every child lookup has
      // succeeded.
      return new LayoutBottomSelectModalBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          layoutModal, layoutModalButton, llMoreGuide, parentModal, recyclerViewSort, txtBtnCancel,
          txtBtnDone, txtDialogTitle, txtMoreGuide);
    }
    // The resource name makes the exception message readable, instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
