/*
 * Binds the activity_sync_my_pocket layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds eight required child views by ID and passes them,
 * with the root, to the private constructor. Callers then reach each view through the final fields
 * and show the whole tree through getRoot. Because bind either returns a fully filled instance or
 * throws, no field of an existing instance is null.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundTB16;

public final class ActivitySyncMyPocketBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonRoundTB16 btnNext;

  @NonNull
  public final ButtonRoundTB16 btnReload;

  @NonNull
  public final LinearLayoutCompat layoutSyncFailed;

  @NonNull
  public final LinearLayoutCompat layoutSyncRate;

  @NonNull
  public final ProgressBar normalProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtSyncGuide;

  @NonNull
  public final AppCompatTextView txtSyncRate;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivitySyncMyPocketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonRoundTB16 btnNext, @NonNull ButtonRoundTB16 btnReload,
      @NonNull LinearLayoutCompat layoutSyncFailed, @NonNull LinearLayoutCompat layoutSyncRate,
      @NonNull ProgressBar normalProgressBar, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView txtSyncGuide, @NonNull AppCompatTextView txtSyncRate) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReload = btnReload;
    this.layoutSyncFailed = layoutSyncFailed;
    this.layoutSyncRate = layoutSyncRate;
    this.normalProgressBar = normalProgressBar;
    this.progressBar = progressBar;
    this.txtSyncGuide = txtSyncGuide;
    this.txtSyncRate = txtSyncRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncMyPocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached; the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncMyPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater take layout params from parent
    // without adding the view. Adding happens below only when attachToParent is true, so the view
    // is never added twice.
    View root = inflater.inflate(R.layout.activity_sync_my_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncMyPocketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if btn_reload is absent, id is R.id.btn_reload and the message
    // names that resource.
    missingId: {
      id = R.id.btn_next;
      ButtonRoundTB16 btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ButtonRoundTB16 btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.layout_sync_failed;
      LinearLayoutCompat layoutSyncFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncFailed == null) {
        break missingId;
      }

      id = R.id.layout_sync_rate;
      LinearLayoutCompat layoutSyncRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyncRate == null) {
        break missingId;
      }

      id = R.id.normal_progress_bar;
      ProgressBar normalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (normalProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_sync_guide;
      AppCompatTextView txtSyncGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncGuide == null) {
        break missingId;
      }

      id = R.id.txt_sync_rate;
      AppCompatTextView txtSyncRate = ViewBindings.findChildViewById(rootView, id);
      if (txtSyncRate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a layout whose root is
      // another type throws ClassCastException here.
      return new ActivitySyncMyPocketBinding((ConstraintLayout) rootView, btnNext, btnReload,
          layoutSyncFailed, layoutSyncRate, normalProgressBar, progressBar, txtSyncGuide,
          txtSyncRate);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the
    // exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
