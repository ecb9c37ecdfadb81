/*
 * Binds the activity_company_info layout, whose only required child is the included toolbar_sub
 * layout, held as a LayoutToolbarSubBinding under a ConstraintLayout root. bind throws a
 * NullPointerException naming toolbar_sub if it is absent.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ActivityCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The sole child reference; the toolbar's inner views are reached through this nested binding.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  private ActivityCompanyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarSubBinding toolbarSub) {
    this.rootView = rootView;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below adds the root only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyInfoBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      // With a single lookup, reaching here means toolbar_sub was found. The cast requires the
      // root to be a ConstraintLayout.
      return new ActivityCompanyInfoBinding((ConstraintLayout) rootView, binding_toolbarSub);
    }
    // Only toolbar_sub can fail above, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
