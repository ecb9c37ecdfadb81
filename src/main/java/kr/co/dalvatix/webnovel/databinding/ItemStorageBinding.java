/*
 * Holds the views of the item_storage layout. inflate builds the tree and passes its root to bind.
 * bind finds the child views by id, wraps the view_contents child in its own ItemGenreBinding, and
 * stores everything in final fields. A failed lookup stops bind with a NullPointerException naming
 * the missing id, so a returned binding means every looked-up view was found.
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
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundSection;

public final class ItemStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnAlarm;

  @NonNull
  public final ButtonRoundSection btnContinue;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final FrameLayout layoutCheckBox;

  @NonNull
  public final FrameLayout layoutMiddle;

  @NonNull
  public final FrameLayout layoutRight;

  @NonNull
  public final LinearLayoutCompat rightRecent;

  @NonNull
  public final AppCompatTextView txtCurrentRead;

  @NonNull
  public final ItemGenreBinding viewContents;

  private ItemStorageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnAlarm,
      @NonNull ButtonRoundSection btnContinue, @NonNull AppCompatImageView ivCheck,
      @NonNull FrameLayout layoutCheckBox, @NonNull FrameLayout layoutMiddle,
      @NonNull FrameLayout layoutRight, @NonNull LinearLayoutCompat rightRecent,
      @NonNull AppCompatTextView txtCurrentRead, @NonNull ItemGenreBinding viewContents) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnContinue = btnContinue;
    this.ivCheck = ivCheck;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutMiddle = layoutMiddle;
    this.layoutRight = layoutRight;
    this.rightRecent = rightRecent;
    this.txtCurrentRead = txtCurrentRead;
    this.viewContents = viewContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterward means bind always receives
    // the layout's own root rather than the parent. With attachToParent true and a null parent,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.item_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each search, so it names whichever view was absent, checked in field order from btn_alarm to
    // view_contents.
    missingId: {
      id = R.id.btn_alarm;
      FrameLayout btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      ButtonRoundSection btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_check_box;
      FrameLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      FrameLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_right;
      FrameLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.right_recent;
      LinearLayoutCompat rightRecent = ViewBindings.findChildViewById(rootView, id);
      if (rightRecent == null) {
        break missingId;
      }

      id = R.id.txt_current_read;
      AppCompatTextView txtCurrentRead = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentRead == null) {
        break missingId;
      }

      // view_contents is first fetched as a plain View because it is the root of a nested layout.
      // ItemGenreBinding.bind then resolves that layout's own children, so a failure inside it
      // surfaces from that call rather than from the check here.
      id = R.id.view_contents;
      View viewContents = ViewBindings.findChildViewById(rootView, id);
      if (viewContents == null) {
        break missingId;
      }
      ItemGenreBinding binding_viewContents = ItemGenreBinding.bind(viewContents);

      // The cast assumes the root of item_storage is a ConstraintLayout. bind on any other root
      // type fails here with ClassCastException even when every child was found.
      return new ItemStorageBinding((ConstraintLayout) rootView, btnAlarm, btnContinue, ivCheck,
          layoutCheckBox, layoutMiddle, layoutRight, rightRecent, txtCurrentRead,
          binding_viewContents);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // txt_current_read yields a message ending in package:id/txt_current_read, which is easier to
    // trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
