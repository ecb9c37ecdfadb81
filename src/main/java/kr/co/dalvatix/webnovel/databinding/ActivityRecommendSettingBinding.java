/*
 * Binds the recommendation-settings layout. inflate builds the tree from its layout resource, and
 * bind finds one ItemPushSettingView section and the sub-toolbar by id before building the
 * immutable binding. A missing id ends bind with a NullPointerException that names it.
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
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemPushSettingView;

public final class ActivityRecommendSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemPushSettingView sectionRecommend;

  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  private ActivityRecommendSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPushSettingView sectionRecommend, @NonNull LayoutToolbarSubBinding toolbarSub) {
    this.rootView = rootView;
    this.sectionRecommend = sectionRecommend;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from it. The
    // view is attached only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_recommend_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.section_recommend;
      // This view is searched first, so if both views are missing the message names
      // section_recommend.
      ItemPushSettingView sectionRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecommend == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      // The toolbar's inner views are bound by its own binding class, not here.
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRecommendSettingBinding((ConstraintLayout) rootView, sectionRecommend,
          binding_toolbarSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
