/*
 * Binds activity_version_info to typed fields for a store button, a sub toolbar and two text
 * views. inflate builds the tree from that layout and passes the root to bind. bind finds the
 * views in a fixed order, wraps the sub toolbar in a LayoutToolbarSubBinding and hands everything
 * to the private constructor. An instance exists only when all four lookups succeed; otherwise
 * bind throws with the name of the first ID it could not find.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundTB16;

public final class ActivityVersionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRoundTB16 btnStore;

  /**
   * A nested binding whose root is the view with ID toolbar_sub; the toolbar's children are
   * reached through it.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  @NonNull
  public final AppCompatTextView txtCurrentVersion;

  @NonNull
  public final AppCompatTextView txtVersionGuide;

  private ActivityVersionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRoundTB16 btnStore, @NonNull LayoutToolbarSubBinding toolbarSub,
      @NonNull AppCompatTextView txtCurrentVersion, @NonNull AppCompatTextView txtVersionGuide) {
    this.rootView = rootView;
    this.btnStore = btnStore;
    this.toolbarSub = toolbarSub;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtVersionGuide = txtVersionGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.btn_store;
      ButtonRoundTB16 btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      // Called only once toolbar_sub has been found, so the nested bind never receives null.
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      id = R.id.txt_current_version;
      AppCompatTextView txtCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentVersion == null) {
        break missingId;
      }

      // The lookup uses the ID txtVersionGuide exactly as written, so renaming that ID in the
      // layout means changing this reference too.
      id = R.id.txtVersionGuide;
      AppCompatTextView txtVersionGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionGuide == null) {
        break missingId;
      }

      return new ActivityVersionInfoBinding((ConstraintLayout) rootView, btnStore,
          binding_toolbarSub, txtCurrentVersion, txtVersionGuide);
    }
    // Reached only by a break; id then holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
