/*
 * Binds the consignment layout's views to typed fields so screen code needs no id lookups of its
 * own. Both inflate overloads end in bind, which checks four ids in a fixed order and reaches the
 * private constructor only when all four are found. The toolbar comes back as a nested binding
 * rather than a plain view.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonNormal;

public final class ActivityConsignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonNormal btnAgree;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  @NonNull
  public final AppCompatTextView txtCheckAgree;

  private ActivityConsignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonNormal btnAgree, @NonNull AppCompatImageView ivCheck,
      @NonNull LayoutToolbarSubBinding toolbarSub, @NonNull AppCompatTextView txtCheckAgree) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.ivCheck = ivCheck;
    this.toolbarSub = toolbarSub;
    this.txtCheckAgree = txtCheckAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, and bind needs that root. The parent only supplies layout params; attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_consignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsignmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_agree;
      ButtonNormal btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      id = R.id.txt_check_agree;
      AppCompatTextView txtCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckAgree == null) {
        break missingId;
      }

      // The cast needs the layout's outer view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityConsignmentBinding((ConstraintLayout) rootView, btnAgree, ivCheck,
          binding_toolbarSub, txtCheckAgree);
    }
    // Only the first missing id is named. For example, with btn_agree found and iv_check absent,
    // id still holds R.id.iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
