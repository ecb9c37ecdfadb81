/*
 * Gives typed access to the views of R.layout.activity_device_manager: a ButtonRoundTB16, a
 * LinearLayoutCompat, a progress bar, an included toolbar and a text view. Both inflate overloads
 * end in bind, which finds the five views in order and passes them to the private constructor. A
 * binding therefore exists only when all five are present. A missing id ends in a
 * NullPointerException naming it, and the included toolbar is kept as a LayoutToolbarSubBinding
 * rather than a View.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundTB16;

public final class ActivityDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRoundTB16 btnAddDevice;

  @NonNull
  public final LinearLayoutCompat layoutDevice;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  @NonNull
  public final AppCompatTextView txtLimitDisableCount;

  private ActivityDeviceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRoundTB16 btnAddDevice, @NonNull LinearLayoutCompat layoutDevice,
      @NonNull BPProgressBar progressBar, @NonNull LayoutToolbarSubBinding toolbarSub,
      @NonNull AppCompatTextView txtLimitDisableCount) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.layoutDevice = layoutDevice;
    this.progressBar = progressBar;
    this.toolbarSub = toolbarSub;
    this.txtLimitDisableCount = txtLimitDisableCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root, not the parent, is returned and
    // passed to bind. attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still set to its own id. For example, with
    // no txt_limit_disable_count, the message names that id.
    missingId: {
      id = R.id.btn_add_device;
      ButtonRoundTB16 btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.layout_device;
      LinearLayoutCompat layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      // The toolbar_sub view becomes the root of a nested binding, and any exception from that
      // bind passes through unchanged.
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      id = R.id.txt_limit_disable_count;
      AppCompatTextView txtLimitDisableCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitDisableCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, whatever the children are.
      return new ActivityDeviceManagerBinding((ConstraintLayout) rootView, btnAddDevice,
          layoutDevice, progressBar, binding_toolbarSub, txtLimitDisableCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so id names the first view in lookup order that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
